/*
 * Lists every parameter of one vehicle spec, grouped under a heading for each parameter type.
 * onCreate inflates the layout and binds the title, buttons and container. initData then reads the
 * spec and type name from the intent, sets the title, and shows a spinner while
 * CarHallAutoParameterLoadThread runs with this activity. fillParameterList is package-visible and
 * expects parameters to be filled already. It groups them by type id and appends one heading row
 * per type plus one colored row per parameter.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ralnono.gczx.model.AutoParameter;
import ralnono.gczx.model.AutoSpecInfo;

public class CarHallAutoParameterNewActivity extends BasicActivity {

	/* 变量设置 */	
	private TextView title;
	private Button btnBack;		//返回
	private Button btnToHome;	//回到首页
	private LinearLayout container;	//动态显示车辆参数列表

	AutoSpecInfo specInfo;
	/**
	 * Raw AutoParameter list; nothing here assigns it, so it must be set before fillParameterList
	 * runs.
	 */
	ArrayList parameters;	//车辆具体参数
	/**
	 * Maps each type id to that type's parameters in their original order. It stays null when
	 * parameters is null or empty.
	 */
	private HashMap parametersByType;
	private ArrayList circleDrawables;

	ProgressDialog loadingDialog;

	Handler handler = new CarHallAutoParameterHandler(this);

	private View.OnClickListener clickListener = new CarHallAutoParameterClickListener(this);

	/**
	 * 绑定(加载控件)方法
	 */
	private void bindViews() {
		title = (TextView)findViewById(R.id.carhallautoparameternew_tv_title);
		btnBack = (Button)findViewById(R.id.carhallautoparameternew_btn_back);
		btnBack.setOnClickListener(clickListener);
		btnToHome = (Button)findViewById(R.id.carhallautoparameternew_btn_tohome);
		btnToHome.setOnClickListener(clickListener);
		container = (LinearLayout)findViewById(R.id.carhallautoparameternew_layout_container);
	}

	/**
	 * 初始化车辆参数
	 */
	private void initData() {
		
		//加载列表左侧配置
		circleDrawables = new ArrayList();
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));

		specInfo = (AutoSpecInfo)getIntent().getSerializableExtra("VAutoSpecInfo");
		// A missing AutoTypeName extra yields null, and the title then begins with the text null.
		String autoTypeName = getIntent().getStringExtra("AutoTypeName");

		title.setText(autoTypeName + "参数配置");

		showLoading();	//加载动画
	}

	/**
	 * 加载数据
	 */
	private void showLoading() {
		// Kept in a package-visible field so the dialog can be dismissed once loading ends
		// elsewhere. The thread starts only after the spinner is shown.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();
		new CarHallAutoParameterLoadThread(this).start();
	}

	private void groupParametersByType() {
		if (parameters != null && parameters.size() > 0) {
			parametersByType = new HashMap();
			ArrayList parametersOfType = null;
			for (AutoParameter param : (ArrayList<AutoParameter>)parameters) {
				// The first parameter of a type creates that type's list and later ones append to
				// it, so order within a type follows the input. For example, types 1, 2, 1 give
				// {1:[p1,p3], 2:[p2]}.
				if (!parametersByType.containsKey(param.getAutoParameterTypeId())) {
					parametersOfType = new ArrayList();
					parametersOfType.add(param);
					parametersByType.put(param.getAutoParameterTypeId(), parametersOfType);
				} else {
					parametersOfType = (ArrayList)parametersByType.get(param.getAutoParameterTypeId());
					parametersOfType.add(param);//填充显示数据
				}
			}
		}
	}

	/**
	 * 填充显示车辆参数数据列表
	 */
	final void fillParameterList() {
		groupParametersByType();

		// When there were no parameters, nothing is added, not even the blank row.
		if (parametersByType != null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View blankView = inflater.inflate(R.layout.ui_item_param_blank, null);
			container.addView(blankView);

			// HashMap iteration order is unspecified, so type sections need not follow input order
			// or id order.
			Iterator it = parametersByType.keySet().iterator();
			while (it.hasNext()) {
				ArrayList parametersOfType = (ArrayList)parametersByType.get(it.next());

        		View typeView = inflater.inflate(R.layout.ui_item_param_t, null);
        		TextView typeCaption = (TextView)typeView.findViewById(R.id.itemparamt_tv_paramtype);
        		// Every grouped list holds at least one element, so the first one supplies the
        		// section's type name.
        		typeCaption.setText(((AutoParameter)parametersOfType.get(0)).getAutoParameterTypeName());
        		container.addView(typeView);

        		for (AutoParameter parameter : (ArrayList<AutoParameter>)parametersOfType) {
        			View paramView = inflater.inflate(R.layout.ui_item_param_b, null);

        			TextView paramCaption = (TextView)paramView.findViewById(R.id.itemparamb_tv_param);
        			paramCaption.setText(parameter.getAutoParameterName() + "："+parameter.getParameterValue());

        			ImageView paramCircle = (ImageView)paramView.findViewById(R.id.itemparamb_imgv_circle);
        			// The color depends on position within the type: positions 0 to 4 use circles
        			// a to e, and position 5 wraps to a. indexOf scans from the start and matches
        			// by equals, so equal entries share the color of the first match.
        			paramCircle.setImageDrawable((Drawable)circleDrawables.get(parametersOfType.indexOf(parameter) % 5));

        			container.addView(paramView);
        		}
        	}
		}
	}

	/* 父类方法 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ui_carhall_autoparameter_new);

		// initData calls setText on the title, so bindViews has to run first.
		bindViews();//绑定数据
		initData();//初始化数据加载
	}
}
