/*
 * onCreate builds the image cache, wires the three buttons to one ProductListClickListener and
 * starts ProductListLoadThread behind a spinner. The thread, ProductListHandler and the listener
 * all work through this activity's package-visible fields. Each fill method pairs every coupon
 * with an ImageItem for its picture and gives both lists to an adapter before a background task
 * loads the images.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import ralnono.gczx.model.ProductCoupon;
import ralnono.gczx.model.UserCoupon;
import ralnono.gczx.tool.BitmapCache;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.DataStore;

/**
 * Lists the dealer's product coupons and, for a logged-in user, the user's own coupons. Two
 * buttons switch between the two lists.
 */
public class ProductListActivity extends BasicActivity {

	ListView productListView;
	ListView userCouponListView;
	private Button backButton;
	private Button productButton;
	private Button userCouponButton;

	ArrayList productCoupons;	//商品优惠券
	ArrayList userCoupons;		//我的优惠券
	String userGuid;

	BitmapCache imageCache;
	ProgressDialog progressDialog;

	/**
	 * The handler is built during construction, before onCreate, so the view fields are still null
	 * at that point.
	 */
	Handler handler = new ProductListHandler(this);

	private View.OnClickListener clickListener = new ProductListClickListener(this);

	/**
	 * 价格显示格式：去掉多余的小数位，如 299.0 显示为 299，29.5 显示为 29.5
	 */
	String changeItemPriceStyle(double price) {
		// The pattern keeps at most two decimals and rounds half-even, DecimalFormat's default, so
		// 19.999 shows as 20.
		return new DecimalFormat("0.##").format(price);
	}

	/**
	 * 显示商品优惠券列表或我的优惠券列表
	 */
	final void showList(boolean showUserCoupons) {
		// GONE rather than INVISIBLE, so the hidden list takes no space.
		productListView.setVisibility(showUserCoupons ? View.GONE : View.VISIBLE);
		userCouponListView.setVisibility(showUserCoupons ? View.VISIBLE : View.GONE);
	}

	/**
	 * 填充商品优惠券列表，图片由ProductImageLoadTask在后台加载
	 */
	final void fillProductList() {
		// Each picture URL is the ImagePathWeb setting with productPic appended and no separator
		// added, so any separator must be part of one of the two.
		String imagePath = ConfigUtil.getNetConfigProperties("ImagePathWeb");
		ArrayList imageItems = new ArrayList();
		for (int i = 0; i < productCoupons.size(); i++) {
			// The items are built in the same order as productCoupons, one for each coupon.
			imageItems.add(new ImageItem(this, imagePath + ((ProductCoupon) productCoupons.get(i)).getProductPic()));
		}
		ProductCouponAdapter adapter = new ProductCouponAdapter(this, this, productCoupons, imageItems);
		productListView.setAdapter(adapter);
		// The tasks cast their parameters to Void[], so they are started with a Void array.
		new ProductImageLoadTask(this, this, adapter).execute(new Void[0]);
	}

	/**
	 * 填充我的优惠券列表，图片由UserCouponImageLoadTask在后台加载
	 */
	final void fillUserCouponList() {
		String imagePath = ConfigUtil.getNetConfigProperties("ImagePathWeb");
		ArrayList imageItems = new ArrayList();
		for (int i = 0; i < userCoupons.size(); i++) {
			imageItems.add(new ImageItem(this, imagePath + ((UserCoupon) userCoupons.get(i)).getProductPic()));
		}
		UserCouponAdapter adapter = new UserCouponAdapter(this, this, userCoupons, imageItems);
		userCouponListView.setAdapter(adapter);
		new UserCouponImageLoadTask(this, this, adapter).execute(new Void[0]);
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.productlist_btn_back);
		backButton.setOnClickListener(clickListener);
		productButton = (Button) findViewById(R.id.productlist_btn_product);
		productButton.setOnClickListener(clickListener);
		userCouponButton = (Button) findViewById(R.id.productlist_btn_usercoupon);
		userCouponButton.setOnClickListener(clickListener);
		productListView = (ListView) findViewById(R.id.productlist_lv_product);
		userCouponListView = (ListView) findViewById(R.id.productlist_lv_usercoupon);
	}

	private void loadData() {
		// 已登录时同时加载我的优惠券
		userGuid = (String) DataStore.getInstance(this).getData("userguid", String.class);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		// The thread starts only after the spinner is showing, so the spinner is up before any
		// result can arrive.
		new ProductListLoadThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_product_list);
		imageCache = new BitmapCache(getApplicationContext());
		// initViews must follow setContentView, because findViewById searches the ui_product_list
		// layout. loadData comes last so the views exist before results arrive.
		initViews();
		loadData();
	}
}
