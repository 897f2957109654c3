/*
 * Lists promotions as cards in a scrolling layout with a load-more button. onCreate binds the
 * views, then initData loads the five corner drawables and picks a data source from the network
 * flag in LingApplication. Online, it creates the service and calls loadData, which shows a
 * spinner on the parent activity and runs HotSaleNew2LoadThread. Offline, it reads cached rows
 * from dbHelper and posts message 1 to the handler. createItemView builds one card per promotion,
 * and openDetail opens HotSaleDetailActivity for one entry of hotSaleList.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ralnono.gczx.model.HotSale;
import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.AsyncImageLoader2;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.ImageLoader;

public class HotSaleListNew2Activity extends BasicActivity {
	/**
	 * After an offline start both fields refer to the same list object.
	 */
	ArrayList latestPage;		//最近加载的一页
	ArrayList hotSaleList;		//当前加载的数据
		
	//在"init"前赋值
	//*********************************************
	private final int firstPage = 1;
	/**
	 * None of these are changed within this class: pageSize is 8 and page starts at firstPage, 1.
	 */
	int totalCount = 0;
	int pageSize = 8;
	int page = firstPage;
	//*********************************************
	
	ProgressDialog progressDialog;
	
	LinearLayout listLayout;
	Button moreButton;
	ScrollView scrollView;
	FrameLayout nullLayout;
	
	EnterpriseService dataSource;
	Handler handler = new HotSaleListNew2Handler(this);
	
	private ArrayList circleDrawables;
	private AsyncImageLoader2 loader;
		
	private View.OnClickListener itemClickListener = new HotSaleNewItemClickListener(this);	
	private View.OnClickListener picItemClickListener = new HotSaleNewPicItemClickListener(this);

	
	/**
	 * 获取距离现在多少天
	 */
	private int getRemainDays(Date targetDate) {
		Date curDate = Calendar.getInstance().getTime();
		long distance = targetDate.getTime() - curDate.getTime();
		if (distance < 0) return 0;
		else {
			int day = (int)(distance / (24*60*60*1000));
			
			if (day == 0) day = 1;
			return day;
		}
	}
	
	/**
	 * Builds a new card view for one promotion. A promotion with a picture uses the picture layout
	 * and picItemClickListener; any other uses the plain layout and itemClickListener. index is
	 * both the displayed number and the key for the corner drawable.
	 */
	final View createItemView(HotSale hotSale, int index) {
		View layout = null;
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// The holder only collects this card's views while they are filled in; it is not attached
		// to the view.
		HotSaleNew2ViewHolder holder = new HotSaleNew2ViewHolder(HotSaleListNew2Activity.this);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		
		if (hotSale.getHotSalePic() != null) {
			layout = inflater.inflate(R.layout.ui_item_hotsale_new_withpic, null);
			
			holder.number = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_id);
			holder.cornerImage = (ImageView) layout.findViewById(R.id.itemhotsalenewwithpic_imgv_cl);
			holder.title = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_title);
			holder.remainDays = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_remaindays);
			holder.publishTime = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_publishtime);
			holder.descHead = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_desch);
			holder.descFoot = (TextView) layout.findViewById(R.id.itemhotsalenewwithpic_tv_descf);
			// picture is bound only in the picture layout, and it is only used when a picture
			// exists.
			holder.picture = (ImageView) layout.findViewById(R.id.itemhotsalenewwithpic_imgv_newspic);
			
			layout.setOnClickListener(picItemClickListener);
		}
		else {
			layout = inflater.inflate(R.layout.ui_item_hotsale_new, null);
			
			holder.number = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_id);
			holder.cornerImage = (ImageView) layout.findViewById(R.id.itemhotsalenew_imgv_cl);
			holder.title = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_title);
			holder.remainDays = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_remaindays);
			holder.publishTime = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_publishtime);
			holder.descHead = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_desch);
			holder.descFoot = (TextView) layout.findViewById(R.id.itemhotsalenew_tv_descf);
			
			layout.setOnClickListener(itemClickListener);
		}
		
		holder.number.setText(String.valueOf(index));
		if (hotSale.getHotSalePic() != null) {
			String imageUrl = hotSale.getHotSalePic();
			// A value containing "http:" or "https:" is used as is. Anything else is treated as a
			// path under ImagePathWeb.
			if (!imageUrl.contains("http:") && !imageUrl.contains("https:")) {
				imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+imageUrl;
			}
			// Each card gets its own ImageLoader and HotSaleImageCallback.
			ImageLoader imageLoader = new ImageLoader();
			imageLoader.loadDrawable(holder.picture, imageUrl, new HotSaleImageCallback(HotSaleListNew2Activity.this));
		}
		// Cycles through the circle drawables: index 7 gives 7 % 5 = 2, img_circle_c. This needs
		// initData to have added exactly five.
		int i = index % 5;
		holder.cornerImage.setImageDrawable((Drawable) circleDrawables.get(i));
		holder.title.setText(hotSale.getHotSaleTitle());
		holder.publishTime.setText(df.format(hotSale.getPublishDate()));
		
		// getRemainDays returns 0 only once the end has passed, so 0 shows the expired label
		// instead of a count.
		int days = getRemainDays(hotSale.getHotSaleEndDate());
		if (days == 0) {
			holder.descHead.setText("此优惠");
			holder.descFoot.setText(" | ");
			holder.remainDays.setText("已过期");
		}
		else {
			holder.descHead.setText("此优惠还剩");
			holder.descFoot.setText("天 | ");
 			holder.remainDays.setText(String.valueOf(days));
		}
		
		return layout;
	}
	
	/**
	 * Sends the entry under the HotSale extra that HotSaleDetailActivity.fillData reads. index
	 * must be a valid position in hotSaleList, and the entry must be Serializable or the cast
	 * throws.
	 */
	void openDetail(int index) {
		Intent intent = new Intent();
		intent.setClass(this, HotSaleDetailActivity.class);
		intent.putExtra("HotSale", (Serializable)hotSaleList.get(index));
		startActivity(intent);
	}
	
	void loadData(boolean isLoadMore) {
		//在哪初始化提示框，在哪cancel提示框，之间不要抛异常，否则无法cancel
		progressDialog = new ProgressDialog(this.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new HotSaleNew2LoadThread(this, isLoadMore).start();
	}
	
	private void initViews() {
		listLayout = (LinearLayout) findViewById(R.id.hotsalelistnew2_layout_data);
		scrollView = (ScrollView) findViewById(R.id.hotsalelistnew2_sclv_data);
		nullLayout = (FrameLayout) findViewById(R.id.hotsalelistnew2_layout_null);
		moreButton = (Button) findViewById(R.id.hotsalelistnew2_btn_more);
		moreButton.setOnClickListener(new LoadMoreClickListener(HotSaleListNew2Activity.this));
		
		loader = new AsyncImageLoader2(getApplicationContext());
	}
	private void initData() {
		//加载特惠提醒占位图
		circleDrawables = new ArrayList();
		// The order a to e decides which drawable each value of index % 5 gets.
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));
		
    // ConnectionChangeReceiver sets this flag whenever connectivity changes.
    if(LingApplication.isHavNetWork()){
		  dataSource = new EnterpriseService();
		  hotSaleList = new ArrayList();
		  loadData(false);
    }else{
    	// Offline, the cached result becomes both latestPage and hotSaleList, dataSource stays
    	// null and no spinner is shown.
    	hotSaleList = latestPage = (ArrayList) dbHelper.query(2);
    	handler.sendEmptyMessage(1);
    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ui_hotsale_list_new2);
		// initViews runs before initData so the list views and the more button are bound before
		// any load starts.
		initViews();
		initData();
	}
}
