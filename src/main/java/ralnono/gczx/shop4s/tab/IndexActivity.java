/*
 * Drives the home screen: a Gallery slideshow with a sliding cursor under it, previous/next
 * arrows, a title line, four tab buttons and a sliding drawer. With network, loadSlideshowData
 * shows a spinner and starts IndexSlideshowThread; without it, onCreate reads cached slideshows
 * from the database and queues message 1 on slideshowHandler. showSlideshow then refreshes the
 * cache, positions the cursor, builds the gallery adapter from slideshows and starts
 * ImageNewsLoadTask. Gallery selection moves the cursor and updates title and arrows, a click
 * opens IndexDetailActivity, and Back asks for confirmation.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import ralnono.gczx.model.NewsInfo;
import ralnono.gczx.tool.AsyncImageLoader2;
import ralnono.gczx.tool.BitmapCache;
import ralnono.gczx.tool.ConfigUtil;

public class IndexActivity extends BasicActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
		ViewSwitcher.ViewFactory {

	public SlidingDrawer slidingDrawer;
	/**
	 * Set in onCreate to the most recently created instance, so other classes can reach the home
	 * screen through it.
	 */
	public static IndexActivity instance;
	Gallery newsGallery;
	private Button buyCarButton;
	private Button maintainCarButton;
	private Button helpButton;
	private Button moreButton;
	private Button enterButton;
	private ImageView cursorView;
	private int cursorOffset = 0;// 动画图片偏移量
	private int cursorWidth;// 动画图片宽度
	private int currentIndex = 0;// 当前页卡编号
	private int itemCount;// 幻灯片数量
	int screenWidth;
	int imageWidth;// 幻灯片图片宽度
	View slideshowView;// 幻灯片区域
	BitmapCache bitmapCache;
	ProgressDialog progressDialog;
	AsyncImageLoader2 asyncImageLoader;
	/**
	 * Holds NewsInfo objects; gallery positions index straight into this list, so it stays in the
	 * same order as newsItems.
	 */
	ArrayList slideshows;
	Handler slideshowHandler = new IndexHandler(this);
	private ArrayList newsItems;

	private ImageView slidePreView;
	private ImageView slideNextView;
	private TextView slideTitleView;

	/**
	 * With one or no items both arrows are hidden; otherwise the first item hides previous and the
	 * last hides next. For 3 items, selection 0 shows only next, 1 shows both, 2 shows only
	 * previous.
	 */
	private void setArrowVisibility(int newsCount, int selection) {
		if (newsCount <= 1) {
			slidePreView.setVisibility(View.GONE);
			slideNextView.setVisibility(View.GONE);
		} else if (selection == 0) {
			slidePreView.setVisibility(View.GONE);
			slideNextView.setVisibility(View.VISIBLE);
		} else if (selection == newsCount - 1) {
			slidePreView.setVisibility(View.VISIBLE);
			slideNextView.setVisibility(View.GONE);
		} else {
			slidePreView.setVisibility(View.VISIBLE);
			slideNextView.setVisibility(View.VISIBLE);
		}
	}

	private void initCursor() {
		cursorView = (ImageView) findViewById(R.id.index_imgv_cursor);
		// 取得动画图片的宽度
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_slidetab).getWidth();
		// Centres the cursor in the first of itemCount equal slots; for a 480 px screen, 4 items
		// and a 60 px image, (120 - 60) / 2 = 30 px.
		cursorOffset = (screenWidth / itemCount - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);// 设置动画初始位置
	}

	private void loadSlideshowData() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		new IndexSlideshowThread(this).start();
	}

	/**
	 * Must run after slideshows is filled, since itemCount and the cursor slot width come from its
	 * size; that is why initCursor is called here and not in onCreate.
	 */
	final void showSlideshow() {
		itemCount = slideshows.size();
		// The cached copy is replaced only when the new data is non-empty, so an empty result
		// keeps the previous cache for offline use.
		if (itemCount > 0) {
			dbHelper.delete(1);
			dbHelper.addSlideshow(slideshows);
		}
		initCursor();
		// Each image URL is the configured ImagePathWeb prefix followed by the item's picUrl.
		String imagePrefix = ConfigUtil
				.getNetConfigProperties("ImagePathWeb");
		newsItems = new ArrayList();
		NewsItem item;
		Iterator it = slideshows.iterator();
		while (it.hasNext()) {
			NewsInfo newsInfo = (NewsInfo) it.next();
			item = new NewsItem(this, imagePrefix + newsInfo.getPicUrl());
			newsItems.add(item);
		}
		ImageNewsAdapter adapter = new ImageNewsAdapter(this, this, newsItems);
		newsGallery.setAdapter(adapter);
		newsGallery.setOnItemSelectedListener(this);
		newsGallery.setOnItemClickListener(this);
		ImageNewsLoadTask task = new ImageNewsLoadTask(this, this, adapter);
		task.execute();
	}

	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_index);
		instance = this;
		newsGallery = (Gallery) findViewById(R.id.index_glry_scollnews);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.index_sd_tosinopec);
		buyCarButton = (Button) findViewById(R.id.index_btn_tab1);
		buyCarButton.setOnClickListener(new IndexBuyCarClickListener(this));
		maintainCarButton = (Button) findViewById(R.id.index_btn_tab2);
		maintainCarButton.setOnClickListener(new IndexMaintainCarClickListener(this));
		helpButton = (Button) findViewById(R.id.index_btn_tab3);
		helpButton.setOnClickListener(new IndexHelpClickListener(this));
		moreButton = (Button) findViewById(R.id.index_btn_tab4);
		moreButton.setOnClickListener(new IndexMoreClickListener(this));
		screenWidth = getScreenWidth();
		// Slides span the full screen width.
		imageWidth = screenWidth;
		slideshowView = findViewById(R.id.index_layout_slideshow);
		asyncImageLoader = new AsyncImageLoader2(getApplicationContext());
		bitmapCache = new BitmapCache(getApplicationContext());
		if (LingApplication.isHavNetWork()) {
			loadSlideshowData();
		} else {
			slideshows = (ArrayList) dbHelper
					.querySlideshow();
			// sendEmptyMessage queues the message instead of handling it here; the arrow and title
			// views are only looked up further down in onCreate.
			slideshowHandler.sendEmptyMessage(1);
			showMessage("您的网络出错啦！");
		}
		enterButton = (Button) findViewById(R.id.index_btn_entersinopec);
		enterButton.setOnClickListener(new IndexProductListClickListener(this));
		slidePreView = (ImageView) findViewById(R.id.index_imgv_slidepre);
		slidePreView.setOnClickListener(new IndexPreviousItemClickListener(this));
		slideNextView = (ImageView) findViewById(R.id.index_imgv_slidenext);
		slideNextView.setOnClickListener(new IndexNextItemClickListener(this));
		slideTitleView = (TextView) findViewById(R.id.index_tv_slidetitle);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Exit confirmation; it cannot be cancelled, so one of the two buttons must be chosen.
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示")
					.setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new IndexExitDialogListener(this))
					.setNegativeButton("取消", new IndexDialogCancelListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Gallery positions map one-to-one onto slideshows, so the item is read by position.
		NewsInfo newsInfo = (NewsInfo) slideshows.get(position);
		// Only items with a non-blank href open the detail screen; the NewsInfo travels as the
		// "PhoneSlideshow" extra that IndexDetailActivity reads back.
		if (!TextUtils.isEmpty(newsInfo.getHref().trim())) {
			Intent intent = new Intent(this, IndexDetailActivity.class);
			intent.putExtra("PhoneSlideshow", (Serializable) slideshows
					.get(position));
			startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Moves the cursor between slots of width screenWidth / itemCount; with 480 px and 4
		// items, going from 1 to 3 animates from 120 px to 360 px. currentIndex is updated only
		// after the start point is taken.
		Animation animation = new TranslateAnimation(screenWidth / itemCount
				* currentIndex, screenWidth / itemCount * position, 0, 0);
		currentIndex = position;
		// Keeps the cursor at the end position after the 300 ms animation instead of letting it
		// snap back.
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursorView.startAnimation(animation);
		// Skips the title and arrow updates while no slideshow data is loaded.
		if (slideshows != null && slideshows.size() > 0) {
			NewsInfo slideshow = (NewsInfo) slideshows.get(position);
			slideTitleView.setText(slideshow.getTitle());
			setArrowVisibility(slideshows.size(), position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
	}

	@Override
	public View makeView() {
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and opens the id 0 exit confirmation instead of closing the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
