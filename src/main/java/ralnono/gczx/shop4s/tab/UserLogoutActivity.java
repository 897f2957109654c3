/*
 * Shows the signed-in user's nickname, phone number and head image, with exit, edit and back
 * buttons handled by one click listener. onCreate looks up the views and gets the DataStore.
 * onResume rereads objUserInfo from the cache every time the screen returns to the foreground, so
 * a changed cache is picked up. Nothing is filled when the cache holds no user.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ralnono.gczx.model.UserInfo;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.DataStore;
import ralnono.gczx.tool.ImageLoader;

/**
 * 用户注销类
 * 
 *
 */
public class UserLogoutActivity extends BasicActivity {
	
	/**
	 * 用户头像
	 */
	private ImageView headerImage;
	/**
	 * 用户的昵称
	 */
	private TextView nicknameText;
	/**
	 * 用户的电话
	 */
	private TextView telText;
	
	/**
	 * 注销的按钮
	 */
	private Button exitButton;
	/**
	 * 修改的按钮
	 */
	private Button editButton;
	
	/**
	 * 返回
	 */
	private Button backButton;
	
	/**
	 * 用户信息
	 */
	private UserInfo userInfo;
	
	/**
	 * 数据存储
	 */
	DataStore dataStore;
	
	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener;
	
	/**
	 * 构造函数
	 */
	public UserLogoutActivity(){
		// Created before onCreate so initViews can register it on all three buttons.
		clickListener = new UserLogoutClickListener(this);
	}
	
	/**
	 * 加载控件
	 */
	private void initViews() {
		nicknameText = (TextView) this.findViewById(R.id.userlogout_tv_nickname);
		telText = (TextView) this.findViewById(R.id.userlogout_tv_tel);
		headerImage = (ImageView) this.findViewById(R.id.userlogout_imgv_header);
		
		exitButton = (Button) this.findViewById(R.id.userlogout_btn_exit);
		exitButton.setOnClickListener(clickListener);
		
		editButton = (Button) this.findViewById(R.id.userlogout_btn_edit);
		editButton.setOnClickListener(clickListener);
		
		backButton = (Button) this.findViewById(R.id.userlogout_btn_back);
		backButton.setOnClickListener(clickListener);
	}
	
	/**
	 * 数据操作
	 */
	private void initDataStore(){
		// Must happen in onCreate, which Android calls before onResume reads dataStore.
		dataStore = DataStore.getInstance(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ui_userlogout);
		
		this.initViews();
		this.initDataStore();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//从缓存中获取数据
		userInfo = (UserInfo)dataStore.getData("objUserInfo", UserInfo.class);
		
		//如果获取到缓存信息
		if (null != userInfo){
			//昵称
			if (!TextUtils.isEmpty(userInfo.getNickName())){
				// Each text is only overwritten for a non-empty value, so an empty cached nickname
				// or phone keeps whatever was shown before.
				nicknameText.setText(userInfo.getNickName());
			}
			
			//手机号
			if (!TextUtils.isEmpty(userInfo.getLoginName())){
				telText.setText(userInfo.getLoginName());
			}
			
			//头像
			if(!TextUtils.isEmpty(userInfo.getHeadImage())){
				 // A new loader is made on every resume. The URL is ImagePathWeb from the net
				 // config plus the stored image path.
				 ImageLoader imageLoader =new ImageLoader();
				 imageLoader.
				 loadDrawable(
						 headerImage,
						 ConfigUtil.getNetConfigProperties("ImagePathWeb")+userInfo.getHeadImage(),
						 new UserLogoutImageCallback(this));
			}
		}
	}
}
