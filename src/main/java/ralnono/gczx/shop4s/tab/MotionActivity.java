/*
 * Fills the screen with an empty LinearLayout and sends its touches to MotionTouchListener. It
 * keeps a GestureDetector built on MotionGestureListener in a package-visible field.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 手势测试：在整个页面上滑动
 */
public class MotionActivity extends BasicActivity {
	View rootView;
	GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = new LinearLayout(this);
		setContentView(rootView);
		gestureDetector = new GestureDetector(this, new MotionGestureListener(this));
		rootView.setOnTouchListener(new MotionTouchListener(this));
		// onDown返回false，需要长按可用才能收到后续的手势
		rootView.setLongClickable(true);
	}
}
