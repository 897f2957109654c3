/*
 * Supplies rows for a list of ActivityInfo entries, each showing an icon, the entry's name, and
 * its start and end dates as year-month-day. Row views are inflated once and then reused through a
 * holder kept in the view's tag, so getView only rebinds data on recycled rows.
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

import ralnono.gczx.model.ActivityInfo;

class ActivityListAdapter extends BaseAdapter
{
	/**
	 * The owning screen, whose drawables list supplies the row icons.
	 */
	final ActivityListNewActivity	activity;
	private LayoutInflater			inflater;
	/**
	 * The list passed in is kept by reference, so later changes to it appear after
	 * notifyDataSetChanged. Every element must be an ActivityInfo, or the casts in getView fail.
	 */
	private List<?>					items;
	private SimpleDateFormat		dateFormat	= new SimpleDateFormat("yyyy-MM-dd");

	public ActivityListAdapter(ActivityListNewActivity activity, Context context, ArrayList<?> items)
	{
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ActivityListNewHolder holder;
		if (convertView == null)
		{
			holder = new ActivityListNewHolder(activity);
			convertView = inflater.inflate(R.layout.ui_item_activity_new, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.itemactivitynew_imgv_cl);
			holder.titleView = (TextView) convertView.findViewById(R.id.itemactivitynew_tv_title);
			holder.startDateView = (TextView) convertView.findViewById(R.id.itemactivitynew_tv_startdate);
			holder.endDateView = (TextView) convertView.findViewById(R.id.itemactivitynew_tv_enddate);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ActivityListNewHolder) convertView.getTag();
		}
		// Icons cycle through the first five drawables by position (for example, row 7 takes index
		// 2), so the activity's list needs at least five entries.
		holder.icon.setImageDrawable((Drawable) activity.drawables.get(position % 5));
		holder.titleView.setText(((ActivityInfo) items.get(position)).getActivityName());
		holder.startDateView.setText(dateFormat.format(((ActivityInfo) items.get(position)).getStartTime()));
		holder.endDateView.setText(dateFormat.format(((ActivityInfo) items.get(position)).getEndTime()));
		return convertView;
	}
}
