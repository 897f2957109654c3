/*
 * Registers an account from a phone number, a verification code, and a password entered twice. The
 * form starts with the countdown text and get-code button hidden. A focus listener watches the
 * phone field and a key listener watches the code field. requestVerifyCode and startRegist each
 * show a spinner and start a background thread with this activity. validateInput walks the fields
 * in order, marks each with a right or wrong icon, and fills registRequest only on a full pass.
 * State shared with the handler, threads, timer and listeners sits in package-private fields.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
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
import ralnono.gczx.model.UserRequest;
import ralnono.gczx.tool.PhoneValidator;

/**
 * 用户注册类
 * 
 *
 */
public class UserRegistActivity extends BasicActivity {
	/**
	 * 用户名输入
	 */
	EditText usernameEdit;
	/**
	 * 验证码输入
	 */
	private EditText codeEdit;
	/**
	 * 密码输入
	 */
	private EditText passwordEdit;
	/**
	 * 密码输入再次
	 */
	private EditText passwordSureEdit;
	
	/**
	 * 注册按钮
	 */
	private Button registButton;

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
	 * 用户名检查图标
	 */
	private ImageView checkUsernameImage;
	/**
	 * 验证码检查图标
	 */
	private ImageView checkCodeImage;
	/**
	 * 密码图标
	 */
	private ImageView checkPasswordImage;
	/**
	 * 密码输入再次图标
	 */
	private ImageView checkPasswordSureImage;
	/**
	 * 获取验证码倒计时器
	 */
	UserRegistCountDownTimer countDownTimer;
	
	/**
	 * 获取验证码布局
	 */
	LinearLayout getCodeLayout;
	/**
	 * 输入验证码布局
	 */
	LinearLayout inputCodeLayout;
	/**
	 * 容器布局
	 */
	private LinearLayout containerLayout;
	
	/**
	 * 正确Drawable
	 */
	private Drawable okDrawable;
	/**
	 * 错误Drawable
	 */
	private Drawable errorDrawable;
	
	/**
	 * 提交注册请求
	 */
	UserRequest registRequest;
	
	/**
	 * 临时请求
	 */
	UserRequest tempRequest;
	
	/**
	 * 用户信息
	 */
	UserInfo userInfo;
	
	/**
	 * 倒计时状态
	 */
	boolean isCounting;
	
	/**
	 * handler
	 */
	Handler handler;
	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener;
	
	/**
	 * 构造函数
	 */
	public UserRegistActivity(){
		// Built in the constructor so initViews can register the same listener on the back,
		// get-code and register buttons.
		handler = new UserRegistHandler(this);
		clickListener = new UserRegistClickListener(this);
	}
	
	/**
	 * 开始注册操作
	 */
	void startRegist(UserRequest request){
		// The spinner replaces any earlier one in progressDialog. The thread gets this activity
		// and the request to send.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new UserRegistThread(this, request).start();
	}
	
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (Button) this.findViewById(R.id.userregist_btn_back);
		backButton.setOnClickListener(clickListener);
		
		getCodeButton = (Button) this.findViewById(R.id.userregist_btn_getcode);
		getCodeButton.setOnClickListener(clickListener);
		
		registButton = (Button) this.findViewById(R.id.userregist_btn_regist);
		registButton.setOnClickListener(clickListener);
		
		codeEdit = (EditText) this.findViewById(R.id.userregist_etxt_code);
		getCodeLayout = (LinearLayout) this.findViewById(R.id.userregist_layout_getcode);
		inputCodeLayout = (LinearLayout) this.findViewById(R.id.userregist_layout_inputcode);
		containerLayout = (LinearLayout) this.findViewById(R.id.userregist_layout_container);
		// The code field's key listener is attached right after its layouts are looked up. The
		// phone field gets a focus listener below; both behaviours live in their own classes.
		codeEdit.setOnKeyListener(new UserRegistKeyListener(this));
		
		usernameEdit = (EditText) this.findViewById(R.id.userregist_etxt_username);
		usernameEdit.setOnFocusChangeListener(new UserRegistFocusListener(this));
		
