/*
 * Holds references to the text and image views of one row on the second sale list screen. A
 * recycled row can then be refilled without looking its views up again. All fields are public and
 * start out null.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

public final class SaleViewHolder
{

    public SaleViewHolder(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public TextView titleView;
    public TextView subtitleView;
    public TextView idView;
    public TextView picTitleView;
    public TextView picSubtitleView;
    public TextView picIdView;
    public ImageView flag;
    public ImageView pictureView;
    public ImageView iconView;
    public ImageView picView;
    public TextView remainDaysView;
    public TextView publishTimeView;
    public TextView descHeadView;
    public TextView descFootView;
    final SaleActivtyListNew2Activity activity;
}
