/*
 * Shows a vehicle type's header (name, gearbox, price and displacement ranges, picture) and, below
 * it, every spec grouped by model year. onCreate binds the views. initData then reads the AutoType
 * from the intent, fills the header, shows a cached picture or starts an async download, and opens
 * a spinner while CarHallAutoYearListLoadThread runs with this activity. fillSpecList expects
 * specs to be filled already. It groups them into TreeMaps keyed by year id and appends a year
 * heading plus clickable spec rows, and findSpecById maps a spec id back to its object.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.model.AutoType;
import ralnono.gczx.tool.AsyncImageLoader;
import ralnono.gczx.tool.BitmapCache;
import ralnono.gczx.tool.ConfigUtil;

public class CarHallAutoYearListNewActivity extends BasicActivity {

	/* 变量设置 */
	private TextView title;
	private TextView typeName;
	private TextView dischargeCapacity;
	private TextView gearbox;
	private TextView marketPrice;
	private Button btnBack;			//返回
	private Button btnToHome;		//回到首页

	private LinearLayout container;
	ImageView carPicture;

	AutoType autoType;
	/**
	 * Raw AutoSpecInfo list; nothing here assigns it, so it must be set before fillSpecList or
	 * findSpecById runs.
	 */
	ArrayList specs;
	/**
	 * specsByYearSorted orders year ids with IntegerDescComparator and drives the list, while
	 * specsByYear uses natural Integer order. Both hold the same list objects, so a spec appended
	 * through one map shows up in the other.
	 */
	private TreeMap specsByYearSorted;
	private TreeMap specsByYear;

	ProgressDialog loadingDialog;

	private ArrayList circleDrawables;

	Handler handler = new CarHallAutoYearListHandler(this);

	/**
	 * Attached to every spec row, so a click hands this listener that row's view.
	 */
	private View.OnClickListener specClickListener = new CarHallAutoYearItemClickListener(this);
	//返回及回到首页按钮
	private View.OnClickListener backHomeListener = new CarHallAutoYearListClickListener(this);
	
	/**
	 * 通过ID获取车辆规格实体
	 */
	AutoSpecInfo findSpecById(int specId) {
		// Linear scan that returns the first spec whose id matches, or null when none does.
		for (Iterator i = specs.iterator(); i.hasNext();) {
			AutoSpecInfo spec = (AutoSpecInfo)i.next();
			if (spec.getSpecId() == specId) {
				return spec;
			}
		}
		return null;
	}

	/**
	 * 绑定(加载控件)方法
	 */
	private void bindViews() {
		carPicture	= (ImageView)findViewById(R.id.carhallautoyearlistnew_imgv_carpic);
		title 		= (TextView)findViewById(R.id.carhallautoyearlistnew_tv_title);
		typeName 	= (TextView)findViewById(R.id.carhallautoyearlistnew_tv_typename);
		dischargeCapacity = (TextView)findViewById(R.id.carhallautoyearlistnew_tv_dischargecapacity);
		gearbox 	= (TextView)findViewById(R.id.carhallautoyearlistnew_tv_gearbox);
		marketPrice = (TextView)findViewById(R.id.carhallautoyearlistnew_tv_marketprice);

		btnBack = (Button)findViewById(R.id.carhallautoyearlistnew_btn_back);
		btnBack.setOnClickListener(backHomeListener);
		btnToHome = (Button)findViewById(R.id.carhallautoyearlistnew_btn_tohome);
		btnToHome.setOnClickListener(backHomeListener);
		
		container 	= (LinearLayout)findViewById(R.id.carhallautoyearlistnew_layout_container);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		//加载列表圆点
		circleDrawables = new ArrayList();
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));

		autoType = (AutoType)getIntent().getSerializableExtra("CacheAutoList");

		title.setText(autoType.getTypeChineseName());
		typeName.setText(autoType.getTypeChineseName());
		// A getGears value of true selects the automatic-gearbox label, and false selects the
		// manual one.
		gearbox.setText(autoType.getGears() == true ? "自动变速箱" : "手动变速箱");
		marketPrice.setText("￥"+autoType.getMarketUnifyPriceL()+"~"+autoType.getMarketUnifyPriceH()+"万元");
		dischargeCapacity.setText(autoType.getExhaustMin() + "L" + " ~ " + autoType.getExhaustMax() + "L排量");

		//获取网络图片
		String imagePath = ConfigUtil.getNetConfigProperties("ImagePathWeb");
		// File.getName keeps only the text after the last separator, so the cache key is the final
		// path segment. For example, a prefix ending in images/ plus the pinyin name abc gives the
		// key abc.
		File file = new File(imagePath + autoType.getTypePinyinName());
		imagePath = file.getName();

		Bitmap bitmap;
		BitmapCache bitmapCache = new BitmapCache(getApplicationContext());
		// A cache hit is shown at once. Otherwise AsyncImageLoader.loadDrawable gets the full URL
		// and a YearListImageLoadListener bound to this activity.
		bitmap = bitmapCache.getBitmap( imagePath );
		if (bitmap != null) {
			carPicture.setImageBitmap(bitmap);
		} else {
			//设置车辆题图
			AsyncImageLoader imageLoader = new AsyncImageLoader();
			imageLoader.loadDrawable(0, ConfigUtil.getNetConfigProperties("ImagePathWeb") + autoType.getTypePinyinName(), new YearListImageLoadListener(this));
		}

		showLoading(); //加载进度
	}

	/**
	 * 加载数据
	 */
	private void showLoading() {
		// Kept in a package-visible field so the dialog can be dismissed outside this method. The
		// thread starts only after the spinner is shown.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();

		new CarHallAutoYearListLoadThread(this).start();
	}

	private void groupSpecsByYear() {
		if (specs != null && specs.size() > 0) {
			// Both maps are rebuilt on every call, so a repeat call starts from fresh groups.
			specsByYearSorted = new TreeMap(new IntegerDescComparator(this));

			specsByYear = new TreeMap();

			ArrayList specsByYears = null;
			for (AutoSpecInfo spec : (ArrayList<AutoSpecInfo>)specs) {
				// containsKey uses the map's comparator, so two specs share a year whenever the
				// comparator treats their ids as equal. The first spec of a year creates the list
				// shared by both maps. For example, year ids 3, 5, 3 give lists [s1,s3] and [s2].
				if (!specsByYearSorted.containsKey(spec.getAutoYearId())) {
					specsByYears = new ArrayList();
					specsByYears.add(spec);

					specsByYearSorted.put(spec.getAutoYearId(), specsByYears);
					specsByYear.put(spec.getAutoYearId(), specsByYears);
					System.out.println(spec.getAutoYearId() + ": " + spec.getYearName());
				} else {
					specsByYears = (ArrayList)specsByYearSorted.get(spec.getAutoYearId());
					specsByYears.add(spec);
				}
			}
		}
	}

	/**
	 * 填充车型列表
	 */
	final void fillSpecList() {
		groupSpecsByYear();

		// With null or empty specs no map is built, and nothing is added, not even the blank row.
		if (specsByYearSorted != null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View blankView = inflater.inflate(R.layout.ui_item_autoyear_blank, null);
			container.addView(blankView);

			// Year sections follow the order of specsByYearSorted, not the order in which the
			// specs arrived.
			for (Map.Entry<Integer, ArrayList> entry : (Set<Map.Entry<Integer, ArrayList>>)specsByYearSorted.entrySet()) {
				
				System.out.println(entry.getKey());

				//按年份归类赋值
				View yearView = inflater.inflate(R.layout.ui_item_autoyear_t, null);
				TextView typeCaption = (TextView)yearView.findViewById(R.id.itemautoyeart_tv_yearname);
				// Each list holds at least one spec, so the first one supplies the year name for
				// both heading texts.
				typeCaption.setText(((AutoSpecInfo)entry.getValue().get(0)).getYearName());
				TextView yearTitle = (TextView)yearView.findViewById(R.id.itemautoyeart_tv_yeartitle);
				yearTitle.setText(((AutoSpecInfo)entry.getValue().get(0)).getYearName() + "款" + autoType.getTypeChineseName());
				container.addView(yearView);

				for (AutoSpecInfo spec : (ArrayList<AutoSpecInfo>)entry.getValue()) {
					String specName = spec.getSpecName();
					
					View specView = inflater.inflate(R.layout.ui_item_autoyear_b, null);
					specView.setOnClickListener(specClickListener);
					TextView specItem = (TextView)specView.findViewById(R.id.itemautoyearb_tv_specname);
					specItem.setText(specName);
					TextView specId = (TextView)specView.findViewById(R.id.itemautoyearb_tv_id);
					// The spec id is written into the row's own view tree, so a click handler
					// receiving the row can read it back and resolve it with findSpecById.
					specId.setText(String.valueOf(spec.getSpecId()));
					TextView specPrice = (TextView)specView.findViewById(R.id.itemautoyearb_tv_specprice);
					specPrice.setText("\uffe5" + spec.getMarketUnifyPrice() + "w");

					ImageView specCircle = (ImageView)specView.findViewById(R.id.itemautoyearb_imgv_circle);
					// The color cycles over five circles by position within the year, so the sixth
					// spec (index 5) uses circle a again. indexOf matches by equals.
					specCircle.setImageDrawable((Drawable)circleDrawables.get((entry.getValue()).indexOf(spec) % 5));

					container.addView(specView);
				}
			}
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ui_carhall_autoyear_list_new);

		bindViews();
		initData();
	}
}
