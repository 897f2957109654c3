/*
 * Base class for the screens of this package. onCreate opens a DbHelper, registers the activity
 * with ActivityStackHolder and builds a popup menu with two icons that replaces the system options
 * menu. onDestroy closes the database and unregisters the activity. Subclasses must call
 * super.onCreate before using dbHelper. showMessage sends text through a Handler as message code
 * 110, with the text in the message's data Bundle.
 */
package ralnono.gczx.shop4s.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import ralnono.gczx.data.DbHelper;
import ralnono.gczx.tool.ActivityStackHolder;

public class BasicActivity extends Activity {

	public DbHelper dbHelper;
	PopupMenuWindow popupMenu;
	final static String messageKey = null;
	/**
	 * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, and false when the
	 * array is null or none is connected. It is static, so any Context can be used.
	 */
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager cm = (ConnectivityManager) context
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] info = cm.getAllNetworkInfo();
	    if (info != null) {
	        for (int i = 0; i < info.length; i++) {
	            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
	                return true;
	            }
	        }
	    }
	    return false;
	}
	private Handler messageHandler = new BasicMessageHandler(this);

	// posts the text to the UI handler, which shows it to the user
	protected void showMessage(String message) {
		Message msg = new Message();
		msg.what = 110;
		Bundle bundle = new Bundle();
		bundle.putString(messageKey, message);
		msg.setData(bundle);
		messageHandler.sendMessage(msg);
	}

	public void closeKeyBoard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard of the focused view; one that is already hidden stays hidden.
		if (inputMethodManager.isActive() && getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbHelper = new DbHelper(this);
		ActivityStackHolder.getActivityManager().pushActivity(this);
		// Icons in order: about first, end second; index 0 is marked selected below.
		Drawable[] icons = new Drawable[2];
		icons[0] = getResources().getDrawable(R.drawable.img_menu_about);
		icons[1] = getResources().getDrawable(R.drawable.img_menu_end);
		popupMenu = new PopupMenuWindow(this, icons,
				new BasicMenuListener(this), Color.argb(0, 24, 24, 24),
				R.style.PopupAnimation);
		popupMenu.update();
		popupMenu.setTitleSelect(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu needs at least one item to be opened at all, which is what triggers
		// onMenuOpened.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the DbHelper opened in onCreate; the activity is then removed from the stack it
		// was pushed onto there.
		dbHelper.closeDB();
		ActivityStackHolder.getActivityManager().popActivity(this);
	}

	// replaces the system options menu with the custom popup menu
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Pressing the menu key toggles the popup: it is dismissed if showing, otherwise shown at
		// the bottom of the window.
		if (popupMenu != null) {
			if (popupMenu.isShowing()) {
				popupMenu.dismiss();
			} else {
				popupMenu.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			}
		}
		// Returning false keeps the system menu from being displayed, so only the popup appears.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
