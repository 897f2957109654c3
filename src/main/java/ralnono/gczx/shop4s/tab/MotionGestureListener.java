/*
 * Gesture callbacks for the motion screen; only onFling acts, the other callbacks do nothing and
 * return false.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;

class MotionGestureListener implements GestureDetector.OnGestureListener{

	MotionGestureListener(MotionActivity activity) {
		super();
		this.activity = activity;
	}

	final MotionActivity activity;

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
		// A fling of more than 100 px to the right recolours; one to the left starts
		// WelcomeActivity.
		if (e2.getX() - e1.getX() > 100) {
			activity.rootView.setBackgroundColor(Color.RED);
		}
		if (e1.getX() - e2.getX() > 100) {
			Intent intent = new Intent(activity,
					WelcomeActivity.class);
			activity.startActivity(intent);
		}
		// False is returned even after acting, so the fling is not reported as consumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
