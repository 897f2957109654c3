package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;

/**
 * Caches the single ImageView of a car hall picture row; CarHallPictureAdapter stores it as the
 * row's tag.
 */
final class PictureViewHolder
{

    public ImageView imageView;
	final CarHallPictureViewActivity activity;

    PictureViewHolder(CarHallPictureViewActivity carhallpictureviewactivity)
    {
    	
    	activity = carhallpictureviewactivity;
    }
}
