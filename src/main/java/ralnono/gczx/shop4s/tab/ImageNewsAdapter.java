/*
 * Adapter for the index gallery: each row shows the title of the activity's slideshows entry and
 * the bitmap of the NewsItem at the same position, sized from activity.imageWidth. Row views are
 * recycled with an ImageNewsViewHolder kept in the view's tag. ImageNewsLoadTask sets the bitmaps
 * later and calls notifyDataSetChanged, so a row has no image until its NewsItem gets one.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ralnono.gczx.model.NewsInfo;

/**
 * Gallery adapter over NewsItem entries. Titles come from activity.slideshows at the same position,
 * so both lists must stay index-aligned.
 */
class ImageNewsAdapter extends BaseAdapter {

	ImageNewsAdapter(IndexActivity activity, Context context,
                            ArrayList items) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}

	final IndexActivity activity;

	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageNewsViewHolder holder;
		// A holder is made once per inflated view; recycled views return it from their tag.
		if (convertView == null) {
			holder = new ImageNewsViewHolder(activity);
			convertView = inflater.inflate(R.layout.ui_item_imagenews, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.itemimagenews_tv_newstitle);
			// Alpha 190 out of 255 leaves the title's background partly see-through over the
			// image.
			holder.titleView.getBackground().setAlpha(190);
			holder.imageView = (ImageView) convertView.findViewById(R.id.itemimagenews_imgv_news);
			convertView.setTag(holder);
		} else {
			holder = (ImageNewsViewHolder) convertView.getTag();
		}
		holder.titleView.setText(((NewsInfo) activity.slideshows.get(position)).getTitle());
		// Cleared first so a recycled view does not keep the previous row's bitmap while this item
		// has none yet.
		holder.imageView.setImageBitmap(null);
		ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
		lp.width = activity.imageWidth;
		// Height is two thirds of the width with integer division: width 480 gives 320, width 100
		// gives 66.
		lp.height = activity.imageWidth * 2 / 3;
		holder.imageView.setLayoutParams(lp);
		if (((NewsItem) items.get(position)).getImage() != null) {
			holder.imageView.setImageBitmap(((NewsItem) items
					.get(position)).getImage());
		}
		return convertView;
	}

}
