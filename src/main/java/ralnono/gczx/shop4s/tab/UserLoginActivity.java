/*
 * Collects a phone number and password and checks them locally. On success it copies them into a
 * UserRequest, which startLogin sends from a background thread behind a spinner. The constructor
 * builds the handler and one click listener shared by the back, login, reset-password and register
 * buttons. onCreate looks up the views and then creates the request once. The request is refilled
 * on each successful validation, and the handler, listener and thread reach it through
 * package-private fields.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ralnono.gczx.model.UserInfo;
import ralnono.gczx.model.UserRequest;
import ralnono.gczx.tool.PhoneValidator;

/**
 * 用户登录类
 * 
 *
 */
public class UserLoginActivity extends BasicActivity {
	/**
	 * 用户名输入
	 */
	private EditText usernameEdit;
	/**
	 * 密码输入
	 */
	private EditText passwordEdit;
	
	/**
	 * 点击看，找回密码
	 */
	private Button resetPasswordButton;
	/**
	 * 点击看，注册
	 */
	private Button registButton;
	
	/**
	 * 登录按钮
	 */
	private Button loginButton;

	/**
	 * 返回按钮
	 */
	private Button backButton;
	
	/**
	 * 用户信息
	 */
	UserInfo userInfo;
	
	/**
	 * 提交登录请求
	 */
	UserRequest loginRequest;

	/**
	 * 进度弹出框
	 */
	ProgressDialog progressDialog;
	
	/**
	 * handler
	 */
	Handler handler;
	/**
	 * 点击事件Listener
	 */
	private View.OnClickListener clickListener;
	
	/**
	 * Runs before onCreate, so the listener already exists when initViews registers it on the four
	 * buttons.
	 */
	public UserLoginActivity() {
		handler = new UserLoginHandler(this);
		clickListener = new UserLoginClickListener(this);
	}
	
	/**
	 * 开始登录操作
	 */
	void startLogin(UserRequest request){
		// Each call puts a new spinner into progressDialog before the login thread starts with
		// this activity and the request.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		
		new UserLoginThread(this, request).start();
	}
	
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (Button) this.findViewById(R.id.userlogin_btn_back);
		backButton.setOnClickListener(clickListener);
		
		loginButton = (Button) this.findViewById(R.id.userlogin_btn_login);
		loginButton.setOnClickListener(clickListener);
		
		resetPasswordButton = (Button) this.findViewById(R.id.userlogin_btn_resetpwd);
		resetPasswordButton.setOnClickListener(clickListener);
		
		registButton = (Button) this.findViewById(R.id.userlogin_btn_regist);
		registButton.setOnClickListener(clickListener);
		
		usernameEdit = (EditText) this.findViewById(R.id.userlogin_etxt_username);
		passwordEdit = (EditText) this.findViewById(R.id.userlogin_etxt_password);
	}
	
	/**
	 * 初始化变量
	 */
	private void initRequest(){
	    loginRequest = new UserRequest();
	}
	
	/**
	 * 验证用户输入内容
	 * @return
	 */
	final boolean validateInput(){
		// Checks stop at the first failure, in this order: blank phone, blank password, then phone
		// format. So a blank password is reported before a malformed number. Values are trimmed,
		// and only a full pass writes them into loginRequest; a failing call leaves earlier values
		// in place.
		boolean flag = false;
		if(TextUtils.isEmpty(usernameEdit.getText().toString().trim())){
			showMessage("请填写手机号！");
		}else if(TextUtils.isEmpty(passwordEdit.getText().toString().trim())){
			showMessage("请填写密码！");
		}else if(!PhoneValidator.isMobileNO(usernameEdit.getText().toString().trim())){
			showMessage("请正确填写11位手机号码！");
		}else{
			loginRequest.setMobilePhone(usernameEdit.getText().toString().trim());
			loginRequest.setPassword(passwordEdit.getText().toString().trim());
			flag = true;
		}
		
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ui_userlogin);
		
		this.initViews();
		// initRequest must run before any validateInput call, since validateInput writes into
		// loginRequest.
		this.initRequest();
	}
}
