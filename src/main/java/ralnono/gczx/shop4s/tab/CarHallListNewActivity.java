/*
 * Shows a paged list of cars as cards, mostly in two-card rows, with single, right-aligned and
 * bottom card variants. onCreate runs initViews, which binds the list container, the more button
 * and the inflater. It then runs initData, which sizes thumbnails to the screen, creates an empty
 * carList and calls loadData. loadData shows a spinner on the parent activity and starts
 * CarHallListLoadThread. The card builders read carList, attach the shared click listeners, and
 * build each thumbnail URL from the ImagePathWeb setting plus the car's pinyin name;
 * openAutoYearList opens the year list for one car.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import ralnono.gczx.model.HotSaleCar;
import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.AsyncImageLoader2;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.ImageLoader;

public class CarHallListNewActivity extends BasicActivity{
	ArrayList autoList;	//本地厂商列表
	ArrayList carList;	//本地车型列表
	/**
	 * Paging settings with package access; this class never reads or changes them and passes only
	 * the isLoadMore flag to the load thread.
	 */
	int pageSize = 9;
	int pageIndex = 1;
	
	ProgressDialog progressDialog;
	
	LayoutInflater inflater;
	
	LinearLayout listLayout;
	Button moreButton;
	/**
	 * These are reassigned on every createRowItem call, so after several rows are built they point
	 * at the halves of the last row only.
	 */
	private LinearLayout leftLayout, rightLayout;
	private LinearLayout.LayoutParams leftParams, rightParams, singleParams;
	
	EnterpriseService dataSource = new EnterpriseService();
	
	private AsyncImageLoader2 loader;
	
	/**
	 * The handler gets this activity during field initialization, before onCreate has bound any
	 * view.
	 */
	Handler handler = new CarHallListHandler(this);
	
	/**
	 * Each listener here is a single instance shared by every card it is attached to, so it cannot
	 * tell cards apart by which instance fired.
	 */
	private View.OnClickListener leftClickListener = new CarHallListLeftIndexClickListener(this);
	private View.OnClickListener rightClickListener = new CarHallListRightIndexClickListener(this);
	private View.OnClickListener singleClickListener = new CarHallListBIndexClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new CarHallListItemClickListener(this);
	
	/**
	 * Builds one row from carList starting at position i: the left card shows element i labelled
	 * i, and the right card shows element i+1 labelled i+1. For example, with 5 cars and i = 4,
	 * the left card shows car 4 and the right half has no car, so it is hidden.
	 */
	View createRowItem(int i) {
		View layout = inflater.inflate(R.layout.ui_item_carhall_t, null);
		
		leftLayout = (LinearLayout) layout.findViewById(R.id.itemcarhallt_l_layout);
		rightLayout = (LinearLayout) layout.findViewById(R.id.itemcarhallt_r_layout);
		
		leftLayout.setOnClickListener(leftClickListener);
		rightLayout.setOnClickListener(rightClickListener);
		// One ImageLoader serves both thumbnails of the row, but each load gets its own
		// CarHallListImageLoadListener.
		ImageLoader imageLoader = new ImageLoader();
		
		//每行2个,显示到控件
		for (int j = 0; j < 2; j++) {
			// If i+1 is past the end of the list, car stays null for the right half.
			HotSaleCar car = null;
			//先检查是否超出列表
			if (i+j > carList.size()-1) car = null;
			else car = (HotSaleCar)carList.get(i+j);
			//左边
			if (j == 0) {
				((TextView) layout.findViewById(R.id.itemcarhallt_l_tv_index))
				.setText(String.valueOf(i));
				((TextView) layout.findViewById(R.id.itemcarhallt_l_tv_carname))
				.setText(car.getTypeChineseName());
				((TextView) layout.findViewById(R.id.itemcarhallt_l_tv_factoryname))
				.setText(car.getAutoFactoryChineseName());
				((TextView) layout.findViewById(R.id.itemcarhallt_l_tv_pricerang))
				.setText("￥"+car.getMarketUnifyPriceL()+"-"+car.getMarketUnifyPriceH()+"万元");
				//设定缩略图
				ImageView imageItem = (ImageView) layout.findViewById(R.id.itemcarhallt_l_imgv_carpic);
				// Left thumbnails use leftParams (125 by 80 before scaling), so initData must have
				// set them before any row is built.
				imageItem.setLayoutParams(leftParams);
				String imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+car.getTypePinyinName();
				imageLoader.loadDrawable(imageItem,imageUrl, new CarHallListImageLoadListener(CarHallListNewActivity.this));
			}
			//右边
			if (j == 1) {
				// INVISIBLE rather than GONE: the empty right half keeps taking up its space in
				// the row.
				if (car != null) {
					((TextView) layout.findViewById(R.id.itemcarhallt_r_tv_index))
					.setText(String.valueOf(i + 1));
					((TextView) layout.findViewById(R.id.itemcarhallt_r_tv_carname))
					.setText(car.getTypeChineseName());
					((TextView) layout.findViewById(R.id.itemcarhallt_r_tv_factoryname))
					.setText(car.getAutoFactoryChineseName());
					((TextView) layout.findViewById(R.id.itemcarhallt_r_tv_pricerang))
					.setText("￥"+car.getMarketUnifyPriceL()+"-"+car.getMarketUnifyPriceH()+"万元");
					//设定缩略图
					ImageView imageItem = (ImageView) layout.findViewById(R.id.itemcarhallt_r_imgv_carpic);
					// Right thumbnails get the larger rightParams (145 by 100 before scaling).
					imageItem.setLayoutParams(rightParams);
					String imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+car.getTypePinyinName();
          imageLoader.loadDrawable(imageItem,imageUrl, new CarHallListImageLoadListener(CarHallListNewActivity.this));
				}else rightLayout.setVisibility(View.INVISIBLE);
			} 
		}
		return layout;
	}	
	
	/**
	 * 创建居中显示的单个Item
	 */
	final View createSingleItem(int i, HotSaleCar car) {
		// Same fields as a row half, but no layout params are applied, so the thumbnail keeps the
		// size from the layout file, and clicks go to the left-card listener.
		View layout = inflater.inflate(R.layout.ui_item_carhall_tl, null);
		
		layout.setOnClickListener(leftClickListener);
		((TextView) layout.findViewById(R.id.itemcarhalltl_tv_index))
		.setText(String.valueOf(i));
		((TextView) layout.findViewById(R.id.itemcarhalltl_tv_carname))
		.setText(car.getTypeChineseName());
		((TextView) layout.findViewById(R.id.itemcarhalltl_tv_factoryname))
		.setText(car.getAutoFactoryChineseName());
		((TextView) layout.findViewById(R.id.itemcarhalltl_tv_pricerang))
		.setText("￥"+car.getMarketUnifyPriceL()+"-"+car.getMarketUnifyPriceH()+"万元");
		//设定缩略图
		ImageView imageItem = (ImageView) layout.findViewById(R.id.itemcarhalltl_imgv_carpic);
		String imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+car.getTypePinyinName();
    ImageLoader imageLoader = new ImageLoader();
    imageLoader.loadDrawable(imageItem, imageUrl, new CarHallListImageLoadListener(CarHallListNewActivity.this));
		return layout;
	}
	
	/**
	 * 创建底部位置显示的Item
	 */
	final View createBottomItem(int i, HotSaleCar car) {
		// Bottom cards are the only ones wired to singleClickListener.
		View layout = inflater.inflate(R.layout.ui_item_carhall_b, null);
		
		layout.setOnClickListener(singleClickListener);
		((TextView) layout.findViewById(R.id.itemcarhallb_tv_index))
		.setText(String.valueOf(i));
		((TextView) layout.findViewById(R.id.itemcarhallb_tv_carname))
		.setText(car.getTypeChineseName());
		((TextView) layout.findViewById(R.id.itemcarhallb_tv_factoryname))
		.setText(car.getAutoFactoryChineseName());
		((TextView) layout.findViewById(R.id.itemcarhallb_tv_pricerang))
		.setText("￥"+car.getMarketUnifyPriceL()+"-"+car.getMarketUnifyPriceH()+"万元");
		//设定缩略图
		ImageView imageItem = (ImageView) layout.findViewById(R.id.itemcarhallb_imgv_carpic);
		String imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+car.getTypePinyinName();
   ImageLoader imageLoader = new ImageLoader();
    imageLoader.loadDrawable(imageItem, imageUrl, new CarHallListImageLoadListener(CarHallListNewActivity.this));
		return layout;
	}	
	
	/**
	 * 创建靠右显示的单个Item
	 */
	final View createRightItem(int i, HotSaleCar car) {
		// Right-aligned cards share rightClickListener with the right halves of two-card rows.
		View layout = inflater.inflate(R.layout.ui_item_carhall_tr, null);
		
		layout.setOnClickListener(rightClickListener);
		((TextView) layout.findViewById(R.id.itemcarhalltr_tv_index))
		.setText(String.valueOf(i));
		((TextView) layout.findViewById(R.id.itemcarhalltr_tv_carname))
		.setText(car.getTypeChineseName());
		((TextView) layout.findViewById(R.id.itemcarhalltr_tv_factoryname))
		.setText(car.getAutoFactoryChineseName());
		((TextView) layout.findViewById(R.id.itemcarhalltr_tv_pricerang))
		.setText("￥"+car.getMarketUnifyPriceL()+"-"+car.getMarketUnifyPriceH()+"万元");
		//设定缩略图
		ImageView imageItem = (ImageView) layout.findViewById(R.id.itemcarhalltr_imgv_carpic);
		String imageUrl =  ConfigUtil.getNetConfigProperties("ImagePathWeb")+car.getTypePinyinName();
    ImageLoader imageLoader = new ImageLoader();
    imageLoader.loadDrawable(imageItem, imageUrl, new CarHallListImageLoadListener(CarHallListNewActivity.this));
		return layout;
	}	
	
	/**
	 * The fetch runs on a CarHallListLoadThread so the UI thread is not blocked, and isLoadMore is
	 * handed to it unchanged. The spinner is built on getParent(), which is non-null only when
	 * this activity is embedded in another activity.
	 */
	void loadData(boolean isLoadMore) {
		// The field is overwritten on each call, so only the latest dialog stays reachable through
		// it.
		progressDialog = new ProgressDialog(this.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new CarHallListLoadThread(this, isLoadMore).start();
	}
	
	/**
	 * Must run after setContentView, since findViewById searches the content view, and before any
	 * card is built, because every card builder uses the inflater set here.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(this);
		
		listLayout = (LinearLayout) findViewById(R.id.carhalllistnew_layout_list);
		moreButton = (Button) findViewById(R.id.carhalllistnew_btn_more);
		moreButton.setOnClickListener(new CarHallListLoadMoreClickListener(this));
    
    loader = new AsyncImageLoader2(getApplicationContext());
	}
	
	/**
	 * Sends the car at index under the CacheAutoList extra. index must lie within carList, and the
	 * element is cast to Serializable, so the cast throws if the element does not implement it.
	 */
	final void openAutoYearList(int index) {
		Intent intent = new Intent();
		intent.setClass(this, CarHallAutoYearListNewActivity.class);
		intent.putExtra("CacheAutoList", (Serializable) carList.get(index));
		startActivity(intent);
	}
	
	private void initData() {
		// Sizes are fixed before loadData starts. On a 480 px wide screen the left thumbnail
		// becomes 480*125/320 = 187 by 480*80/320 = 120.
		leftParams = new LinearLayout.LayoutParams(scaleToScreen(125), scaleToScreen(80));
		rightParams = new LinearLayout.LayoutParams(scaleToScreen(145), scaleToScreen(100));
		singleParams = new LinearLayout.LayoutParams(scaleToScreen(160), scaleToScreen(100));
		
		// Created before the load thread starts, so carList is never null while it runs.
		carList = new ArrayList();
		loadData(false);
	}
	
	/**
	 * 按屏幕宽度缩放（参考屏幕宽度320）
	 */
	private int scaleToScreen(int n) {
		// Integer scaling against a 320 px reference: on a 720 px screen n = 80 gives 57600/320 =
		// 180. Screens 320 px or narrower return n unchanged, so sizes never drop below the
		// reference values.
		int w = getScreenWidth();
		if (w > 320) {
			return (w * n) / 320;
		} else return n;
	}
	/**
	 * Width in pixels of the default display, as it reports the width at the time of the call.
	 */
	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The content view must exist before initViews looks up its child views.
		setContentView(R.layout.ui_carhall_list_new);
		
		initViews();
		initData();
	}
}
