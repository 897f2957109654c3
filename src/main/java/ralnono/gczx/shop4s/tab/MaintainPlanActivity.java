/*
 * Collects a maintenance appointment from a form and submits it through MaintainPlanSubmitTask
 * behind a spinner. onCreate wires the views to one click listener, pre-fills the phone from
 * DataStore and sets today's date as the picker default. validateInput gates submission, the car
 * spec comes back through onTabActivityResult, and dialogs 1, 2 and 5 confirm, offer choices and
 * report success. Dialogs and the spinner use getParent(), so the activity expects to run inside a
 * parent activity.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.tool.ActivityResultListener;
import ralnono.gczx.tool.DataStore;
import ralnono.gczx.tool.PhoneValidator;

public class MaintainPlanActivity extends BasicActivity implements
		ActivityResultListener {

	EditText userNameEdit;
	RadioGroup sexGroup;
	EditText userPhoneEdit;
	EditText driveKmEdit;
	EditText noteEdit;
	private View.OnClickListener clickListener = new MaintainPlanClickListener(this);
	TextView autoSpecView;
	TextView buyCarTimeView;
	TextView planTimeView;
	TextView otherChoiceView;
	private Button okButton;
	AutoSpecInfo autoSpecInfo;
	int year;
	int month;
	int day;
	ArrayList choiceList;
	int tabIndex;
	String[] choiceItems;
	ProgressDialog progressDialog;
	LinearLayout otherChoiceLayout;
	LinearLayout requiredChoiceLayout;

	Handler planHandler = new MaintainPlanHandler(this);

	/**
	 * 判断给定的日期是否未过期（不早于当前日期）
	 */
	private boolean isNotExpired(Date date) {
		boolean notExpired = false;
		Date today = Calendar.getInstance().getTime();
		if (date.getYear() > today.getYear()) {
			notExpired = true;
		} else if (date.getYear() == today.getYear()) {
			if (date.getMonth() > today.getMonth()) {
				notExpired = true;
			} else if (date.getMonth() == today.getMonth()) {
				notExpired = date.getDate() >= today.getDate();
			}
		}
		return notExpired;
	}

	/**
	 * Clears spec, name, both date fields, note and mileage and drops autoSpecInfo; the phone and
	 * the sex selection are kept.
	 */
	final void clearForm() {
		autoSpecView.setText("");
		userNameEdit.setText("");
		planTimeView.setText("");
		buyCarTimeView.setText("");
		noteEdit.setText("");
		driveKmEdit.setText("");
		autoSpecInfo = null;
	}

	private void initViews() {
		autoSpecView = (TextView) findViewById(R.id.maintainplan_tv_autospec);
		autoSpecView.setOnClickListener(clickListener);
		userNameEdit = (EditText) findViewById(R.id.maintainplan_etxt_username);
		sexGroup = (RadioGroup) findViewById(R.id.maintainplan_rgrp_sex);
		userPhoneEdit = (EditText) findViewById(R.id.maintainplan_etxt_userphone);
		driveKmEdit = (EditText) findViewById(R.id.maintainplan_etxt_drivekm);
		buyCarTimeView = (TextView) findViewById(R.id.maintainplan_tv_buycartime);
		buyCarTimeView.setOnClickListener(clickListener);
		planTimeView = (TextView) findViewById(R.id.maintainplan_tv_plantime);
		planTimeView.setOnClickListener(clickListener);
		noteEdit = (EditText) findViewById(R.id.maintainplan_etxt_note);
		okButton = (Button) findViewById(R.id.maintainplan_btn_ok);
		okButton.setOnClickListener(clickListener);
		requiredChoiceLayout = (LinearLayout) findViewById(R.id.maintainplan_layout_requiredchoice);
		otherChoiceLayout = (LinearLayout) findViewById(R.id.maintainplan_layout_otherchoice);
		otherChoiceView = (TextView) findViewById(R.id.maintainplan_tv_otherchoice);
		otherChoiceView.setOnClickListener(clickListener);
	}

	final boolean validateInput() {
		Date planTime = null;
		// Parsing comes first; non-empty text that does not parse as yyyy-MM-dd fails with no
		// message.
		if (!TextUtils.isEmpty(planTimeView.getText())) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				planTime = df.parse(planTimeView.getText().toString());
			} catch (Exception e) {
				return false;
			}
		}

		// The empty plan-time check returns before isNotExpired, so planTime is never null when
		// tested.
		if (userPhoneEdit.getText().toString().equals("")) {
			showMessage("请填写联系电话");
			return false;
		} else if (planTimeView.getText().toString().equals("")) {
			showMessage("请填写预约时间");
			return false;
		} else if (userPhoneEdit.getText().toString().trim().length() != 11 || !PhoneValidator.isMobileNO(userPhoneEdit.getText().toString().trim())) {
			showMessage("请正确填写11位手机号码");
			return false;
		} else if (!isNotExpired(planTime)) {
			showMessage("预约时间已过期，请重新选择");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 加载保存的预约电话
	 */
	private void loadPlanPhone() {
		// setDefaultDate runs here, so year, month and day are set before any date picker is
		// built.
		String initUserPhone = (String) DataStore.getInstance(
				getApplicationContext()).getData(
				"PlanPhone", String.class);
		userPhoneEdit.setText(initUserPhone);
		setDefaultDate();
	}

	final void submitPlan() {
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		new MaintainPlanSubmitTask(this).start();
	}

	/**
	 * 创建时间选择对话框
	 */
	private DatePickerDialog createDatePicker(TextView planTimeView) {
		// Opens on the stored year, month and day, and its listener gets the TextView passed in as
		// the place for the chosen date.
		DatePickerDialog datePicker = new DatePickerDialog(getParent(),
				new MaintainPlanDateSetListener(this, planTimeView), year, month, day);
		return datePicker;
	}

	// 供同包的监听器调用
	static DatePickerDialog createDatePickerDialog(MaintainPlanActivity activity, TextView dateView) {
		return activity.createDatePicker(dateView);
	}

	private void setDefaultDate() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		// Calendar months are 0-based, matching what DatePickerDialog expects.
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_maintainplan);
		initViews();
		loadPlanPhone();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder;
		// Managed dialogs are built once per id and then reused, so the phone in dialog 1 and
		// choiceItems in dialog 2 are read when each is first shown.
		switch (id) {
		case 1:
			builder = new AlertDialog.Builder(getParent())
			.setTitle("友情提示")
			.setMessage(
					"确认用" + userPhoneEdit.getText().toString() + "该号码提交预约？")
			.setCancelable(false)
			.setPositiveButton("确定", new MaintainPlanConfirmListener(this))
			.setNegativeButton("取消", new MaintainPlanDismissListener(this));
			dialog = builder.create();
			break;
		case 2:
			builder = new AlertDialog.Builder(getParent()).setTitle("选择").setItems(
					choiceItems, new MaintainPlanItemSelectListener(this));
			dialog = builder.create();
			break;
		case 5:

			builder = new AlertDialog.Builder(getParent()).setMessage(
					"提交成功！" + "\n" + "请等待工作人员来电确认具体预约时间，"
							+ "非工作时间预约，可能会造成不能及时与您联系确认，"
							+ "给您带来不便，敬请谅解。").setCancelable(false).setPositiveButton("确定",
					new MaintainPlanDismissDialogListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard for each of the four edit fields when the form leaves the
		// screen.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				userNameEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				userPhoneEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				noteEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				driveKmEdit.getWindowToken(), 0);
	}

	@Override
	public void onTabActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 0 with RESULT_OK is handled; the spec arrives as "VAutoSpecInfo" and its
		// display text as "AutoName".
		if (requestCode == 0 && resultCode == RESULT_OK) {
			autoSpecInfo = (AutoSpecInfo) data
					.getSerializableExtra("VAutoSpecInfo");
			String autoSpecString = data.getStringExtra("AutoName");
			autoSpecView.setText(autoSpecString);
		}
	}
}
