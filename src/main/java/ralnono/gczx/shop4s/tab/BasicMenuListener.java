/*
 * Decides the action from the position that PopupMenuWindow stored as each icon's tag, and always
 * closes the popup before acting.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.ActivityStackHolder;

/**
 * 弹出菜单的点击：0 关于，1 退出
 */
class BasicMenuListener implements View.OnClickListener {
	final BasicActivity activity;

	BasicMenuListener(BasicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupMenu.dismiss();
		// The tag is unboxed from an Integer, and any other position only closes the menu.
		switch ((Integer) v.getTag()) {
		case 0:
			activity.startActivity(new Intent(activity, AboutActivity.class));
			break;
		case 1:
			ActivityStackHolder.getActivityManager().popAllActivity();
			break;
		}
	}
}
