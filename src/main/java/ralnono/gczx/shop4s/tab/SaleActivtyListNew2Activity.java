/*
 * Builds a scrolling list of hot-sale rows, one inflated view per sale, and opens a detail screen
 * for a tapped row. onCreate runs initViews and then initData. initData loads five circle icons
 * and then either shows a spinner and starts SaleListLoadThread, or takes the sales from
 * dbHelper.query(3) and posts message 1 to the handler. getView picks a row layout by whether the
 * sale has a picture, writes the position into the row, and fills in the title, publish date and
 * remaining days. The paging fields are package-private, and the handler, thread and listeners are
 * each constructed with this activity.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.ImageLoader;

/**
 * Lists hot sales as rows inflated into dataLayout inside a ScrollView. With a network connection
 * it loads through a background thread; without one it reads saleList from dbHelper and sends
 * handler message 1.
 */
public class SaleActivtyListNew2Activity extends BasicActivity {
    LinearLayout dataLayout;
    /**
     * openSaleDetail looks a sale up by row index, so a row's position must match its index here.
     * The list starts empty when online; offline it is the same list object as hotSales.
     */
    ArrayList<HotSale> saleList;
    /**
     * Assigned only on the offline path, where it shares saleList's list.
     */
    ArrayList hotSales;
    ProgressDialog progressDialog;
    ScrollView scrollView;
    FrameLayout nullLayout;
    EnterpriseService service;
    Button moreButton;

    /**
     * Holds the five circle icons in order a to e. getView indexes into it, so initData must fill
     * it before any row is built.
     */
    private ArrayList circleDrawables;

    /**
     * Paging starts with page at 1 while pageIndex starts at 0, and footerVisibility starts as
     * GONE.
     */
    private final int initialPage = 1;
    int pageIndex = 0;
    int pageSize = 8;
    int totalCount;
    int footerVisibility = View.GONE;
    int page = initialPage;

    /**
     * Created during field initialisation, so it already exists when initData sends it message 1.
     */
    Handler handler = new SaleListHandler(this);

    private View.OnClickListener itemClickListener = new SaleItemClickListener(this);
    private View.OnClickListener itemWithPicClickListener = new SaleItemWithPicClickListener(this);

    // Remaining whole days until the end date; 0 once expired, at least 1 otherwise
    private int daysUntil(Date end) {
        Date now = Calendar.getInstance().getTime();
        long difference = end.getTime() - now.getTime();
        int days;
        if (difference < 0) {
            days = 0;
        } else {
            // Integer division drops partial days: 36 hours left gives 1, and 20 hours gives 0,
            // which is raised to 1 below. An end time equal to now also lands here and shows 1.
            days = (int) (difference / (24 * 60 * 60 * 1000));
            if (days == 0) {
                days = 1;
            }
        }
        return days;
    }

