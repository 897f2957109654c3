/*
 * Share screen: onCreate inflates the layout and registers a single listener on the back button
 * and the five share icons. initData is empty, so the screen keeps no state beyond its views.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class AppShareActivity extends BasicActivity {

	private ImageView emailView;
	private ImageView qqView;
	private ImageView smsView;
	private ImageView weiboView;
	private ImageView weixinView;
	private Button backButton;
	/**
	 * One instance serves all six views, so ShareClickListener has to tell the targets apart by
	 * the View passed to onClick.
	 */
	private View.OnClickListener clickListener = new ShareClickListener(this);

	private void initViews() {
		backButton = (Button) findViewById(R.id.sharetofriend_btn_back);
		backButton.setOnClickListener(clickListener);
		emailView = (ImageView) findViewById(R.id.sharetofriend_imgv_share_email);
		emailView.setOnClickListener(clickListener);
		qqView = (ImageView) findViewById(R.id.sharetofriend_imgv_share_qq);
		qqView.setOnClickListener(clickListener);
		smsView = (ImageView) findViewById(R.id.sharetofriend_imgv_share_sms);
		smsView.setOnClickListener(clickListener);
		weiboView = (ImageView) findViewById(R.id.sharetofriend_imgv_share_weibo);
		weiboView.setOnClickListener(clickListener);
		weixinView = (ImageView) findViewById(R.id.sharetofriend_imgv_share_weixin);
		weixinView.setOnClickListener(clickListener);
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_sharetofriend);
		initViews();
		initData();
	}

}
