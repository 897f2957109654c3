/*
 * List adapter that shows one downloaded picture per row on the car hall picture screen. Each row
 * reuses a PictureViewHolder stored as its view tag. A row shows its PictureItem's bitmap once
 * PictureLoadTask has filled it in and notified this adapter.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

class CarHallPictureAdapter extends BaseAdapter {
	final CarHallPictureViewActivity activity;

    private LayoutInflater inflater;
	private Context context;
    /**
     * Holds PictureItem objects; getView casts each element to that type.
     */
    private ArrayList items;

    CarHallPictureAdapter(CarHallPictureViewActivity activity, Context context, ArrayList items) {
		this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }
    
    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
    	PictureViewHolder holder;
        if(view == null){
        	holder = new PictureViewHolder(activity);
        	
        	view = inflater.inflate(R.layout.ui_item_imageshow, null);
        	holder.imageView = (ImageView) view.findViewById(R.id.itemimageshow_imgv_pic);
        	
        	view.setTag(holder);
        } else {
        	holder = (PictureViewHolder) view.getTag();
        }
        
        // Clearing first keeps a recycled row from showing the previous position's picture while
        // this item's bitmap is still null.
        holder.imageView.setImageDrawable(null);
    	if(((PictureItem)items.get(position)).getImage() != null){
    		holder.imageView.setImageBitmap(((PictureItem)items.get(position)).getImage());
    	}

        return view;
    }
}
