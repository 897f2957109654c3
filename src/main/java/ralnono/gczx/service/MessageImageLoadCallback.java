/*
 * Receives a loaded drawable for a list row's picture and shows it; the view passed in must be an
 * ImageView, which here is the row's newsImage.
 */
package ralnono.gczx.service;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ralnono.gczx.tool.ImageLoadCallback;

class MessageImageLoadCallback implements ImageLoadCallback{
	final MessageListActivity activity;

	MessageImageLoadCallback(MessageListActivity activity) {
		this.activity = activity;
	}

	public void imageLoaded(View view, Drawable imageDrawable) {
		ImageView imageView = (ImageView)view;
		imageView.setImageDrawable(imageDrawable);
	}
}
