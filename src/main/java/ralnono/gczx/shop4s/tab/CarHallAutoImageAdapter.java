/*
 * Backs the spec image gallery with a list of AutoImageItem objects and draws a placeholder for
 * each item until its bitmap arrives. The load task fills bitmaps in place and calls
 * notifyDataSetChanged, which reruns getView so that the new images are picked up.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

class CarHallAutoImageAdapter extends BaseAdapter {
	final CarHallAutoBasicParamNewActivity activity;
	
	private LayoutInflater inflater;					// 布局填充
	/**
	 * Raw list: every element must be an AutoImageItem, or the casts in getView fail.
	 */
	private ArrayList items;
	private Drawable placeholder;
	private Context context;
	
	CarHallAutoImageAdapter(CarHallAutoBasicParamNewActivity activity,Context context,ArrayList items){
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
		// Loaded once and shared by every row.
		this.placeholder = activity.getResources().getDrawable(R.drawable.img_pic_null);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Items carry no ids of their own, so the position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AutoImageViewHolder holder;
		// A null convertView means a fresh row, so it is inflated and its ImageView is kept in a
		// holder tag; otherwise the holder is taken back from the tag.
		if(convertView == null){
			holder = new AutoImageViewHolder(activity);
			convertView = inflater.inflate(R.layout.ui_item_autoimage, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.itemautoimage_imgv_pic);
			holder.imageView.setLayoutParams(activity.autoImages.getLayoutParams());
			convertView.setTag(holder);
		}else{
			holder = (AutoImageViewHolder) convertView.getTag();
		}
		// Layout params are copied from the gallery control again on reuse, so recycled rows take
		// the same size as fresh ones.
		holder.imageView.setLayoutParams(activity.autoImages.getLayoutParams());
		// Resetting to the placeholder first keeps a recycled row from showing the previous item's
		// bitmap when this item has none yet.
		holder.imageView.setImageDrawable(placeholder);
		if(((AutoImageItem)items.get(position)).getImage() != null){
			holder.imageView.setImageBitmap(((AutoImageItem)items.get(position)).getImage());
		}
		return convertView;
	}
	
}
