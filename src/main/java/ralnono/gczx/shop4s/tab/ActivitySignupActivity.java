/*
 * Signup form for the activity passed in the starting Intent. onCreate binds the form views, shows
 * the activity's name and starts LoadActivityThread behind a progress dialog. Clicks on the car
 * type, purchase time and contact time fields and on the back, home and ok buttons all go to one
 * SignupClickListener. checkInput validates the form and submit starts SubmitThread behind a new
 * progress dialog; dialog ids 0, 1 and 2 build pick lists, each handled by its own listener class.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ralnono.gczx.model.ActivityInfo;
import ralnono.gczx.tool.PhoneValidator;

public class ActivitySignupActivity extends BasicActivity {

	private TextView titleView;
	TextView carTypeView;
	EditText usernameInput;
	RadioGroup sexGroup;
	EditText phoneInput;
	EditText qqInput;
	TextView planBuyTimeView;
	EditText planCarColorInput;
	TextView contactTimeView;
	EditText noteInput;
	private Button backButton;
	private Button homeButton;
	private Button okButton;
	ActivityInfo activityInfo;
	ProgressDialog progressDialog;
	/**
	 * Items for dialog 2, so they must be set before that dialog is first shown.
	 */
	String[] choiceItems;
	ArrayList dataList;
	int selectedIndex;

	Handler handler = new SignupHandler(this);

	private View.OnClickListener clickListener = new SignupClickListener(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.activitysignup_tv_title);
		carTypeView = (TextView) findViewById(R.id.activitysignup_tv_autospec);
		carTypeView.setOnClickListener(clickListener);
		usernameInput = (EditText) findViewById(R.id.activitysignup_etxt_username);
		sexGroup = (RadioGroup) findViewById(R.id.activitysignup_rgrp_sex);
		phoneInput = (EditText) findViewById(R.id.activitysignup_etxt_userphone);
		qqInput = (EditText) findViewById(R.id.activitysignup_etxt_qq);
		planBuyTimeView = (TextView) findViewById(R.id.activitysignup_tv_planbuytime);
		planBuyTimeView.setOnClickListener(clickListener);
		planCarColorInput = (EditText) findViewById(R.id.activitysignup_etxt_plancarcolor);
		contactTimeView = (TextView) findViewById(R.id.activitysignup_tv_contacttime);
		contactTimeView.setOnClickListener(clickListener);
		noteInput = (EditText) findViewById(R.id.activitysignup_etxt_note);
		backButton = (Button) findViewById(R.id.activitysignup_btn_back);
		backButton.setOnClickListener(clickListener);
		homeButton = (Button) findViewById(R.id.activitysignup_btn_tohome);
		homeButton.setOnClickListener(clickListener);
		okButton = (Button) findViewById(R.id.activitysignup_btn_ok);
		okButton.setOnClickListener(clickListener);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows one message and
	 * returns false. Only car type, name and phone are checked. The empty test uses the raw text,
	 * so a phone made only of spaces passes it but then fails the length test (trimmed length 0).
	 * "138 0000 0000" keeps its inner spaces after trim, giving length 13, and is rejected.
	 */
	final boolean checkInput() {
		boolean flag = false;
		if (carTypeView.getText().toString().equals("")) {
			showMessage("请填写咨询车型");
		} else if (usernameInput.getText().toString().equals("")) {
			showMessage("请填写您的姓名");
		} else if (phoneInput.getText().toString().equals("")) {
			showMessage("请填写手机号码");
		} else if (phoneInput.getText().toString().trim().length() != 11
				|| !PhoneValidator.isMobileNO(phoneInput.getText().toString()
						.trim())) {
			showMessage("请正确填写11位手机号码");
		} else {
			flag = true;
		}
		return flag;
	}

	private void initData() {
		// The Intent must carry an ActivityInfo under the key "ActivityInfo"; without it
		// activityInfo is null and the next line throws a NullPointerException.
		activityInfo = (ActivityInfo) getIntent().getSerializableExtra(
				"ActivityInfo");
		titleView.setText(activityInfo.getActivityName());
		loadData();
	}

	private void loadData() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		LoadActivityThread loadActivityThread = new LoadActivityThread(this);
		loadActivityThread.start();
	}

	/**
	 * Each call creates a new dialog and thread and replaces the reference to any earlier dialog.
	 */
	final void submit() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		SubmitThread submitThread = new SubmitThread(this);
		submitThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_activity_signup);
		initViews();
		// initData needs titleView, which initViews binds.
		initData();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog alertDialog = null;
		switch (id) {
		case 0:
			// Lists 0 and 1 come from fixed string array resources.
			alertDialog = new AlertDialog.Builder(this).setTitle("选择")
					.setItems(R.array.array_planbuytime,
							new PlanBuyTimeListener(this)).create();
			break;
		case 1:
			alertDialog = new AlertDialog.Builder(this).setTitle("选择")
					.setItems(R.array.array_contacttime,
							new ContactTimeListener(this)).create();
			break;
		case 2:
			// The Activity calls onCreateDialog only once per id and then reuses the dialog, so
			// later changes to choiceItems do not reach a dialog 2 that has already been built.
			alertDialog = new AlertDialog.Builder(this).setTitle("选择")
					.setItems(choiceItems, new CarTypeListener(this)).create();
			break;
		default:
			break;
		}
		return alertDialog;
	}

}
