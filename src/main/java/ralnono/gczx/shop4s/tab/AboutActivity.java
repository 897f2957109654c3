/*
 * Shows an about screen with back, home and call buttons and the version name of an installed
 * package. onCreate inflates the layout, attaches one shared click listener to all three buttons,
 * then loads the phone number resource and the version. Dialog id 0 builds a confirmation that
 * cannot be cancelled with the back key, and its two buttons are handled by separate listener
 * classes.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends BasicActivity {

	private Button backButton;
	private Button homeButton;
	private Button callButton;
	/**
	 * Package-private so that the listener classes in this package can read it, once initData has
	 * filled it from the phone_us string resource.
	 */
	String phoneNumber;
	private TextView versionText;

	private View.OnClickListener clickListener = new AboutClickListener(this);

	private void initViews() {
		backButton = (Button) findViewById(R.id.about_btn_back);
		backButton.setOnClickListener(clickListener);
		homeButton = (Button) findViewById(R.id.about_btn_tohome);
		homeButton.setOnClickListener(clickListener);
		callButton = (Button) findViewById(R.id.about_btn_call);
		callButton.setOnClickListener(clickListener);
		versionText = (TextView) findViewById(R.id.about_tv_version);
	}

	private void initData() {
		phoneNumber = getResources().getString(R.string.phone_us);
		try {
			PackageManager manager = this.getPackageManager();
			// The version is read from this named package, not necessarily from the running one;
			// if it is not installed, the exception is caught and the label keeps its text from
			// the layout.
			PackageInfo info = manager.getPackageInfo(
					"ralnono.gczx.shop4s.dbqy", 0);
			String version = info.versionName;
			versionText.setText(version + "版");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_about);
		initViews();
		// initData must run after initViews because it writes into versionText.
		initData();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		// Only id 0 is handled; any other id returns null, so no dialog is created for it.
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示")
					.setMessage("您要拨打客服电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定",
							new AboutCallDialogListener(this))
					.setNegativeButton("取消",
							new AboutDialogCancelListener(this));
			dialog = builder.create();
			break;

		default:
			break;
		}
		return dialog;
	}

}
