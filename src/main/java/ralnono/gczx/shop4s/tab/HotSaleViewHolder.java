/*
 * Holder for the views of one row built by HotSaleAdapter and stored as that row's tag; picture is
 * set only for the picture layout and stays null on plain rows.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

public final class HotSaleViewHolder {
	final HotSaleListNewActivity activity;

	public HotSaleViewHolder(HotSaleListNewActivity activity) {
		this.activity = activity;
	}

    public TextView descHead;
    public TextView descFoot;
    public ImageView cornerImage;
    public ImageView picture;
    public TextView publishTime;
    public TextView remainDays;
    public TextView title;
}
