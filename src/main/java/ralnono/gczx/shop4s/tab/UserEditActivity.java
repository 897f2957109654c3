/*
 * Lets a signed-in user edit their nickname and phone number. The form is filled from the UserInfo
 * cached in DataStore under objUserInfo, and the head image is fetched from a configured web path.
 * Changing the phone number reveals a verification-code row, and validateInput then requires a
 * code before it passes. Saving and code requests each show a spinner and start a background
 * thread that receives this activity. Fields such as handler, progressDialog, userInfo and
 * countDownTimer are package-private, so the handler, listener, thread and timer classes in this
 * package can reach them.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralnono.gczx.model.UserInfo;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.DataStore;
import ralnono.gczx.tool.ImageLoader;
import ralnono.gczx.tool.PhoneValidator;

/**
 * 用户信息修改
 * 
 *
 */
public class UserEditActivity extends BasicActivity {
	/**
	 * 昵称输入
	 */
	EditText nicknameEdit;
	/**
	 * 手机号输入
	 */
	EditText telEdit;
	/**
	 * 验证码输入
	 */
	EditText codeEdit;
	/**
	 * 用户头像
	 */
	private ImageView headerImage;
    /**
     * 用户信息
     */
    UserInfo userInfo;
	/**
	 * 保存按钮
	 */
	private Button saveButton;
	
	/**
	 * 获取验证码按钮
	 */
	Button getCodeButton;
	
	/**
	 * 返回按钮
	 */
	private Button backButton;
	
	/**
	 * 进度弹出框
	 */
	ProgressDialog progressDialog;
	
	/**
	 * 获取验证码的倒计时文本
	 */
	TextView countdownText;
	/**
	 * 获取验证码布局
	 */
	private LinearLayout getCodeLayout;
	/**
	 * 获取验证码倒计时器
	 */
	UserEditCountDownTimer countDownTimer;
	
	/**
	 * 消息处理
	 */
	Handler handler;
	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener;
	
	/**
	 * 构造函数
	 */
	public UserEditActivity(){
		// Both are built before onCreate, so the listener exists when initViews registers it on
		// the save, get-code and back buttons.
		handler = new UserEditHandler(this);
		clickListener = new UserEditClickListener(this);
	}
	
	/**
	 * 保存修改后的用户信息
	 * @param user
	 */
	void saveUser(UserInfo user){
		// Each call replaces progressDialog with a new spinner. The save thread then runs with
		// this activity and the given user.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new UserEditSaveThread(this, user).start();
	}

	/**
	 * 加载控件
	 */
	private void initViews() {
		nicknameEdit = (EditText) this.findViewById(R.id.useredit_etxt_nickname);
		telEdit = (EditText) this.findViewById(R.id.useredit_etxt_tel);
		codeEdit = (EditText) this.findViewById(R.id.useredit_etxt_code);
		headerImage = (ImageView) this.findViewById(R.id.useredit_imgv_header);
		countdownText = (TextView) this.findViewById(R.id.useredit_tv_countdown);
		
		saveButton = (Button) this.findViewById(R.id.useredit_btn_save);
		saveButton.setOnClickListener(clickListener);
		
		getCodeButton = (Button) this.findViewById(R.id.useredit_btn_getcode);
		getCodeButton.setOnClickListener(clickListener);
	
		backButton = (Button) this.findViewById(R.id.useredit_btn_back);
		backButton.setOnClickListener(clickListener);
		
		getCodeLayout = (LinearLayout) this.findViewById(R.id.useredit_layout_getcode);
	}
	
	/**
	 * 向服务器请求获得验证码
	 */
	final void requestVerifyCode(String telRequest){
		// Same pattern as saveUser: a fresh spinner goes into progressDialog, then the code thread
		// starts with the phone number.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new UserEditCodeThread(this, telRequest).start();
	}
	
	/**
	 * 验证手机号，修改手机号时验证验证码
	 */
	final boolean validateInput() {
		// Example with cached login name 13800000000: entering that same number returns true at
		// once. Entering a different valid 11-digit number while the code row is hidden shows the
		// row and returns false. Later calls fail until the code field is non-blank, then return
		// true.
		boolean flag = false;
		String phoneStr = telEdit.getText().toString().trim();
		
		// Length is checked before PhoneValidator, so any entry not exactly 11 characters after
		// trimming gets the same message.
		if (phoneStr.length() != 11 || !PhoneValidator.isMobileNO(phoneStr)) {
			showMessage("请正确填写11位手机号码！");
		}else{
			if (!phoneStr.equals(userInfo.getLoginName())){
				if (getCodeLayout.getVisibility() == View.GONE){
					getCodeLayout.setVisibility(View.VISIBLE);
					showMessage("手机号更换，请重新验证~");
				}else{
					if (codeEdit.getText().toString().trim().length() == 0){
						showMessage("请获取[验证码]，并填写！");
					}else{//都做了修改
						flag = true;
					}
				}
			}else{//不更改手机
				flag = true;
			}
		}
		
		return flag;
	}
	
	/**
	 * 加载用户信息
	 */
	private void loadUserInfo(){
		// The countdown text is blanked first. Each field is then written only for a non-empty
		// cached value, so empty values leave the layout's own text.
		countdownText.setText("");
		// When this yields null, no field is filled and userInfo stays null.
		userInfo = (UserInfo)DataStore.getInstance(this).getData("objUserInfo", UserInfo.class);
		
		if(null != userInfo){
			if (!TextUtils.isEmpty(userInfo.getNickName())){
				nicknameEdit.setText(userInfo.getNickName());
			}
			if(!TextUtils.isEmpty(userInfo.getLoginName())){
				telEdit.setText(userInfo.getLoginName());
			}
			if(!TextUtils.isEmpty(userInfo.getHeadImage())){
				 ImageLoader imageLoader =new ImageLoader();
				 // The URL is the ImagePathWeb config value with the stored head-image path
				 // appended. The callback receives this activity.
				 imageLoader.loadDrawable(
						 headerImage,
						 ConfigUtil.getNetConfigProperties("ImagePathWeb")+userInfo.getHeadImage(),
						 new UserEditImageCallback(this)
				 );
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ui_useredit);
		
		// initViews must run first, because loadUserInfo writes into the views it looks up.
		this.initViews();
		this.loadUserInfo();
	}
}
