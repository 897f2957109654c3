/*
 * Hosts three screens in one TabHost: a sale activity list, a maintenance plan and a service plan.
 * Radio buttons switch between them by tag and recolor their own text. onCreate sets the layout,
 * runs initViews and then initTabs, and applies the first tab's colors directly. onActivityResult
 * passes a successful result for request 0 to the activity in the current tab if it implements
 * ActivityResultListener. Pause and resume notify AppLifecycle through startCloseApp and
 * overCloseApp.
 */
package ralnono.gczx.shop4s.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import ralnono.gczx.tool.ActivityResultListener;
import ralnono.gczx.tool.AppLifecycle;

public class TabMaintainCarActivity extends TabActivity implements
        RadioButton.OnCheckedChangeListener {

    private RadioButton saleActivityRadio;
    private RadioButton maintainPlanRadio;
    private RadioButton servicePlanRadio;

    private Button toHomeButton;
    public TabHost tabHost;
    private String[] tabTitles;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * The tag is title, the indicator is the imageId drawable with an empty label, and the content
     * is intent's activity. onCheckedChanged finds tabs by these tags.
     */
    private TabSpec createTabSpec(String title, int iconId, int imageId,
                                  Intent intent) {
        TabSpec tabSpec = tabHost.newTabSpec(title);
        tabSpec.setIndicator("", getResources().getDrawable(imageId));
        return tabSpec.setContent(intent);
    }

    private void initViews() {

        saleActivityRadio = (RadioButton) findViewById(R.id.tabmaintaincar_rbtn_saleactivity);
        saleActivityRadio.setOnCheckedChangeListener(this);

        maintainPlanRadio = (RadioButton) findViewById(R.id.tabmaintaincar_rbtn_maintainplan);
        maintainPlanRadio.setOnCheckedChangeListener(this);

        servicePlanRadio = (RadioButton) findViewById(R.id.tabmaintaincar_rbtn_serviceplan);
        servicePlanRadio.setOnCheckedChangeListener(this);

        tabTitles = getResources().getStringArray(
                R.array.array_home_maintaincar_tabtitle);
        toHomeButton = (Button) findViewById(R.id.tabmaintaincar_btn_tohome);
        toHomeButton.setOnClickListener(new MaintainFinishClickListener(this));
    }

    /**
     * Colors go in radio order: sale activity, maintain plan, service plan. The selected button
     * gets WHITE.
     */
    private void setTabTextColors(int color1, int color2, int color3) {
        saleActivityRadio.setTextColor(color1);
        maintainPlanRadio.setTextColor(color2);
        servicePlanRadio.setTextColor(color3);
    }

    /**
     * Tabs are added in the order SaleActivity, MaintainPlan, ServicePlan, and the first is shown
     * at start.
     */
    private void initTabs() {
        tabHost = this.getTabHost();

        Intent saleActivityIntent = new Intent(this,
                SaleActivtyListNew2Activity.class);
        tabHost.addTab(createTabSpec("SaleActivity",
                0,
                R.drawable.img_null, saleActivityIntent));

        Intent maintainPlanIntent = new Intent(this, MaintainPlanActivity.class);
        tabHost.addTab(createTabSpec("MaintainPlan",
                0,
                R.drawable.img_null, maintainPlanIntent));

        Intent servicePlanIntent = new Intent(this, ServicePlanActivity.class);
        tabHost.addTab(createTabSpec("ServicePlan",
                0,
                R.drawable.img_null, servicePlanIntent));

    }

    private void initExtras() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 is handled, and only with RESULT_OK. Canceled results and other
        // codes are dropped after super.onActivityResult runs.
        switch (requestCode) {

            case 0:

                if (resultCode == RESULT_OK) {

                    // getCurrentActivity returns the activity embedded in the visible tab. If it
                    // does not implement ActivityResultListener, the result is not forwarded.
                    Activity currentActivity = TabMaintainCarActivity.this
                            .getLocalActivityManager().getCurrentActivity();

                    // 将结果转交给当前标签页中的 Activity
                    if (currentActivity instanceof ActivityResultListener)
                        ((ActivityResultListener) currentActivity)
                                .onTabActivityResult(requestCode, resultCode, data);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Acts only on the button becoming checked, so a button losing its check does not switch
        // tabs again. Unlike the buy-car screen, the background is not changed here.
        if (isChecked)
            switch (buttonView.getId()) {
                case R.id.tabmaintaincar_rbtn_saleactivity:

                    tabHost.setCurrentTabByTag("SaleActivity");
                    setTabTextColors(Color.WHITE, Color.BLACK, Color.BLACK);
                    break;
                case R.id.tabmaintaincar_rbtn_maintainplan:

                    tabHost.setCurrentTabByTag("MaintainPlan");
                    setTabTextColors(Color.BLACK, Color.WHITE, Color.BLACK);
                    break;
                case R.id.tabmaintaincar_rbtn_serviceplan:

                    tabHost.setCurrentTabByTag("ServicePlan");
                    setTabTextColors(Color.BLACK, Color.BLACK, Color.WHITE);
                    break;
            }

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_tab_maintaincar);

        initViews();
        initTabs();
        // Matches the SaleActivity tab that TabHost shows first, without waiting for a check
        // event.
        setTabTextColors(Color.WHITE, Color.BLACK, Color.BLACK);

        initExtras();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0, the exit prompt, is built. Other ids return null.
        switch (id) {
            case 0: {
                AlertDialog alertDialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("友情提示").setMessage("您真的要退出吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new MaintainExitDialogListener(this))
                        .setNegativeButton("取消",
                                new MaintainCancelDialogListener(this));
                alertDialog = builder.create();
                return alertDialog;
            }
            default:
                return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with overCloseApp in onResume, so AppLifecycle is told each time this screen
        // leaves and re-enters the foreground.
        AppLifecycle.getInstance().startCloseApp();
    }

    @Override
    protected void onResume() {

        super.onResume();
        AppLifecycle.getInstance().overCloseApp();
    }

}
