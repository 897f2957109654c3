/*
 * Lists activities page by page, fetched on a background thread when the network is up or read
 * from the local database when it is not. The package-private fields (dataList, pageSize,
 * currentPage, allLoaded, progressDialog) are the state shared with the handler, thread and
 * listener classes of this package. A footer view with a load button is inflated for fetching
 * more, and taps on list items go to ActivityItemClickListener.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ralnono.gczx.service.EnterpriseService;

public class ActivityListNewActivity extends BasicActivity {

	EnterpriseService dao = new EnterpriseService();
	ProgressDialog progressDialog;
	FrameLayout nullLayout;
	View footerView;
	private Button loadingButton;
	ListView listView;
	ActivityListAdapter adapter;
	ArrayList dataList;
	ArrayList drawables;
	private int pageIndex = 0;
	/**
	 * Paging starts at page 1 with 8 items per page.
	 */
	int pageSize = 8, currentPage = 1;
	boolean allLoaded = false;
	Handler handler = new ActivityListHandler(this);

	private View.OnClickListener footerClickListener = new FooterClickListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new ActivityItemClickListener(
			this);

	void loadData(boolean loadMore) {
		// The dialog is built on getParent(), so this activity expects to be hosted inside another
		// activity. A new dialog replaces the field on every call, so only the latest one stays
		// reachable for dismissal.
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		LoadDataThread loadDataThread = new LoadDataThread(this, loadMore);
		loadDataThread.start();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.activitylistnew_lv_list);
		listView.setOnItemClickListener(itemClickListener);
		nullLayout = (FrameLayout) findViewById(R.id.activitylistnew_layout_null);
		footerView = getLayoutInflater().inflate(R.layout.ui_cell_moreloading,
				null);
		loadingButton = (Button) footerView.findViewById(R.id.cell_loading);
		loadingButton.setOnClickListener(footerClickListener);
		// Starts empty so that the list exists before the first result arrives; the offline path
		// replaces it with the database rows.
		dataList = new ArrayList();
	}

	private void initData() {
		// Five circle drawables, kept in the order a to e.
		drawables = new ArrayList();
		drawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_e));

		if (LingApplication.isHavNetWork()) {
			loadData(false);
		} else {
			// offline: show the activities cached in the local database
			dataList = (ArrayList) dbHelper.queryActivity();
			// Instead of starting a thread, messages 0 and then 1 are queued in that order on
			// handler, which handles them later from its message queue.
			handler.sendEmptyMessage(0);
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_activity_list_new);
		initViews();
		// initData relies on the views, the list and the handler being ready, so it runs after
		// initViews.
		initData();
	}

}
