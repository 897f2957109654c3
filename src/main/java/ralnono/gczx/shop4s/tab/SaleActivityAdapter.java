/*
 * Turns each HotSale in saleList into a list row, taking the corner drawable and the remaining-day
 * count from the owning SaleActivtyListNewActivity. getCount and getItem read saleList directly,
 * so the positions getView receives index the same list, and each item id is its position.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ralnono.gczx.model.HotSale;

/**
 * Adapter for the sale activity list. saleList is the same list SaleListNewLoadThread appends to.
 */
class SaleActivityAdapter extends BaseAdapter
{

    /**
     * The list reference is stored as given, so later additions to it show up here. The context is
     * used only to get the inflater. The date pattern shows year, month and day with no time.
     */
    public SaleActivityAdapter(SaleActivtyListNewActivity saleactivtylistnewactivity, Context context, ArrayList arraylist)
    {
        super();
        activity = saleactivtylistnewactivity;
        inflater = LayoutInflater.from(context);
        saleList = arraylist;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public int getCount()
    {
        // Counts whatever saleList holds at the moment of the call.
        return saleList.size();
    }

    public Object getItem(int i)
    {
        return saleList.get(i);
    }

    public long getItemId(int i)
    {
        // The row's position serves as its id.
        return i;
    }

    /**
     * As in the hot sale list, odd positions use the plain layout and even positions the picture
     * layout. Each row is inflated anew, because the two layouts have different view ids.
     */
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View newView;
        ImageView cornerImage;
        TextView title, remainDays, publishTime, descHead, descFoot;
        // Position 0 takes the picture layout, 1 the plain one, 2 the picture layout again, and so
        // on.
        if(i % 2 == 1)
        {
            // With a null parent, the layout params of the row layout's root are not resolved
            // against the ListView.
            newView = inflater.inflate(R.layout.ui_item_hotsale_new, null);
            cornerImage = (ImageView)newView.findViewById(R.id.itemhotsalenew_imgv_cl);
            title = (TextView)newView.findViewById(R.id.itemhotsalenew_tv_title);
            remainDays = (TextView)newView.findViewById(R.id.itemhotsalenew_tv_remaindays);
            publishTime = (TextView)newView.findViewById(R.id.itemhotsalenew_tv_publishtime);
            descHead = (TextView)newView.findViewById(R.id.itemhotsalenew_tv_desch);
            descFoot = (TextView)newView.findViewById(R.id.itemhotsalenew_tv_descf);
        } else
        {
            newView = inflater.inflate(R.layout.ui_item_hotsale_new_withpic, null);
            cornerImage = (ImageView)newView.findViewById(R.id.itemhotsalenewwithpic_imgv_cl);
            title = (TextView)newView.findViewById(R.id.itemhotsalenewwithpic_tv_title);
            remainDays = (TextView)newView.findViewById(R.id.itemhotsalenewwithpic_tv_remaindays);
            publishTime = (TextView)newView.findViewById(R.id.itemhotsalenewwithpic_tv_publishtime);
            descHead = (TextView)newView.findViewById(R.id.itemhotsalenewwithpic_tv_desch);
            descFoot = (TextView)newView.findViewById(R.id.itemhotsalenewwithpic_tv_descf);
        }
        HotSale hotSale = (HotSale)saleList.get(i);
        // i % 5 cycles through drawables 0 to 4, so position 7 uses index 2. circleDrawables
        // therefore needs at least five entries once the list has five or more rows.
        cornerImage.setImageDrawable((Drawable)activity.circleDrawables.get(i % 5));
        title.setText(hotSale.getHotSaleTitle());
        publishTime.setText(dateFormat.format(hotSale.getPublishDate()));
        // 0 is shown as expired. Any other value is shown as days remaining.
        int days = activity.daysUntil(hotSale.getHotSaleEndDate());
        // Only an exact 0 gives the expired wording. A value of 3, for example, sets the head to
        // 此优惠还剩, the count to 3 and the foot to 天 | .
        if(days == 0)
        {
            descHead.setText("此优惠");
            descFoot.setText(" | ");
            remainDays.setText("已过期");
        } else
        {
            descHead.setText("此优惠还剩");
            descFoot.setText("天 | ");
            remainDays.setText(String.valueOf(days));
        }
        return newView;
    }

    /**
     * The owning activity is read for circleDrawables and daysUntil on every getView call.
     */
    final SaleActivtyListNewActivity activity;
    private List saleList;
    private LayoutInflater inflater;
    private SimpleDateFormat dateFormat;
}
