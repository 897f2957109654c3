/*
 * Adds dialog 0 to the BasicActivity screen. onCreateDialog builds it when showDialog(0) is first
 * called, and any other id yields null.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 车型详情页的基础：只有一个带“取消”按钮的提示对话框
 */
public class CarDetailActivity extends BasicActivity {

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = new AlertDialog.Builder(this).setTitle("友情提示")
					.setNegativeButton("取消", new CancelDialogListener(this))
					.create();
			break;
		}
		return dialog;
	}
}
