/*
 * Shows one entry passed in the "PhoneSlideshow" extra: title and publish time in text views, body
 * in one of two WebViews. Entries with a positive hotSaleID load into contentWebView through
 * HotSaleContentLoader; others hide that view, show urlWebView and load the entry's href through
 * DetailUrlLoader. Each load puts up a spinner stored in progressDialog, where same-package
 * helpers holding the activity can reach it. Dialog 1 asks before calling the enterprise, whose
 * info is read from DataStore.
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

import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.model.NewsInfo;
import ralnono.gczx.tool.DataStore;

public class IndexDetailActivity extends BasicActivity {

	EnterpriseInfo enterpriseInfo;
	ProgressDialog progressDialog;
	private View.OnClickListener clickListener = new IndexDetailClickListener(this);

	Handler detailHandler = new IndexDetailHandler(this);

	private TextView titleView;
	private TextView remainDaysView;
	private TextView publishTimeView;
	private Button callButton;
	private Button backButton;
	private Button shareButton;
	NewsInfo newsInfo;
	WebView contentWebView;
	WebView urlWebView;

	/**
	 * Each load replaces progressDialog, so the field only refers to the most recent spinner.
	 */
	private void loadHotSaleContent(WebView webView, int hotSaleID) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		new HotSaleContentLoader(this, hotSaleID, webView).start();
	}

	private void loadUrl(WebView webView, String url) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		new DetailUrlLoader(this, webView, url).start();
	}

	// 供同包的监听器调用
	static void loadUrl(IndexDetailActivity activity, WebView webView, String url) {
		activity.loadUrl(webView, url);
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
		LinearLayout remainLayout = (LinearLayout) findViewById(R.id.hotsaledetail_layout_remaindays);
		// INVISIBLE hides the remaining-days row but keeps its space; initData also sets the inner
		// text view GONE.
		remainLayout.setVisibility(View.INVISIBLE);
		contentWebView = (WebView) findViewById(R.id.hotsaledetail_webv_content);
		WebSettings settings = contentWebView.getSettings();
		settings.setBuiltInZoomControls(true);
		// The content view runs JavaScript and lays text out in one column; GB2312 is only the
		// fallback for pages that declare no charset.
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("GB2312");
		settings.setDefaultFontSize(14);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setAppCacheEnabled(true);
		contentWebView.setWebChromeClient(new DetailProgressChromeClient(this));
		contentWebView.setBackgroundColor(Color.rgb(243, 243, 243));
		urlWebView = (WebView) findViewById(R.id.hotsaledetail_webv_weburl);
		WebSettings urlSettings = urlWebView.getSettings();
		urlSettings.setBuiltInZoomControls(true);
		// The URL view has JavaScript off, and its page navigation callbacks go to
		// DetailWebViewClient.
		urlSettings.setJavaScriptEnabled(false);
		urlSettings.setDefaultTextEncodingName("GB2312");
		urlSettings.setSupportZoom(true);
		urlSettings.setAppCacheEnabled(true);
		urlSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		urlWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		urlWebView.setWebViewClient(new DetailWebViewClient(this));
		urlWebView.setWebChromeClient(new DetailProgressChromeClientSecond(this));
		urlWebView.setBackgroundColor(Color.rgb(243, 243, 243));
	}

	/**
	 * Must run after initViews because it writes into the views; it expects a NewsInfo under
	 * "PhoneSlideshow", as IndexActivity.onItemClick supplies.
	 */
	private void initData() {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		newsInfo = (NewsInfo) getIntent().getSerializableExtra("PhoneSlideshow");
		titleView.setText(newsInfo.getTitle());
		publishTimeView.setText(sf.format(newsInfo.getCreateTime()));
		remainDaysView.setVisibility(View.GONE);
		enterpriseInfo = (EnterpriseInfo) DataStore.getInstance(
				getApplicationContext()).getData("objEnterpriseInfo",
				EnterpriseInfo.class);
		// A hotSaleID of 0 or below takes the URL path.
		if (newsInfo.getHotSaleID()>0) {
			loadHotSaleContent(contentWebView, newsInfo.getHotSaleID());
		} else {
			urlWebView.setVisibility(View.VISIBLE);
			contentWebView.setVisibility(View.GONE);
			loadUrl(urlWebView, newsInfo.getHref());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_hotsale_detail);
		initViews();
		initData();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Confirms a call to the merchant; Back cannot dismiss it.
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示").setMessage("您要拨打商家电话吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new CallPhoneDialogListener(this))
					.setNegativeButton("取消", new CancelDialogListener2(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}
}
