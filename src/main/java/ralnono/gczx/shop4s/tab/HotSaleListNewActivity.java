/*
 * Shows a paged list of hot-sale entries, filled from EnterpriseService when LingApplication
 * reports a network and from the local database otherwise. onCreate wires views and listeners
 * first, then initData picks the source: online it starts a HotSaleLoadThread behind a spinner,
 * offline it reads cached rows and posts messages 1 and 2 to the handler. The list and paging
 * state sit in package-private fields that the same-package helpers given this activity can reach.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ralnono.gczx.service.EnterpriseService;

/**
 * 新的热点关注界面布局使用该类
 */
public class HotSaleListNewActivity extends BasicActivity {

	ListView listView;
	HotSaleAdapter adapter;
	ProgressDialog progressDialog;
	ArrayList hotSaleList;
	EnterpriseService enterpriseService;
	private final int startPage = 1;
	int pageIndex = 0;
	int pageSize = 8;
	int page = 1;
	int totalCount;
	View footerView;
	private Button loadingButton;
	ArrayList circleDrawables;
	boolean allLoaded = false;

	/**
	 * Field initializers run at construction, so the handler and all three listeners exist before
	 * initViews registers them, including itemClickListener declared further down.
	 */
	Handler handler = new HotSaleListHandler(this);

	private AbsListView.OnScrollListener scrollListener = new HotSaleListScrollListener(this);

	private View.OnClickListener loadingClickListener = new LoadingClickListener(this);

	/**
	 * Truncates the millisecond gap to whole days and raises a part-day to 1; past dates give 0.
	 * For example 10 hours ahead truncates to 0 and becomes 1, 36 hours gives 1, 50 hours gives 2.
	 */
	int getRemainDays(Date endBegin) {
		Date today = Calendar.getInstance().getTime();
		long distance = endBegin.getTime() - today.getTime();
		int remainDays;
		if (distance < 0) {
			remainDays = 0;
		} else {
			remainDays = (int) (distance / (1000 * 60 * 60 * 24));
			if (remainDays == 0) {
				remainDays = 1;
			}
		}
		return remainDays;
	}

	void loadData(boolean loadMore) {
		// The dialog takes getParent() as its context, so this activity is expected to run
		// embedded in a parent activity.
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		new HotSaleLoadThread(this, loadMore).start();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.hotsalelistnew_lv_list);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
		// Inflated without a parent, so its layout params are not resolved against a container.
		footerView = getLayoutInflater().inflate(R.layout.ui_cell_moreloading,
				null);
		loadingButton = (Button) footerView
				.findViewById(R.id.cell_loading);
		loadingButton.setOnClickListener(loadingClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new HotSaleItemClickListener(this);

	private void initData() {
		circleDrawables = new ArrayList();
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));
		if (LingApplication.isHavNetWork()) {
			enterpriseService = new EnterpriseService();
			hotSaleList = new ArrayList();
			loadData(false);
		} else {
			// Offline the list comes from the database query and enterpriseService stays unset.
			hotSaleList = (ArrayList) dbHelper.query(2);
			handler.sendEmptyMessage(1);
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_hotsale_list_new);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
