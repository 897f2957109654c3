/*
 * Shows the head store on a Baidu map with a marker overlay and a popup bubble view. onCreate
 * pushes the activity onto ActivityStackHolder, creates and starts a BMapManager, and binds it
 * through initMapActivity. initViews wires the buttons, adds the hidden popView to mapView and
 * creates an MKSearch. initMapContent fills the address label from the stored EnterpriseInfo,
 * centers the map on a fixed point and adds Contact2MapOverlay with the img_pos marker. Pause,
 * resume and destroy stop, restart and release the map engine.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

public class TabContactActivity2 extends MapActivity {

	/**
	 * mapView and popView belong to this screen; its overlay and search listener reach them
	 * through it.
	 */
	MapView mapView = null;
	ralnono.gczx.model.EnterpriseInfo enterpriseInfo;
	MKSearch search = null;
	/**
	 * Set once in initMapContent to the same point that centers the map and anchors the overlay.
	 */
	GeoPoint centerPoint;

	private Button backButton;
	private Button toTechButton;
	private Button callUsButton;
	private TextView currentPosText;

	View popView = null; // 弹出窗口

	private BMapManager mapManager = null;

	@SuppressWarnings("unused")
	private Handler handler = new Contact2Handler(this);

	private MKSearchListener searchListener = new Contact2SearchListener(this);

	private void initViews() {

		backButton = (Button) findViewById(R.id.tabcontactus_btn_back);
		backButton.setOnClickListener(new Contact2FinishClickListener(this));

		toTechButton = (Button) findViewById(R.id.tabcontactus_btn_totech);
		toTechButton.setOnClickListener(new Contact2AboutClickListener(this));

		callUsButton = (Button) findViewById(R.id.tabcontactus_btn_callus);
		callUsButton.setOnClickListener(new Contact2DialogClickListener(this));

		currentPosText = (TextView) findViewById(R.id.tabcontactus_tv_currentpos);
		currentPosText
				.setOnClickListener(new Contact2ReverseGeocodeClickListener(this));

		mapView = (MapView) findViewById(R.id.tabcontactus_bmapv_curpos);
		mapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件

		MapController mMapController = mapView.getController(); // 得到mMapView的控制权,可以用它控制和驱动平移和缩放
		mapView.setDrawOverlayWhenZooming(true);
		mMapController.setZoom(12); // 设置地图zoom级别

		// 创建 弹出泡泡图层
		popView = super.getLayoutInflater().inflate(R.layout.ui_baidu_pop, null);
		// The bubble is added as a child of mapView, sized to its content, aligned TOP|LEFT and
		// given no geographic point here. It is hidden straight away, so it is not visible until
		// something makes it VISIBLE.
		mapView.addView(popView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, null, Gravity.TOP | Gravity.LEFT));
		popView.setVisibility(View.GONE);
		// 初始化模糊搜索
		search = new MKSearch();
		// Relies on mapManager having been created and started in onCreate before initViews runs.
		search.init(mapManager, searchListener);
	}

	private void initMapContent() {
		enterpriseInfo = (ralnono.gczx.model.EnterpriseInfo) ralnono.gczx.tool.DataStore
				.getInstance(getApplicationContext()).getData("objEnterpriseInfo",
						ralnono.gczx.model.EnterpriseInfo.class);
		currentPosText.setText("总店地址：" + enterpriseInfo.getBranchAddress());
		// 用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
		GeoPoint ptCenter = new GeoPoint(39088089, 117354843);
		centerPoint = ptCenter;
		mapView.getController().setCenter(ptCenter);

		Drawable marker = getResources().getDrawable(R.drawable.img_pos); // 得到需要标在地图上的资源
		// A Drawable's bounds start empty, so without setBounds the marker would draw nothing.
		// Bounds from (0,0) at the intrinsic size give it its natural size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), // 为maker定义位置和边界
				marker.getIntrinsicHeight());
		Drawable marker2 = getResources().getDrawable(R.drawable.img_pos2); // 得到需要标在地图上的资源
		marker2.setBounds(0, 0, marker2.getIntrinsicWidth(), // 为maker定义位置和边界
				marker2.getIntrinsicHeight());

		// The overlay receives the context, the marker, this activity, the center point and a
		// fixed address label for that point.
		Contact2MapOverlay mapOverlay = new Contact2MapOverlay(this, marker, this,
				ptCenter, "示例市示例区示例路1号");

		// Adding the overlay to mapView's overlay list is what makes the marker draw.
		mapView.getOverlays().add(mapOverlay);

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
		// Pushed first; onDestroy pops it after the map engine is released.
		ActivityStackHolder.getActivityManager().pushActivity(this);
		mapManager = new BMapManager(getApplicationContext());
		mapManager.init(ConfigUtil.getNetConfigProperties("BMapKey"), null);
		mapManager.start();

		super.initMapActivity(mapManager); // 初始化BMapManager
		initViews();
		initMapContent();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is the exit prompt and id 2 the call confirmation. Other ids return null.
		switch (id) {
		case 0: {
			AlertDialog alertDialog;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("友情提示").setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new Contact2ExitDialogListener(this))
					.setNegativeButton("取消", new Contact2DismissDialogListener(this));
			alertDialog = builder.create();
			return alertDialog;
		}

		case 2: {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("友情提示").setMessage("您要拨打商家电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new Contact2CallDialogListener(this))
					.setNegativeButton("取消", new Contact2CancelDialogListener(this));
			return builder1.create();
		}

		default:
			return null;
		}

	}

	@Override
	protected void onDestroy() {
		// Frees the map engine before super.onDestroy and clears the field.
		mapManager.destroy();
		mapManager = null;
		super.onDestroy();
		ActivityStackHolder.getActivityManager().popActivity(this);
	}

	@Override
	protected void onPause() {
		// Stops the engine while hidden; onResume restarts it before super.onResume.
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
