/*
 * Shows one HotSale that arrives in the intent. It fills the header fields, reads the stored
 * enterprise info and starts an asynchronous load of the web content. The helper classes
 * (DetailHandler, DetailClickListener, DetailWebChromeClient and the dialog listeners) each
 * receive this activity and work through its package-private fields, such as webView,
 * progressDialog, hotSale and shopInfo. Dialog id 1 asks whether to call the shop.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.tool.DataStore;

/**
 * Shows one sale activity: its title, publish time, days remaining, and web content loaded on a
 * background thread.
 */
public class SaleActivityDetailActivity extends BasicActivity {
	HotSale hotSale;
	EnterpriseInfo shopInfo;
	/**
	 * A new dialog is made by each loadContent call before the load thread starts.
	 */
	ProgressDialog progressDialog;
	
	private TextView titleView, remainDaysView, publishTimeView;
	private LinearLayout remainDaysLayout, outDayLayout;
	private Button callButton, backButton, shareButton;
	WebView webView;
	
	/**
	 * The handler is created while the activity is constructed, so its messages run on the main
	 * looper.
	 */
	Handler handler = new DetailHandler(this);
	
	private View.OnClickListener clickListener = new DetailClickListener(this);
	
	/**
	 * 获取距离现在多少天
	 */
	private int getRemainDays(Date targetDate) {
		Date curDate = Calendar.getInstance().getTime();
		// A negative difference means the end time has passed, and gives 0.
		long difference = targetDate.getTime() - curDate.getTime();
		if (difference < 0) return 0;
		else {
			// Whole days are cut down: 36 hours ahead gives 1, and 12 hours ahead gives 0.
			int day = (int)(difference / (24*60*60*1000));
			
			// A positive difference under one day is raised to 1. This keeps 0 only for ended
			// activities, which fillData relies on to pick the ended layout.
			if (day == 0) day = 1;
			return day;
		}
	}
	
	/**
	 * Shows a spinner, then starts DetailLoadThread with the id and the target WebView. The method
	 * returns at once, and the content arrives later.
	 */
	private void loadContent(WebView contentWebView, int hotSaleId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new DetailLoadThread(this, hotSaleId, contentWebView).start();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.saleactivitydetail_tv_title);
		remainDaysView = (TextView) findViewById(R.id.saleactivitydetail_tv_remaindays);
		publishTimeView = (TextView) findViewById(R.id.saleactivitydetail_tv_publishtime);
		
		callButton = (Button) findViewById(R.id.saleactivitydetail_btn_call);
		callButton.setOnClickListener(clickListener);
		backButton = (Button) findViewById(R.id.saleactivitydetail_btn_back);
		backButton.setOnClickListener(clickListener);
		shareButton = (Button) findViewById(R.id.saleactivitydetail_btn_share);
		shareButton.setOnClickListener(clickListener);
		
		remainDaysLayout = (LinearLayout) findViewById(R.id.saleactivitydetail_layout_remaindays);
		outDayLayout = (LinearLayout) findViewById(R.id.saleactivitydetail_layout_outday);
		
		webView = (WebView) findViewById(R.id.saleactivitydetail_webv_content);
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);
		// JavaScript is turned on, so scripts in the loaded content run.
		ws.setJavaScriptEnabled(true);
		// Text with no declared charset is decoded as GB2312.
		ws.setDefaultTextEncodingName("GB2312");
		ws.setDefaultFontSize(14);
		ws.setSupportZoom(true);
		// SINGLE_COLUMN lays content out in one column to fit the screen width.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebChromeClient(new DetailWebChromeClient(this));
		webView.setBackgroundColor(Color.rgb(243, 243, 243));
	}
	private void fillData() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// The "HotSale" extra comes from the sale activity lists.
		hotSale = (HotSale) getIntent().getSerializableExtra("HotSale");
		
		// hotSale must not be null here; a missing extra would fail at this first use.
		titleView.setText(hotSale.getHotSaleTitle());
		publishTimeView.setText(df.format(hotSale.getPublishDate()));
		int remainDays = getRemainDays(hotSale.getHotSaleEndDate());
		// remainDays is at least 1 for any future end time, so only ended activities reach the
		// else branch.
		if (remainDays > 0) {
			remainDaysView.setText(String.valueOf(remainDays));
		}
		else {
			//否则显示已结束
			remainDaysLayout.setVisibility(View.GONE);
			outDayLayout.setVisibility(View.VISIBLE);
		}
		shopInfo = (EnterpriseInfo) DataStore.getInstance(getApplicationContext()).getData("objEnterpriseInfo", EnterpriseInfo.class);
		
		// The load starts last, after the header is filled, so the spinner covers only the web
		// content load.
		loadContent(webView, hotSale.getHotSaleId());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ui_saleactivity_detail);
		
		// initViews must run first, because fillData writes into the views it looks up.
		initViews();
		fillData();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 1 returns null.
		Dialog dialog = null;
		switch (id) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// setCancelable(false) stops the back key from closing the dialog, so the two buttons
			// are the only way out.
			builder.setTitle("友情提示")
					.setMessage("您要拨打商家电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定",
							new CallClickListener(this))
					.setNegativeButton("取消",
							new CancelClickListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}	
}
