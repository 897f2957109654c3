/*
 * Hosts three list screens in one TabHost and lets a row of three radio buttons choose which one
 * shows. onCreate sets the layout, wires the radio buttons and the home button in initViews, and
 * then builds the tabs in initTabs. onCheckedChanged reads tabHost, so it relies on initTabs
 * having run. Each check switches the tab by tag, shows the chosen radio's text in white and the
 * others in black, and swaps the host background. Pause and resume call AppLifecycle's
 * startCloseApp and overCloseApp, and dialog id 0 builds an exit confirmation.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import ralnono.gczx.tool.AppLifecycle;

public class TabBuyCarActivity extends TabActivity implements
		RadioButton.OnCheckedChangeListener {

	private RadioButton carHallRadio;
	private RadioButton hotSaleRadio;
	private RadioButton activityRadio;

	private Button toHomeButton;
	public TabHost tabHost;
	@SuppressWarnings("unused")
	private int currentTab = 0;
	private String[] tabTitles;

	/**
	 * Builds a tab whose tag is title, whose indicator is the imageId drawable with an empty
	 * label, and whose content is the activity started by intent. The tag is the string that
	 * onCheckedChanged later passes to setCurrentTabByTag.
	 */
	private TabSpec createTabSpec(String title, int iconId, int imageId,
			Intent intent) {
		TabSpec tabSpec = tabHost.newTabSpec(title);
		tabSpec.setIndicator("", getResources().getDrawable(imageId));
		return tabSpec.setContent(intent);
	}

	private void initViews() {
		carHallRadio = (RadioButton) findViewById(R.id.tabbuycar_rbtn_carhall);
		carHallRadio.setOnCheckedChangeListener(this);
		hotSaleRadio = (RadioButton) findViewById(R.id.tabbuycar_rbtn_hotsale);
		hotSaleRadio.setOnCheckedChangeListener(this);
		activityRadio = (RadioButton) findViewById(R.id.tabbuycar_rbtn_activity);
		activityRadio.setOnCheckedChangeListener(this);

		tabTitles = getResources().getStringArray(
				R.array.array_home_buycar_tabtitle);
		toHomeButton = (Button) findViewById(R.id.tabbuycar_btn_tohome);
		toHomeButton.setOnClickListener(new BuyCarToHomeListener(this));
	}

	/**
	 * Colors are applied in radio order: car hall, hot sale, activity. Callers pass WHITE for the
	 * selected button and BLACK for the other two.
	 */
	private void setTabTextColors(int color1, int color2, int color3) {
		carHallRadio.setTextColor(color1);
		hotSaleRadio.setTextColor(color2);
		activityRadio.setTextColor(color3);
	}

	/**
	 * Tabs are added in the order CarHall, HotSale, Activity, so their indexes 0, 1 and 2 match
	 * the currentTab values set in onCheckedChanged. The first tab added is the one shown at
	 * start.
	 */
	private void initTabs() {
		tabHost = this.getTabHost();

		Intent carHallIntent = new Intent(this, CarHallListNewActivity.class);
		tabHost.addTab(createTabSpec("CarHall",
				0, R.drawable.img_null,
				carHallIntent));

		Intent hotSaleIntent = new Intent(this, HotSaleListNew2Activity.class);
		tabHost.addTab(createTabSpec("HotSale",
				0, R.drawable.img_null,
				hotSaleIntent));

		Intent activityIntent = new Intent(this, ActivityListNewActivity.class);
		tabHost.addTab(createTabSpec("Activity",
				0, R.drawable.img_null,
				activityIntent));
	}

	private void initExtras() {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button is acted on. If the buttons share a group, the button
		// losing its check also fires with false, and skipping that event means each switch runs
		// once.
		if (isChecked)
			switch (buttonView.getId()) {
			case R.id.tabbuycar_rbtn_carhall:
				tabHost.setCurrentTabByTag("CarHall");
				setTabTextColors(Color.WHITE, Color.BLACK, Color.BLACK);
				// Only CarHall uses draw_bg_callhall; HotSale and Activity share draw_bg_v3.
				tabHost.setBackgroundResource(R.drawable.draw_bg_callhall);
				currentTab = 0;
				break;
			case R.id.tabbuycar_rbtn_hotsale:
				tabHost.setCurrentTabByTag("HotSale");
				setTabTextColors(Color.BLACK, Color.WHITE, Color.BLACK);
				tabHost.setBackgroundResource(R.drawable.draw_bg_v3);
				currentTab = 1;
				break;
			case R.id.tabbuycar_rbtn_activity:
				tabHost.setCurrentTabByTag("Activity");
				setTabTextColors(Color.BLACK, Color.BLACK, Color.WHITE);
				tabHost.setBackgroundResource(R.drawable.draw_bg_v3);
				currentTab = 2;
				break;
			}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_tab_buycar);

		initViews();
		initTabs();
		// Applies the CarHall look directly, without a check event, to match the first tab that
		// TabHost shows by default.
		setTabTextColors(Color.WHITE, Color.BLACK, Color.BLACK);
		tabHost.setBackgroundResource(R.drawable.draw_bg_callhall);
		initExtras();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a dialog, the exit prompt. Any other id returns null, so showDialog
		// with that id shows nothing.
		switch (id) {
		case 0: {
			AlertDialog alertDialog;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("友情提示").setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new BuyCarExitConfirmListener(this))
					.setNegativeButton("取消", new BuyCarExitCancelListener(this));
			alertDialog = builder.create();
			return alertDialog;
		}
		default:
			return null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with overCloseApp in onResume, so AppLifecycle is told each time this screen
		// leaves and returns to the foreground.
		AppLifecycle.getInstance().startCloseApp();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLifecycle.getInstance().overCloseApp();
	}

}
