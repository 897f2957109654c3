/*
 * Click handler that moves the news gallery's selection one item back from the currently selected
 * position.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class IndexPreviousItemClickListener implements View.OnClickListener {

	IndexPreviousItemClickListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;

	@Override
	public void onClick(View v) {
		activity.newsGallery.setSelection(activity.newsGallery.getSelectedItemPosition() - 1);
	}
}
