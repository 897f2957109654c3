/*
 * Tracks the user's own position on a Baidu map and lets them send a help request. onCreate pushes
 * the activity onto ActivityStackHolder, creates and initializes a BMapManager, and binds it.
 * initViews adds a MyLocationOverlay and an MKSearch, and initHelpInfo creates an empty HelpInfo.
 * The engine, location updates and compass start only in onResume, and onPause turns them off.
 * showLoadingAndFetch shows a spinner and starts HelpSubmitThread. Dialog 3 collects a phone
 * number and an SMS choice for HelpPhoneDialogListener.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.sdk.agent.AnalyticsAgent;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;

import ralnono.gczx.tool.ActivityStackHolder;
import ralnono.gczx.tool.ConfigUtil;

public class TabHelpActivity extends MapActivity {

	/**
	 * Replaced with a new spinner on every showLoadingAndFetch call.
	 */
	ProgressDialog loadingDialog;

	TextView currentPosText;
	Button callHelpButton;
	Button toHomeButton;
	MapView mapView;

	ralnono.gczx.model.HelpInfo helpInfo;

	private MyLocationOverlay locationOverlay = null;

	private BMapManager mapManager;

	MKSearch search;

	Handler handler = new HelpHandler(this);

	private LocationListener locationListener = new HelpLocationListener(this);

	private MKSearchListener searchListener = new HelpSearchListener(this);

	private static boolean sent = false;

	/**
	 * A single listener instance is shared by both the call-help and home buttons.
	 */
	private View.OnClickListener clickListener = new HelpClickListener(this);

	private void initViews() {

		callHelpButton = (Button) findViewById(R.id.tabhelpme_btn_callhelp);
		callHelpButton.setOnClickListener(clickListener);

		currentPosText = (TextView) findViewById(R.id.tabhelpme_tv_currentpos);

		toHomeButton = (Button) findViewById(R.id.tabhelpme_btn_tohome);
		toHomeButton.setOnClickListener(clickListener);

		mapView = (MapView) findViewById(R.id.tabhelpme_bmapv_curpos);

		mapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件

		MapController mMapController = mapView.getController();
		mapView.setDrawOverlayWhenZooming(true);
		mMapController.setZoom(15);

		// The overlay is added now but stays idle until onResume enables location and the compass.
		locationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(locationOverlay);

		search = new MKSearch();
		search.init(mapManager, searchListener);

	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_tab_helpme);
		ActivityStackHolder.getActivityManager().pushActivity(this);
		mapManager = new BMapManager(getApplicationContext());
		// Initialized but not started here; onResume, which always follows onCreate, calls start.
		mapManager.init(ConfigUtil.getNetConfigProperties("BMapKey"), null);

		super.initMapActivity(mapManager); // 初始化BMapManager

		initViews();

		initHelpInfo();

	}

	/**
	 * Starts with an empty HelpInfo each time the activity is created.
	 */
	private void initHelpInfo() {
		helpInfo = new ralnono.gczx.model.HelpInfo();
	}

	/**
	 * Shows the spinner on the calling thread before starting HelpSubmitThread, so it is visible
	 * while the thread works. Each call makes a new dialog and a new thread.
	 */
	final void showLoadingAndFetch() {
		loadingDialog = new ProgressDialog(TabHelpActivity.this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();

		HelpSubmitThread thread = new HelpSubmitThread(this);
		thread.start();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Case 0 returns early, case 3 falls through to the final return, and any other id returns
		// the initial null.
		AlertDialog alertDialog = null;
		switch (id) {
		case 0: {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("友情提示").setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new HelpExitDialogListener(this))
					.setNegativeButton("取消", new HelpDialogCancelListener(this));
			alertDialog = builder.create();
			return alertDialog;
		}
		case 3: {
			LayoutInflater mInflater = LayoutInflater.from(this);
			View view = mInflater.inflate(R.layout.ui_dialog_input_tel, null);
			final EditText inputTelText = (EditText) view
					.findViewById(R.id.dialoginputtel_etxt_tel);
			final CheckBox sendSmsbox = (CheckBox) view
					.findViewById(R.id.dialoginputtel_cbox_sendsms);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The listener is given the EditText and CheckBox themselves, so it can read their
			// values when 确定 is tapped.
			builder.setView(view).setCancelable(false)
					.setPositiveButton("确定", new HelpPhoneDialogListener(this, inputTelText, sendSmsbox))
					.setNegativeButton("取消", new HelpCancelListener(this));
			alertDialog = builder.create();
			break;
		}

		default:
			break;
		}
		return alertDialog;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The engine is released after super.onDestroy here, and the field is left set.
		mapManager.destroy();
		ActivityStackHolder.getActivityManager().popActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Undoes requestLocationUpdates from onResume, so locationListener gets no updates while
		// the screen is paused.
		mapManager.getLocationManager().removeUpdates(locationListener); // remove location listener

		locationOverlay.disableMyLocation();
		locationOverlay.disableCompass(); // 关闭指南针
		mapManager.stop();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume registers the listener again and re-enables the overlay that onPause
		// disabled, then starts the engine.
		mapManager.getLocationManager().requestLocationUpdates(locationListener);

		locationOverlay.enableMyLocation();
		locationOverlay.enableCompass();
		mapManager.start();
		AnalyticsAgent.onResume(this);
	}
}
