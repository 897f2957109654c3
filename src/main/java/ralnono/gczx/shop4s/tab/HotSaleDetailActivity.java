/*
 * Shows one promotion passed in the HotSale extra: its title, publish time, the days left or an
 * ended notice, and its content in a WebView. onCreate runs initViews, which binds the views and
 * configures the WebView, then fillData, which fills the header, reads enterprise info from
 * DataStore and calls loadContent. loadContent shows a spinner and fetches the content for the
 * promotion id on HotSaleContentThread. Dialog id 1 asks before calling the business.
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

public class HotSaleDetailActivity extends BasicActivity {
	HotSale hotSale;
	EnterpriseInfo enterpriseInfo;
	ProgressDialog progressDialog;
	
	private TextView titleView, remainDaysView, publishTimeView;
	private LinearLayout remainDaysLayout, outDayLayout;
	private Button callButton, backButton, shareButton;
	WebView contentWebView;
	
	Handler handler = new HotSaleDetailHandler(this);
	
	private View.OnClickListener clickListener = new HotSaleDetailClickListener(this);
	
	/**
	 * 获取距离现在多少天
	 */
	private int getRemainDays(Date targetDate) {
		// Whole days left, truncated: 2.5 days ahead gives 216,000,000 / 86,400,000 = 2. Any time
		// under a day that has not yet passed, including exactly now, rounds up to 1, so 0 means
		// only that the end has passed.
		Date curDate = Calendar.getInstance().getTime();
		long distance = targetDate.getTime() - curDate.getTime();
		if (distance < 0) return 0;
		else {
			int day = (int)(distance / (24*60*60*1000));
			
			if (day == 0) day = 1;
			return day;
		}
	}
	
	private void loadContent(WebView webView, int hotSaleId) {
		// Unlike the list screens, this spinner is built on the activity itself rather than on
		// getParent().
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new HotSaleContentThread(this, hotSaleId, webView).start();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.hotsaledetail_tv_title);
		remainDaysView = (TextView) findViewById(R.id.hotsaledetail_tv_remaindays);
		publishTimeView = (TextView) findViewById(R.id.hotsaledetail_tv_publishtime);
		
		callButton = (Button) findViewById(R.id.hotsaledetail_btn_call);
		callButton.setOnClickListener(clickListener);
		backButton = (Button) findViewById(R.id.hotsaledetail_btn_back);
		backButton.setOnClickListener(clickListener);
		shareButton = (Button) findViewById(R.id.hotsaledetail_btn_share);
		shareButton.setOnClickListener(clickListener);
		
		remainDaysLayout = (LinearLayout) findViewById(R.id.hotsaledetail_layout_remaindays);
		outDayLayout = (LinearLayout) findViewById(R.id.hotsaledetail_layout_outday);
		
		contentWebView = (WebView) findViewById(R.id.hotsaledetail_webv_content);
		// JavaScript is on, pages without a declared charset are read as GB2312, and SINGLE_COLUMN
		// fits content to the view width.
		WebSettings ws = contentWebView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setJavaScriptEnabled(true);
		ws.setDefaultTextEncodingName("GB2312");
		ws.setDefaultFontSize(14);
		ws.setSupportZoom(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		ws.setAppCacheEnabled(true);
		contentWebView.setWebChromeClient(new HotSaleWebChromeClient(this));
		contentWebView.setBackgroundColor(Color.rgb(243, 243, 243));
	}
	private void fillData() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Precondition: the HotSale extra must be set, as HotSaleListNew2Activity.openDetail does.
		hotSale = (HotSale) getIntent().getSerializableExtra("HotSale");
		
		titleView.setText(hotSale.getHotSaleTitle());
		publishTimeView.setText(df.format(hotSale.getPublishDate()));
		int remainDays = getRemainDays(hotSale.getHotSaleEndDate());
		// Ended promotions swap the remaining-days layout for the ended layout.
		if (remainDays > 0) {
			remainDaysView.setText(String.valueOf(remainDays));
		}
		else {
			//否则显示已结束
			remainDaysLayout.setVisibility(View.GONE);
			outDayLayout.setVisibility(View.VISIBLE);
		}
		enterpriseInfo = (EnterpriseInfo) DataStore.getInstance(getApplicationContext()).getData("objEnterpriseInfo", EnterpriseInfo.class);
		
		loadContent(contentWebView, hotSale.getHotSaleId());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ui_hotsale_detail);
		
		// initViews must run first, because fillData writes into the views it binds.
		initViews();
		fillData();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog cannot be cancelled, so the user must pick confirm or cancel; any id
			// other than 1 returns null.
			builder.setTitle("友情提示")
					.setMessage("您要拨打商家电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定",
							new CallDialogClickListener(this))
					.setNegativeButton("取消",
							new CancelDialogClickListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}	
}
