/*
 * Builds a full-width, content-height popup whose icons share one row and all report to one
 * listener, in the form BasicMenuListener reads. setTitleSelect highlights one icon.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 弹出菜单：一行菜单图标，点击的图标交给菜单监听器（图标的tag是它的位置）
 */
class PopupMenuWindow extends PopupWindow {
	final BasicActivity activity;
	private LinearLayout menuLayout;

	PopupMenuWindow(BasicActivity activity, Drawable[] icons,
			View.OnClickListener listener, int bgColor, int animStyle) {
		super(activity);
		this.activity = activity;
		menuLayout = new LinearLayout(activity);
		menuLayout.setOrientation(LinearLayout.HORIZONTAL);
		menuLayout.setGravity(Gravity.CENTER);
		for (int i = 0; i < icons.length; i++) {
			ImageView iconView = new ImageView(activity);
			iconView.setImageDrawable(icons[i]);
			iconView.setTag(i);
			iconView.setOnClickListener(listener);
			// Width 0 with weight 1 splits the row evenly, so with 4 icons each one takes a
			// quarter of the width.
			menuLayout.addView(iconView, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		setContentView(menuLayout);
		setBackgroundDrawable(new ColorDrawable(bgColor));
		setAnimationStyle(animStyle);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Making the popup focusable and outside-touchable lets a tap outside it or the back key
		// close it.
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * 选中第index个菜单项
	 */
	public void setTitleSelect(int index) {
		// At most one child is marked selected, and an index outside 0 to count-1 clears them all.
		for (int i = 0; i < menuLayout.getChildCount(); i++) {
			menuLayout.getChildAt(i).setSelected(i == index);
		}
	}
}
