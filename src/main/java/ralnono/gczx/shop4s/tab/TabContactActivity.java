/*
 * Shows the enterprise branch on a Baidu map, with back, tech and call buttons. onCreate creates
 * and starts a BMapManager with the key from ConfigUtil and binds it through initMapActivity.
 * initViews then builds an MKSearch tied to that manager and to searchListener.
 * showEnterpriseLocation loads the stored EnterpriseInfo and starts either a reverse geocode or an
 * address geocode, whose result arrives at searchListener. The manager is stopped on pause,
 * restarted on resume and destroyed on destroy, and the activity is pushed onto and popped from
 * ActivityStackHolder.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.analytics.sdk.agent.AnalyticsAgent;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;

import ralnono.gczx.tool.ActivityStackHolder;
import ralnono.gczx.tool.ConfigUtil;

public class TabContactActivity extends MapActivity {
	MapView mapView = null;
	ralnono.gczx.model.EnterpriseInfo enterpriseInfo;
	MKSearch search = null;

	private Button backButton;
	private Button toTechButton;
	private Button callUsButton;
	private TextView currentPosText;

	@SuppressWarnings("unused")
	private Handler handler = new ContactHandler(this);

	private BMapManager mapManager = null;

	/**
	 * Created at field initialization with this activity, and later passed to search.init, so
	 * geocode results reach it.
	 */
	private MKSearchListener searchListener = new ContactSearchListener(this);

	private void initViews() {

		backButton = (Button) findViewById(R.id.tabcontactus_btn_back);
		backButton.setOnClickListener(new ContactBackListener(this));

		toTechButton = (Button) findViewById(R.id.tabcontactus_btn_totech);
		toTechButton.setOnClickListener(new ContactToTechListener(this));

		callUsButton = (Button) findViewById(R.id.tabcontactus_btn_callus);
		callUsButton.setOnClickListener(new ContactCallUsListener(this));

		currentPosText = (TextView) findViewById(R.id.tabcontactus_tv_currentpos);
		currentPosText.setOnClickListener(new ContactGeocodeClickListener(this));

		mapView = (MapView) findViewById(R.id.tabcontactus_bmapv_curpos);
		mapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件

		MapController mMapController = mapView.getController(); // 得到mMapView的控制权,可以用它控制和驱动平移和缩放
		mapView.setDrawOverlayWhenZooming(true);
		mMapController.setZoom(16); // 设置地图zoom级别

		// search.init needs mapManager, which onCreate creates and starts before calling
		// initViews; calling initViews earlier would pass null.
		search = new MKSearch();
		search.init(mapManager, searchListener);
	}

	private void showEnterpriseLocation() {
		// Loads the EnterpriseInfo stored under the key objEnterpriseInfo and dereferences it at
		// once to fill the phone and branch name.
		enterpriseInfo = (ralnono.gczx.model.EnterpriseInfo) ralnono.gczx.tool.DataStore
				.getInstance(getApplicationContext()).getData("objEnterpriseInfo",
						ralnono.gczx.model.EnterpriseInfo.class);

		callUsButton.setText("联系客服热线" + enterpriseInfo.getPhone1());
		currentPosText.setText(enterpriseInfo.getBranchName());

		// The coordinates are whole-number microdegree strings; a decimal such as "39.088089"
		// would make Integer.parseInt throw. A missing value or "0" in either coordinate sends
		// control to the address branch instead.
		if ((enterpriseInfo.getLatitude() != null)
				&& (enterpriseInfo.getLongitude() != null)
				&& !enterpriseInfo.getLatitude().equals("0")
				&& !enterpriseInfo.getLongitude().equals("0")) {
			// 用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
			GeoPoint ptCenter = new GeoPoint(Integer.parseInt(enterpriseInfo
					.getLatitude()),
					Integer.parseInt(enterpriseInfo.getLongitude()));
			search.reverseGeocode(ptCenter);
		} else {
			// Fallback: looks up the branch address as text within the fixed city string, and the
			// result arrives at searchListener just as a reverse geocode result would.
			search.geocode(enterpriseInfo.getBranchAddress(), "天津");
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_tab_contactus);
		mapManager = new BMapManager(getApplicationContext());
		// The manager must be initialized and started before initMapActivity binds it and before
		// initViews hands it to MKSearch.
		mapManager.init(ConfigUtil.getNetConfigProperties("BMapKey"), null);
		mapManager.start();

		super.initMapActivity(mapManager); // 初始化BMapManager
		initViews();

		showEnterpriseLocation();
		// Pushed only after setup completes; onDestroy pops it again.
		ActivityStackHolder.getActivityManager().pushActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is the exit prompt and id 2 asks before calling the dealer. Other ids return null.
		switch (id) {
		case 0: {
			AlertDialog alertDialog;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("友情提示").setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new ContactExitDialogListener(this))
					.setNegativeButton("取消", new ContactCancelDialogListener(this));
			alertDialog = builder.create();
			return alertDialog;
		}

		case 2: {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("友情提示").setMessage("您要拨打商家电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new ContactCallDialogListener(this))
					.setNegativeButton("取消", new ContactCallCancelListener(this));
			return builder1.create();
		}

		default:
			return null;
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the map engine before the activity's own teardown and clears the field.
		mapManager.destroy();
		mapManager = null;
		super.onDestroy();
		ActivityStackHolder.getActivityManager().popActivity(this);
	}

	@Override
	protected void onPause() {
		// Stops the map engine while the screen is hidden; onResume starts it again before
		// super.onResume.
		mapManager.stop();
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mapManager.start();
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

}
