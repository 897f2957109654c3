/*
 * Plain holder of public view fields for one row of the second hot sale list, plus the owning
 * activity; it has no behavior of its own.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

public final class HotSaleNew2ViewHolder {
	final HotSaleListNew2Activity activity;

	public HotSaleNew2ViewHolder(HotSaleListNew2Activity activity) {
		this.activity = activity;
	}

    public TextView publishTime;
    public TextView descHead;
    public TextView descFoot;
    public ImageView picture;
    public ImageView cornerImage;
    public TextView remainDays;
    public TextView title;
    public TextView number;
}
