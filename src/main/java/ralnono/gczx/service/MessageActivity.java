/*
 * Shows one hot-sale record handed over in the "VEnterpriseRecInfo" intent extra: its title, its
 * publish time, and either the days left or an ended notice. onCreate binds the views first and
 * then fills them, and it reads the enterprise record from DataStore for the call button. A
 * spinner stays up while a MessageDetailLoadThread posts message 0 to MessageDetailHandler, which
 * renders the content into the WebView on the UI thread and dismisses the spinner. Back, share and
 * call all go through one MessageDetailClickListener, and call opens managed dialog 1, whose
 * buttons use CallDialogOkListener and CallDialogCancelListener.
 */
package ralnono.gczx.service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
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
import ralnono.gczx.model.HotSaleInfo;
import ralnono.gczx.shop4s.tab.BasicActivity;
import ralnono.gczx.shop4s.tab.R;
import ralnono.gczx.tool.DataStore;

/**
 * 展示某个消息，消息源同service消息
 */
public class MessageActivity extends BasicActivity {
	/**
	 * Created while the activity is built on the main thread, so messages from the load thread are
	 * handled on the UI thread, where the WebView may be touched.
	 */
	Handler handler = new MessageDetailHandler(this);		
	
	/**
	 * 获取剩余天数
	 * @param endDate 结束时间
	 * @return 相距今天的天数
	 */
	private int remainingDays(Date endDate){
		Calendar nowCal = Calendar.getInstance();
		Date nowDate = nowCal.getTime();
		
		// Whole days are truncated, and a future date less than a day away counts as 1, so 0 means
		// the date has passed: 36 hours left gives 129600000 / 86400000 = 1, 5 hours left gives 0
		// and then 1, and a past date gives 0.
		long milliSeconds = endDate.getTime()-nowDate.getTime();
		int days;
		if(milliSeconds<0)
			days = 0;
		else{
			days = (int)( milliSeconds/ DateUtils.DAY_IN_MILLIS);
			if(days == 0)
				days = 1;
		}
			
		return days;
	}	
	/**
	 * 拨打电话，和分享的事件处理监听器
	 */
	private View.OnClickListener clickListener= new MessageDetailClickListener(this);
	/* UI控件 */
	private LinearLayout remainDaysLayout;
	private LinearLayout outDayLayout;
	private TextView titleText;			//标题
	private TextView remainDaysText;			//获取剩余天数控件
	private TextView publishTimeText;	//发表时间	
	/**
	 * Package-visible because MessageDetailHandler loads the rendered content into it.
	 */
	WebView contentWebView;		//显示消息内容
	private Button callButton;				//拨打电话按钮
	private Button backButton;			//返回按钮
	private Button shareButton;			//分享按钮
	/**
	 * Opened by showLoading and dismissed by MessageDetailHandler once the content is loaded.
	 */
	ProgressDialog progressDialog;//数据处理提示

	private void initViews(){
		titleText = findViewById(R.id.servicemsgdetail_tv_title);
		remainDaysText = findViewById(R.id.servicemsgdetail_tv_remaindays);
		publishTimeText = findViewById(R.id.servicemsgdetail_tv_publishtime);
		
		callButton = findViewById(R.id.servicemsgdetail_btn_call);	
		callButton.setOnClickListener(clickListener);
		
		backButton = findViewById(R.id.servicemsgdetail_btn_back);
		backButton.setOnClickListener(clickListener);
		
		shareButton = findViewById(R.id.servicemsgdetail_btn_share);
		shareButton.setOnClickListener(clickListener);
		
		remainDaysLayout = findViewById(R.id.servicemsgdetail_layout_remaindays);
		outDayLayout = findViewById(R.id.servicemsgdetail_layout_outday);
		
		/**显示文章内容**/
		contentWebView = findViewById(R.id.servicemsgdetail_webv_content);
		WebSettings webSettings = contentWebView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		// With script off, the content is shown as static HTML only.
		webSettings.setJavaScriptEnabled(false);
		webSettings.setDefaultTextEncodingName("GB2312");
		/*一般状态下的字号*/
		webSettings.setDefaultFontSize(14);
		webSettings.setSupportZoom(true);

        /*自适应屏幕大小*/
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		contentWebView.setBackgroundColor(Color.rgb(243, 243, 243));
	}
	
	
	/**
	 * 加载消息数据
	 */
	private void loadData(){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Intent intent = getIntent();
		// MessageListActivity.openDetail puts the chosen HotSaleInfo under this key, and every
		// later step reads it from this field.
		hotSaleInfo = (HotSaleInfo)intent.getSerializableExtra("VEnterpriseRecInfo");
		titleText.setText(hotSaleInfo.getHotSaleTitle());
		publishTimeText.setText(format.format(hotSaleInfo.getRecTime()));
		int days = remainingDays(hotSaleInfo.getHotSaleEndDate());
		
		// Zero from remainingDays means ended, so the day counter is hidden and the ended layout
		// is shown instead.
		if(days>0){
			remainDaysText.setText(String.valueOf(days));
		}else{
			remainDaysLayout.setVisibility(View.GONE);
			outDayLayout.setVisibility(View.VISIBLE);
		}
		
		DataStore store = DataStore.getInstance(getApplicationContext());
		// Loaded here so that CallDialogOkListener can read the first phone number when the call
		// is confirmed.
		enterpriseInfo = (EnterpriseInfo)store.getData("objEnterpriseInfo", EnterpriseInfo.class);
		
		// Runs last, after the header is filled, because the handler it triggers reads
		// hotSaleInfo.
		showLoading();
	}
	
	/**
	 * 显示数据加载
	 */
	private void showLoading(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();	
		// The thread fetches nothing; it only posts message 0, so the content is rendered after
		// the dialog is up.
		new MessageDetailLoadThread(this).start();
	}
	
	/**
	 * Both are set in loadData and read by the listeners and the handler through their reference
	 * to this activity.
	 */
	HotSaleInfo hotSaleInfo;
	EnterpriseInfo enterpriseInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_service_msgdetail);
		
		// The views must be bound before loadData writes to them.
		initViews();
		loadData();
	}
	
	/**
	 * 对话框id
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog=null;	
		switch(id){
		// Id 1 is the one MessageDetailClickListener passes to showDialog; any other id returns
		// null.
		case 1:
			AlertDialog.Builder callDialog = new AlertDialog.Builder(this);
			// The dialog cannot be cancelled, so the back key does not close it and the user must
			// pick a button.
			callDialog.setTitle("友情提示").setMessage("您要拨打商家电话吗？").setCancelable(false)
			.setPositiveButton("确定", new CallDialogOkListener(this))
			.setNegativeButton("取消", new CallDialogCancelListener(this));
			
			dialog = callDialog.create();
			break;
		}
		return dialog;
	}
	
}
