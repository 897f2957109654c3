/*
 * Builds the rows of the hot sale list screen from a list of HotSale objects. Rows alternate
 * between a plain layout and a picture layout by position parity, and each row's views are cached
 * in a HotSaleViewHolder set as the view tag. For every row it fills in a cycling corner icon, the
 * title, the publish date and a remaining-days line worked out by the activity's getRemainDays.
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

class HotSaleAdapter extends BaseAdapter {
	final HotSaleListNewActivity activity;

	/**
	 * Package-visible and shared with the activity: HotSaleListHandler passes activity.hotSaleList
	 * here, so items appended there show up after notifyDataSetChanged.
	 */
	List hotSales;
	private LayoutInflater inflater;
	/**
	 * One formatter per adapter, reused for every row, rendering publish dates as year-month-day
	 * digits.
	 */
	private SimpleDateFormat dateFormat;

    public HotSaleAdapter(HotSaleListNewActivity activity, Context context, ArrayList hotSales) {
    	this.activity = activity;

		inflater = LayoutInflater.from(context);
		this.hotSales = hotSales;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public int getCount() {
        return hotSales.size();
    }

    public Object getItem(int position) {
        return hotSales.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    // Two row kinds, so the list recycles a row only for a position of the same parity.
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Even positions give type 0 and odd ones type 1; every value returned here must stay below
     * getViewTypeCount.
     */
    public int getItemViewType(int position) {
        return position % 2;
    }

    /**
     * The layout is chosen by parity when a view is created: odd positions get the plain layout,
     * even positions the picture layout. A recycled view comes from a position of the same parity,
     * so it already has the right layout.
     */
    public View getView(int position, View view, ViewGroup parent) {
    	HotSaleViewHolder holder;
        View newView = view;
        
        if(newView == null){
        	holder = new HotSaleViewHolder(activity);
        	
        	// Odd position, plain layout; it has no picture view, so holder.picture stays null for
        	// these rows.
        	if(position % 2 == 1){
        		newView = inflater.inflate(R.layout.ui_item_hotsale_new, null);
            	
        		holder.cornerImage = (ImageView) newView.findViewById(R.id.itemhotsalenew_imgv_cl);
            	holder.title = (TextView) newView.findViewById(R.id.itemhotsalenew_tv_title);
            	holder.remainDays = (TextView) newView.findViewById(R.id.itemhotsalenew_tv_remaindays);
            	holder.publishTime = (TextView) newView.findViewById(R.id.itemhotsalenew_tv_publishtime);
            	holder.descHead = (TextView) newView.findViewById(R.id.itemhotsalenew_tv_desch);
            	holder.descFoot = (TextView) newView.findViewById(R.id.itemhotsalenew_tv_descf);
        	}else{
            	newView = inflater.inflate(R.layout.ui_item_hotsale_new_withpic, null);
            	
            	holder.cornerImage = (ImageView) newView.findViewById(R.id.itemhotsalenewwithpic_imgv_cl);
            	holder.title = (TextView) newView.findViewById(R.id.itemhotsalenewwithpic_tv_title);
            	holder.remainDays = (TextView) newView.findViewById(R.id.itemhotsalenewwithpic_tv_remaindays);
            	holder.publishTime = (TextView) newView.findViewById(R.id.itemhotsalenewwithpic_tv_publishtime);
            	holder.descHead = (TextView) newView.findViewById(R.id.itemhotsalenewwithpic_tv_desch);
            	holder.descFoot = (TextView) newView.findViewById(R.id.itemhotsalenewwithpic_tv_descf);
            	holder.picture = (ImageView) newView.findViewById(R.id.itemhotsalenewwithpic_imgv_newspic);
        	}
    		
    		newView.setTag(holder);
        }else{
        	holder = (HotSaleViewHolder) newView.getTag();
        }
        
        // Icons repeat every five rows: position 7 uses drawable 2, the same as position 2.
        holder.cornerImage.setImageDrawable((Drawable) activity.circleDrawables.get(position % 5));
        holder.title.setText(((HotSale)hotSales.get(position)).getHotSaleTitle());
        holder.publishTime.setText(dateFormat.format(((HotSale)hotSales.get(position)).getPublishDate()));
		
		// getRemainDays lives in the activity; a result of 0 is treated as expired, and anything
		// else is shown as a day count.
		int days = activity.getRemainDays(((HotSale)hotSales.get(position)).getHotSaleEndDate());
		
		// Zero days changes both surrounding labels so the row reads as this offer plus an expired
		// notice; otherwise it reads as this offer has N days left.
		if(days == 0){
			holder.descHead.setText("此优惠");
			holder.descFoot.setText(" | ");
			holder.remainDays.setText("已过期");
		}else{
			holder.descHead.setText("此优惠还剩");
			holder.descFoot.setText("天 | ");
			holder.remainDays.setText(String.valueOf(days));
		}

        return newView;
    }
}
