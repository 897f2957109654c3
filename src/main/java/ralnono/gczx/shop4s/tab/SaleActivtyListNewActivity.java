/*
 * Backs a ListView of hot sales, with an item-click listener, a scroll listener and a loading
 * footer whose button has its own click listener. initData loads five circle icons and then either
 * shows a spinner and starts SaleListNewLoadThread, or reads dataList from dbHelper.query(3) and
 * posts messages 1 and 2 to the handler. Paging state and allLoaded are package-private fields,
 * and the handler, thread and listeners are each constructed with this activity.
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

public class SaleActivtyListNewActivity extends BasicActivity {
    ListView listView;
    /**
     * Starts empty when online; offline it is the list returned by dbHelper.query(3).
     */
    ArrayList dataList;
    ProgressDialog progressDialog;
    EnterpriseService enterpriseService;
    View footerView;
    Button loadingButton;
    SaleActivityAdapter adapter;
    ArrayList circleDrawables;

    private final int initialPage = 1;
    int pageIndex = 0;
    int pageSize = 8;
    int totalCount;
    int footerVisibility = View.GONE;
    int page = initialPage;

    /**
     * Set once every sale is loaded, so the scroll listener asks for the footer to go.
     */
    boolean allLoaded = false;

    /**
     * Created at field initialisation, so it exists before initData posts messages to it.
     */
    Handler handler = new SaleListNewHandler(this);

    private View.OnClickListener footerClickListener = new SaleLoadingClickListener(this);
    private AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new SaleDetailItemClickListener(
            this);

    // Remaining whole days until the end date; 0 once expired, at least 1 otherwise
    int daysUntil(Date end) {
        Date now = Calendar.getInstance().getTime();
        long difference = end.getTime() - now.getTime();
        int days;
        if (difference < 0) {
            days = 0;
        } else {
            // Integer division drops partial days: 50 hours gives 2, and 5 hours gives 0, which
            // becomes 1 below.
            days = (int) (difference / (24 * 60 * 60 * 1000));
            if (days == 0) {
                days = 1;
            }
        }
        return days;
    }

    void loadData(boolean loadMore) {
        // The spinner is attached to getParent(), so this screen must run inside a parent
        // activity. loadMore is passed to SaleListNewLoadThread unchanged.
        progressDialog = new ProgressDialog(getParent());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources()
                .getString(R.string.loading));
        progressDialog.show();
        new SaleListNewLoadThread(this, loadMore).start();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.saleactivitylistnew_lv_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        // Inflated once with no parent. This class never adds it to listView; it only wires the
        // button inside it.
        footerView = getLayoutInflater().inflate(R.layout.ui_cell_moreloading,
                null);
        loadingButton = (Button) footerView.findViewById(R.id.cell_loading);
        loadingButton.setOnClickListener(footerClickListener);
    }

    private void initData() {
        circleDrawables = new ArrayList();
        circleDrawables.add(getResources().getDrawable(
                R.drawable.img_circle_a));
        circleDrawables.add(getResources().getDrawable(
                R.drawable.img_circle_b));
        circleDrawables.add(getResources().getDrawable(
                R.drawable.img_circle_c));
        circleDrawables.add(getResources().getDrawable(
                R.drawable.img_circle_d));
        circleDrawables.add(getResources().getDrawable(
                R.drawable.img_circle_e));

        if (LingApplication.isHavNetWork()) {
            enterpriseService = new EnterpriseService();
            dataList = new ArrayList();
            loadData(false);
        } else {
            // On this path enterpriseService stays null and no spinner is shown.
            dataList = (ArrayList) dbHelper.query(3);
            handler.sendEmptyMessage(1);
            // Both messages go to the same handler queue, so 1 is handled before 2.
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_saleactivity_list_new);
        // initViews runs first so listView and footerView exist before initData starts loading or
        // posts messages.
        initViews();
        initData();
    }
}