    /**
     * Inflates a new row and a new holder on every call, with no recycling. The position passed in
     * is shown in idView and also selects the circle icon.
     */
    final View getView(HotSale sale, int position) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(this);
        SaleViewHolder holder = new SaleViewHolder(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Rows with a picture use the layout that has picView and the click listener for picture
        // rows. The same test repeats below, so picView is only touched when it was looked up.
        if (sale.getHotSalePic() != null) {
            view = inflater.inflate(R.layout.ui_item_hotsale_new_withpic, null);
            holder.idView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_id);
            holder.iconView = (ImageView) view.findViewById(R.id.itemhotsalenewwithpic_imgv_cl);
            holder.titleView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_title);
            holder.remainDaysView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_remaindays);
            holder.publishTimeView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_publishtime);
            holder.descHeadView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_desch);
            holder.descFootView = (TextView) view.findViewById(R.id.itemhotsalenewwithpic_tv_descf);
            holder.picView = (ImageView) view.findViewById(R.id.itemhotsalenewwithpic_imgv_newspic);
            view.setOnClickListener(itemWithPicClickListener);
        } else {
            view = inflater.inflate(R.layout.ui_item_hotsale_new, null);
            holder.idView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_id);
            holder.iconView = (ImageView) view.findViewById(R.id.itemhotsalenew_imgv_cl);
            holder.titleView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_title);
            holder.remainDaysView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_remaindays);
            holder.publishTimeView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_publishtime);
            holder.descHeadView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_desch);
            holder.descFootView = (TextView) view.findViewById(R.id.itemhotsalenew_tv_descf);
            view.setOnClickListener(itemClickListener);
        }
        holder.idView.setText(String.valueOf(position));
        if (sale.getHotSalePic() != null) {
            String picPath = sale.getHotSalePic();
            // A path without "http:" or "https:" is treated as relative and prefixed with the
            // ImagePathWeb setting. Anything containing either is used unchanged.
            String picUrl = !picPath.contains("http:") && !picPath.contains("https:") ? new StringBuilder(String.valueOf(ConfigUtil.getNetConfigProperties("ImagePathWeb")))
                    .append(picPath).toString() : picPath;
            ImageLoader asyncImageLoader = new ImageLoader();
            // Each row gets its own ImageLoader, which loads the picture into picView and reports
            // through SaleImageCallback.
            asyncImageLoader.loadDrawable(holder.picView, picUrl, new SaleImageCallback(this));
        }
        // Icons cycle every five rows: position 7 gets index 2, the third circle.
        holder.iconView.setImageDrawable((Drawable) circleDrawables.get(position % 5));
        holder.titleView.setText(sale.getHotSaleTitle());
        holder.publishTimeView.setText(sdf.format(sale.getPublishDate()));
        int remainDays = daysUntil(sale.getHotSaleEndDate());
        // A result of zero from daysUntil means expired. The count is replaced by an expired
        // label, and the day unit is dropped from the foot text.
        if (remainDays == 0) {
            holder.descHeadView.setText("此优惠");
            holder.descFootView.setText(" | ");
            holder.remainDaysView.setText("已过期");
        } else {
            holder.descHeadView.setText("此优惠还剩");
            holder.descFootView.setText("天 | ");
            holder.remainDaysView.setText(String.valueOf(remainDays));
        }
        return view;
    }

    /**
     * Passes the sale at index as a Serializable extra under "HotSale", so index must be a valid
     * position in saleList.
     */
    void openSaleDetail(int index) {
        Intent intent = new Intent();
        intent.setClass(this, SaleActivityDetailActivity.class);
        intent.putExtra("HotSale", (Serializable) saleList.get(index));
        startActivity(intent);
    }

    /**
     * The spinner is attached to getParent(), so this activity must run inside a parent activity.
     * isMore goes to SaleListLoadThread unchanged, and progressDialog is replaced on every call.
     */
    void loadData(boolean isMore) {
        progressDialog = new ProgressDialog(getParent());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        new SaleListLoadThread(this, isMore).start();
    }

    private void initViews() {
        dataLayout = (LinearLayout) findViewById(R.id.saleactivitylistnew2_layout_data);
        scrollView = (ScrollView) findViewById(R.id.saleactivitylistnew2_sclv_data);
        nullLayout = (FrameLayout) findViewById(R.id.saleactivitylistnew2_layout_null);
        moreButton = (Button) findViewById(R.id.saleactivitylistnew2_btn_more);
        moreButton.setOnClickListener(new SaleLoadMoreClickListener(this));
    }

    private void initData() {
        circleDrawables = new ArrayList();
        circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_a));
        circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_b));
        circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_c));
        circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_d));
        circleDrawables.add(getResources().getDrawable(R.drawable.img_circle_e));
        // On the offline branch service stays null and no progress dialog is shown.
        if (LingApplication.isHavNetWork()) {
            service = new EnterpriseService();
            saleList = new ArrayList();
            loadData(false);
        } else {
            // This chained assignment makes saleList and hotSales refer to the same list. No
            // loader thread or spinner is started on this path.
            saleList = hotSales = (ArrayList) dbHelper.query(3);
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_saleactivity_list_new2);
        // initViews runs first so the view fields are set before initData starts any loading.
        initViews();
        initData();
    }

}
