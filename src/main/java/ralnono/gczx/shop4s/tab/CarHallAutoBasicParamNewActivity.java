/*
 * Shows one vehicle spec's name, guide price, a highlighted power/torque row, the remaining basic
 * parameters and a swipeable gallery of product photos. onCreate inflates the layout, then
 * bindViews looks up the widgets. initData reads the type and spec from the launching intent,
 * fills the header, opens a spinner dialog and starts CarHallAutoBasicParamLoadThread with this
 * activity. fillParamRows and loadGalleryImages are package-visible and read parameters and
 * imagePaths, which nothing here assigns, so those fields must be filled before either runs.
 * Selecting a gallery item moves the five-dot indicator, and tapping a photo opens the picture
 * viewer at that position.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ralnono.gczx.model.AutoParameter;
import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.model.AutoType;
import ralnono.gczx.tool.BitmapCache;
import ralnono.gczx.tool.ConfigUtil;

public class CarHallAutoBasicParamNewActivity extends BasicActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Built during field initialization with this activity, before onCreate has bound any views,
	 * so it must not touch widgets at construction time.
	 */
	Handler handler = new CarHallAutoBasicParamHandler(this);

	/**
	 * One shared listener serves the more-parameters link and both buttons; bindViews attaches it
	 * to all three.
	 */
	private View.OnClickListener clickListener = new CarHallAutoBasicParamClickListener(this);

	private TextView title;
	private TextView autoName;
	private TextView marketPrice;
	TextView moreParam; //查看更多配置参数
	private Button btnBack;			//返回
	private Button btnToHome;		//回到首页
	
	private LinearLayout container;	//动态显示车辆参数列表
	Gallery autoImages;

	private AutoType autoType;
	AutoSpecInfo specInfo;
	String autoTypeName;

	/**
	 * Holds dotImage1 to dotImage5 in order, so highlightDot can address a dot by gallery
	 * position.
	 */
	private ArrayList dotImages;
	private ArrayList imageItems;
	private ImageView dotImage1;
	private ImageView dotImage2;
	private ImageView dotImage3;
	private ImageView dotImage4;
	private ImageView dotImage5;

	/**
	 * Five row-marker drawables, picked by a counter modulo 5 so that row colors cycle.
	 */
	private ArrayList circleDrawables;
	ArrayList parameters;			//车辆基本参数
	String[] imagePaths;			//车辆产品图片

	ProgressDialog loadingDialog;

	/**
	 * 高亮当前车辆图片对应的圆点
	 */
	private void highlightDot(int index) {
		Drawable dot_na = getResources().getDrawable(R.drawable.img_dot);
		Drawable dot_selected = getResources().getDrawable(R.drawable.img_dot_selected);
		// Only the dot at index is selected and the rest are reset. For example, index 2 selects
		// the third dot. With the fixed bound of 5, a position of 5 or more leaves all five dots
		// unselected.
		for (int i = 0; i < 5; i++) {
			if (i == index) {
				((ImageView)dotImages.get(i)).setImageDrawable(dot_selected);
			} else {
				((ImageView)dotImages.get(i)).setImageDrawable(dot_na);
			}
		}
	}

	/**
	 * 绑定(加载控件)方法
	 */
	private void bindViews() {
		title = (TextView)findViewById(R.id.carhallautobasicparamnew_tv_title);
		autoName = (TextView)findViewById(R.id.carhallautobasicparamnew_tv_autoname);
		marketPrice = (TextView)findViewById(R.id.carhallautobasicparamnew_tv_marketprice);
		moreParam = (TextView)findViewById(R.id.carhallautobasicparamnew_tv_moreparam);
		moreParam.setOnClickListener(clickListener);
		btnBack = (Button)findViewById(R.id.carhallautobasicparamnew_btn_back);
		btnBack.setOnClickListener(clickListener);
		btnToHome = (Button)findViewById(R.id.carhallautobasicparamnew_btn_tohome);
		btnToHome.setOnClickListener(clickListener);
		container = (LinearLayout)findViewById(R.id.carhallautobasicparamnew_layout_container);
		autoImages = (Gallery)findViewById(R.id.carhallautobasicparamnew_lry_autoimages);
		// The cache is created here, before initData runs, and kept in a package-visible field.
		bitmapCache = new BitmapCache(this
				.getApplicationContext());

		dotImage1	= (ImageView)findViewById(R.id.carhallautobasicparamnew_imgv_dot1);
		dotImage2	= (ImageView)findViewById(R.id.carhallautobasicparamnew_imgv_dot2);
		dotImage3	= (ImageView)findViewById(R.id.carhallautobasicparamnew_imgv_dot3);
		dotImage4	= (ImageView)findViewById(R.id.carhallautobasicparamnew_imgv_dot4);
		dotImage5	= (ImageView)findViewById(R.id.carhallautobasicparamnew_imgv_dot5);
	}

	BitmapCache bitmapCache ;

	private void initData() {
		circleDrawables = new ArrayList();
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));

		// initData must run after bindViews, or these five entries would be null.
		dotImages = new ArrayList();
		dotImages.add(dotImage1);
		dotImages.add(dotImage2);
		dotImages.add(dotImage3);
		dotImages.add(dotImage4);
		dotImages.add(dotImage5);

		autoImages.setOnItemSelectedListener(this);
		autoImages.setOnItemClickListener(this);

		//获取父类页面参数
		Intent intent = getIntent();
		// The extras are read without null checks, and getSerializableExtra returns null when a
		// key is absent, so a missing CacheAutoList or VAutoSpecInfo makes the setText calls below
		// throw.
		autoType = (AutoType)intent.getSerializableExtra("CacheAutoList");
		specInfo = (AutoSpecInfo)intent.getSerializableExtra("VAutoSpecInfo");
		this.autoTypeName = intent.getStringExtra("AutoTypeName");

		title.setText(autoType.getTypeChineseName());
		autoName.setText(autoType.getTypeChineseName()+specInfo.getSpecName());
		marketPrice.setText(specInfo.getMarketUnifyPrice()+"万(指导)");

		showLoading();	//展示数据加载动画
	}

	/**
	 * 数据加载
	 */
	private void showLoading() {
		// The dialog is kept in a package-visible field so it can be dismissed outside this
		// method. The thread starts only after show(), so the spinner is visible first.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();

		new CarHallAutoBasicParamLoadThread(this).start();
	}

	/**
	 * 填充车辆参数列表
	 */
	final void fillParamRows() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View blankView = inflater.inflate(R.layout.ui_item_param_blank, null);
		container.addView(blankView);//添加空行

		// The highlight view is added only for a non-empty list, so an empty list yields just the
		// blank row.
		if(parameters.size()>0){
			View paramV = buildHighlightParamView();
			container.addView(paramV);
		}
		// idx starts at 1 and rises only for rows actually added, so the first row gets circle b.
		// Rows 1 to 4 get b to e, and row 5 wraps to a (5 % 5 = 0).
		int idx = 1;
		for (AutoParameter param : (ArrayList<AutoParameter>)parameters) {
			// Ids 5 and 49 already appear in the highlight view, so they are skipped here.
			if (param.getAutoParameterId() == 49 || param.getAutoParameterId() == 5) {
				continue;//判断过滤车辆基本参数
			}
			View paramView = inflater.inflate(R.layout.ui_item_param_b, null);
			TextView paramCaption = (TextView)paramView.findViewById(R.id.itemparamb_tv_param);
			paramCaption.setText(param.getAutoParameterName() + "："+param.getParameterValue());//获取参照数据
			ImageView paramCircle = (ImageView)paramView.findViewById(R.id.itemparamb_imgv_circle);
			paramCircle.setImageDrawable((Drawable)circleDrawables.get(idx % 5));//添加当前行颜色Logo
			container.addView(paramView);
			idx ++;
		}
	}

	/**
	 * 添加车辆参数高亮显示
	 */
	private View buildHighlightParamView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View paramView = inflater.inflate(R.layout.ui_item_param_b2, null);
		TextView power = (TextView)paramView.findViewById(R.id.itemparamb2_tv_param);
		TextView torque = (TextView)paramView.findViewById(R.id.itemparamb2_tv_param2);
		// Scans the whole list. A missing id leaves that text view with its layout text, and a
		// repeated id keeps the last value seen.
		for (AutoParameter param : (ArrayList<AutoParameter>)parameters) {
			if (param.getAutoParameterId() == 5) {
				power.setText(param.getAutoParameterName() + "："+param.getParameterValue());
			}
			if (param.getAutoParameterId() == 49) {
				torque.setText(param.getAutoParameterName() + "："+param.getParameterValue());
			}
		}
		return paramView;
	}

	/**
	 * 加载并通过Gallery显示车辆图片
	 */
	final void loadGalleryImages() {
		// Each photo URL is the configured ImagePathWeb prefix followed by the relative path.
		// imagePaths must be non-null here.
		String imagePath = ConfigUtil.getNetConfigProperties("ImagePathWeb");
		imageItems = new ArrayList();
		for (int i = 0; i < imagePaths.length; i++) {
			imageItems.add(new AutoImageItem(this ,imagePath + imagePaths[i]));
		}

		CarHallAutoImageAdapter imageAdapter = new CarHallAutoImageAdapter(this, this, imageItems);
		// The adapter is attached to the gallery before the load task starts, and the task
		// receives that same adapter instance.
		autoImages.setAdapter(imageAdapter);

		CarHallAutoImageLoadTask loadImageTask = new CarHallAutoImageLoadTask(this, this, imageAdapter);
		loadImageTask.execute();
	}

	/**
	 * 窗体启动方法
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ui_carhall_autobasicparameter_new);

		bindViews();//绑定控件
		// Order matters: initData uses the views and the dot list that bindViews sets up.
		initData();//加载数据
	}

	protected void onDestroy() {
		// This only requests a collection from the runtime; it frees nothing by itself.
		System.gc();

		super.onDestroy();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(this, CarHallPictureViewActivity.class);
		// Passes the tapped gallery position and the spec's year id on to
		// CarHallPictureViewActivity.
		intent.putExtra("SelectedPictureIndex", position);
		intent.putExtra("AutoYearID", specInfo.getAutoYearId());
		startActivity(intent);
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The gallery position indexes the dot list directly; see highlightDot for positions past
		// 4.
		highlightDot(position);
	}

	public void onNothingSelected(AdapterView parent) {
	}

}