		passwordEdit = (EditText) this.findViewById(R.id.userregist_etxt_password);
		passwordSureEdit = (EditText) this.findViewById(R.id.userregist_etxt_password_sure);
		countdownText = (TextView) this.findViewById(R.id.userregist_tv_countdown);
		checkUsernameImage = (ImageView) this.findViewById(R.id.userregist_imgv_checkusername);
		checkCodeImage = (ImageView) this.findViewById(R.id.userregist_imgv_checkcode);
		checkPasswordImage = (ImageView) this.findViewById(R.id.userregist_imgv_checkpassword);
		checkPasswordSureImage = (ImageView)this.findViewById(R.id.userregist_imgv_checkpasswordsure); 
		
		//读取图标
		okDrawable = getResources().getDrawable(R.drawable.img_right);
		// Both icons are loaded once here and reused by validateInput for every field mark.
		errorDrawable = getResources().getDrawable(R.drawable.img_wrong);
		
		// An empty hook, called last so every view is already looked up when it runs.
		initExtras();
	}
	
		
	/**
	 * 向服务器请求获得验证码
	 */
	final void requestVerifyCode(String telRequest){
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		// The code thread receives the phone number to send. progressDialog is replaced just as in
		// startRegist.
		new UserRegistCodeThread(this, telRequest).start();
	}
	
	/**
	 * 初始化变量
	 */
	private void initState(){
		// Each new screen starts with no countdown running and a fresh, empty request object.
		isCounting = false;
		
		registRequest = new UserRequest();
		
		// 初始化消失
		countdownText.setVisibility(View.GONE);
		// These views become visible only when other code shows them. This needs initViews to have
		// run, or both fields are still null.
		getCodeButton.setVisibility(View.GONE);
	}
	
	/**
	 * 验证用户输入内容
	 * @return
	 */
	final boolean validateInput(){
		// Example: valid phone, code 1234, password "  abc12 ", which trims to 5 characters and is
		// rejected with the at-least-6 message. The phone and code icons were already set to
		// right, and the confirm icon is left unchanged. Each failure stops the walk, so later
		// fields keep their previous icons.
		boolean flag = false;
		if(TextUtils.isEmpty(usernameEdit.getText().toString().trim())){
			showMessage("请填写[手机号]！");
			checkUsernameImage.setImageDrawable(errorDrawable);
		}else if(!PhoneValidator.isMobileNO(usernameEdit.getText().toString().trim())){
			checkUsernameImage.setImageDrawable(errorDrawable);
			showMessage("请正确填写11位手机号码！");
		}else{
			checkUsernameImage.setImageDrawable(okDrawable);
			
			if(TextUtils.isEmpty(codeEdit.getText().toString().trim())){
				showMessage("请获取[验证码]，并填写！");
				checkCodeImage.setImageDrawable(errorDrawable);
			}else{
				checkCodeImage.setImageDrawable(okDrawable);
				
				if(TextUtils.isEmpty(passwordEdit.getText().toString().trim())){
					checkPasswordImage.setImageDrawable(errorDrawable);
					showMessage("请填写[密码]！");
				}else if(passwordEdit.getText().toString().trim().length() < 6){
					checkPasswordImage.setImageDrawable(errorDrawable);
					showMessage("为了保证安全性，[密码]至少6位！");
				}else{
					checkPasswordImage.setImageDrawable(okDrawable);
					if(TextUtils.isEmpty(passwordSureEdit.getText().toString().trim())){
						checkPasswordSureImage.setImageDrawable(errorDrawable);
						showMessage("请填写[确认密码]！");
					}else if(!passwordEdit.getText().toString().equals(passwordSureEdit.getEditableText().toString())){
						checkPasswordSureImage.setImageDrawable(errorDrawable);
						showMessage("[密码]和[确认密码]不一致！");
					}else{
						checkPasswordSureImage.setImageDrawable(okDrawable);
						
						//数据赋值
						registRequest.setMobilePhone(usernameEdit.getText().toString().trim());
						// The login name is the same trimmed phone number just stored as the
						// mobile phone.
						registRequest.setLoginName(registRequest.getMobilePhone());
						registRequest.setPassword(passwordEdit.getText().toString().trim());
						registRequest.setVerifyCode(codeEdit.getText().toString().trim());
						
						flag = true;
					}
				}
			}
		}
		
		return flag;
	}
	
	/**
	 * 扩展内容，默认为空
	 */
	private void initExtras(){
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载布局
		this.setContentView(R.layout.ui_userregist);
		
		// initViews must come before initState, which hides views looked up there.
		this.initViews();
		
		this.initState();
	}
}
