/*
 * Collects a service appointment (vehicle spec, name, sex, phone, date and note) and then confirms
 * and submits it. onCreate wires the clickable views to one ServicePlanClickListener. It also
 * prefills the phone from DataStore and sets year, month and day to today for the date picker.
 * validateInput checks the phone and date and shows the first problem it finds, and submit shows a
 * spinner and starts ServicePlanSubmitThread. Dialog 1 asks the user to confirm the phone number,
 * dialog 5 reports success, and the vehicle spec arrives through onTabActivityResult.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import java.util.Calendar;
import java.util.Date;

import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.tool.ActivityResultListener;
import ralnono.gczx.tool.DataStore;
import ralnono.gczx.tool.PhoneValidator;

public class ServicePlanActivity extends BasicActivity
        implements ActivityResultListener {
    EditText nameEdit;
    RadioGroup sexGroup;
    EditText phoneEdit;
    TextView planTimeView;
    EditText noteEdit;
    private Button okButton;
    TextView otherChoiceView;
    LinearLayout requiredLayout;
    LinearLayout otherLayout;
    private TextView autoSpecView;

    /**
     * Start values for the date picker, set to today by initDate. The month is zero-based as
     * Calendar.MONTH returns it, which is the form DatePickerDialog takes.
     */
    int year, month, day;
    AutoSpecInfo autoSpec;
    ProgressDialog progressDialog;

    Handler handler = new ServicePlanHandler(this);

    private View.OnClickListener clickListener = new ServicePlanClickListener(this);

    /**
     * Returns the dialog without showing it. The picked date goes to a DatePickListener bound to
     * statusView.
     */
    DatePickerDialog showDatePicker(TextView statusView) {
        return new DatePickerDialog(getParent(),
                new DatePickListener(this, statusView), year, month, day);
    }

    /**
     * Compares year, then month, then day of month, ignoring time of day, so any time today counts
     * as not past. Both sides use the same Date getters, so their offsets cancel out.
     */
    private boolean isNotPast(Date date) {
        Date now = Calendar.getInstance().getTime();
        return (date.getYear() > now.getYear())
                || (date.getYear() == now.getYear() && (date.getMonth() > now
                        .getMonth() || (date.getMonth() == now.getMonth() && date
                                .getDate() >= now.getDate())));
    }

    /**
     * Phone and sex are left as they are, so the prefilled phone survives a reset. autoSpec is
     * dropped along with its label.
     */
    final void clearForm() {
        autoSpecView.setText("");
        nameEdit.setText("");
        planTimeView.setText("");
        noteEdit.setText("");
        autoSpec = null;
    }

    private void initViews() {
        autoSpecView = (TextView) findViewById(R.id.serviceplan_tv_autospec);
        autoSpecView.setOnClickListener(clickListener);
        nameEdit = (EditText) findViewById(R.id.serviceplan_etxt_username);
        sexGroup = (RadioGroup) findViewById(R.id.serviceplan_rgrp_sex);
        phoneEdit = (EditText) findViewById(R.id.serviceplan_etxt_userphone);
        planTimeView = (TextView) findViewById(R.id.serviceplan_tv_plantime);
        planTimeView.setOnClickListener(clickListener);
        noteEdit = (EditText) findViewById(R.id.serviceplan_etxt_note);
        requiredLayout = (LinearLayout) findViewById(R.id.serviceplan_layout_requiredchoice);
        otherLayout = (LinearLayout) findViewById(R.id.serviceplan_layout_otherchoice);
        okButton = (Button) findViewById(R.id.serviceplan_btn_ok);
        okButton.setOnClickListener(clickListener);
        otherChoiceView = (TextView) findViewById(R.id.serviceplan_tv_otherchoice);
        otherChoiceView.setOnClickListener(clickListener);
    }

    final boolean validateInput() {
        Date date = null;
        // Parses only when a time is shown. A parse failure returns false without showing any
        // message.
        if (!TextUtils.isEmpty(planTimeView.getText())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.parse(planTimeView.getText().toString());
            } catch (Exception ex) {
                return false;
            }
        }
        // Checks run in order and only the first failure is shown: empty phone, empty time, bad
        // mobile number, then past date.
        boolean flag = true;
        if (phoneEdit.getText().toString().equals("")) {
            flag = false;
            showMessage("请填写联系电话");
        } else if (planTimeView.getText().toString().equals("")) {
            flag = false;
            showMessage("请填写预约时间");
        } else if (!(phoneEdit.getText().toString().trim().length() == 11 && PhoneValidator
                .isMobileNO(phoneEdit.getText().toString().trim()))) {
            flag = false;
            showMessage("请正确填写11位手机号码");
        } else if (!isNotPast(date)) {
            flag = false;
            showMessage("预约时间已过期，请重新选择");
        }
        return flag;
    }

    private void loadPhone() {
        DataStore ds = DataStore.getInstance(getApplicationContext());
        // Prefills the field with the phone stored under "PlanPhone". initDate is called from here
        // during start-up.
        String phone = (String) ds.getData("PlanPhone",String.class);
        phoneEdit.setText(phone);
        initDate();
    }

    /**
     * The spinner attaches to getParent(). validateInput is not called inside this method.
     */
    final void submit() {
        progressDialog = new ProgressDialog(getParent());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources()
                .getString(R.string.loading));
        progressDialog.show();
        new ServicePlanSubmitThread(this).start();
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_serviceplan);
        initViews();
        // Needs initViews to have run first, because it writes into phoneEdit.
        loadPhone();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog rtn = null;
        // Ids other than 1 and 5 return null.
        switch (id) {
            case 1:
                AlertDialog.Builder confirm = new AlertDialog.Builder(
                        getParent());
                // The message includes the phone text as read when this dialog is built.
                confirm.setTitle("友情提示")
                        .setMessage(
                                "确认用" + phoneEdit.getText().toString() + "该号码提交预约？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ConfirmPositiveListener(this))
                        .setNegativeButton("取消", new ConfirmNegativeListener(this));
                rtn = confirm.create();
                break;
            case 5:
                AlertDialog.Builder messageBuilder = new AlertDialog.Builder(
                        getParent());
                messageBuilder
                        .setMessage(
                                "提交成功！\n请等待工作人员来电确认具体预约时间，非工作时间预约，可能会造成不能及时与您联系确认，给您带来不便，敬请谅解。")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ServicePlanSuccessListener(this));
                rtn = messageBuilder.create();
                break;
        }
        return rtn;
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard for each of the three text fields when the screen pauses.
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(noteEdit.getWindowToken(), 0);
    }

    @Override
    public void onTabActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with RESULT_OK is used: it stores the spec from "VAutoSpecInfo" and shows
        // the "AutoName" text. Any other result is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            autoSpec = (AutoSpecInfo) data.getSerializableExtra("VAutoSpecInfo");
            String autoName = data.getStringExtra("AutoName");
            autoSpecView.setText(autoName);
        }
    }
}
