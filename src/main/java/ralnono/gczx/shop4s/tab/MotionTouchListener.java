/*
 * Touch listener that feeds each event on its view to the activity's gestureDetector and returns
 * whatever the detector reports as consumed.
 */
package ralnono.gczx.shop4s.tab;

import android.view.MotionEvent;
import android.view.View;

class MotionTouchListener implements View.OnTouchListener{

	MotionTouchListener(MotionActivity activity) {
		super();
		this.activity = activity;
	}

	final MotionActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
