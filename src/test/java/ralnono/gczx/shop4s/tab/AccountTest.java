/*
 * Robolectric UI tests of the account screens, driven against the reset dealer test server. They
 * cover registering with a verification code, refusals for bad input, logging in from the More
 * tab, resetting a password, editing the profile including a phone change, and logging out.
 * Helpers type into fields, click by id and follow the next started activity; the session lives in
 * DataStore under objUserInfo and userguid.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralnono.gczx.shop4s.tab.Waits.await;
import static ralnono.gczx.shop4s.tab.Waits.awaitToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dealer.DealerServer;
import ralnono.gczx.model.UserInfo;
import ralnono.gczx.service.UserService;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * The seeded user and password, plus a number the seed has not registered.
	 */
	static final String USER = "13800138000", PASSWORD = "123456", NEW_PHONE = "13900001111";
	DealerServer server;
	DataStore store;

	@Before
	public void setUp() {
		server = DealerServer.start();
		server.reset();
		store = DataStore.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Sets the text directly, without key events.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Checks that the last started intent targets cls, then builds that activity from the intent
	 * so the screen gets the real extras.
	 */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * Logs in through the service and stores the session the way the screens read it, skipping the
	 * login UI.
	 */
	void logIn() {
		UserInfo user = new UserService().userLoginByPhone(USER, PASSWORD);
		store.addData("objUserInfo", user);
		store.addData("userguid", user.getUserGUID());
	}

	/**
	 * Fills all four fields but does not submit.
	 */
	UserRegistActivity register(String phone, String code, String pwd, String sure) {
		UserRegistActivity a = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
		type(a, R.id.userregist_etxt_username, phone);
		type(a, R.id.userregist_etxt_code, code);
		type(a, R.id.userregist_etxt_password, pwd);
		type(a, R.id.userregist_etxt_password_sure, sure);
		return a;
	}

	@Test
	public void registerWithCodeLogsIn() {
		UserRegistActivity a = register(NEW_PHONE, "", "secret1", "secret1");
		// Calling the focus listener directly simulates leaving the phone field, which must show
		// the get-code button.
		a.usernameEdit.getOnFocusChangeListener().onFocusChange(a.usernameEdit, false);
		assertEquals(View.VISIBLE, a.getCodeButton.getVisibility());
		a.getCodeButton.performClick();
		// The code request runs in the background; a non-null countDownTimer marks it done.
		await(() -> a.countDownTimer != null);
		assertEquals(View.GONE, a.getCodeButton.getVisibility());
		assertTrue(a.countdownText.getText().toString().startsWith("验证码已发出"));
		// Advancing the main looper by 92 seconds runs the countdown out, which clears the timer
		// and shows the button again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92));
		assertNull(a.countDownTimer);
		assertEquals(View.VISIBLE, a.getCodeButton.getVisibility());

		// Uses the code the server actually issued.
		type(a, R.id.userregist_etxt_code, server.lastCode(NEW_PHONE));
		click(a, R.id.userregist_btn_regist);
		await(a::isFinishing);
		awaitToast("恭喜您，注册成功！");
		// A successful registration also logs in: the guid and the cached user match, and no
		// password is stored.
		String guid = (String) store.getData("userguid", String.class);
		assertFalse(guid.isEmpty());
		UserInfo cached = (UserInfo) store.getData("objUserInfo", UserInfo.class);
		assertEquals(guid, cached.getUserGUID());
		assertEquals(NEW_PHONE, cached.getLoginName());
		assertEquals("", store.getData("password", String.class));
		// The server accepts the new account with the chosen password.
		assertTrue(server.checkLogin(NEW_PHONE, "secret1"));
	}

	@Test
	public void registerRefusals() {
		// A five-digit number fails the phone check before anything is sent.
		UserRegistActivity a = register("12345", "1", "secret1", "secret1");
		click(a, R.id.userregist_btn_regist);
		awaitToast("请正确填写11位手机号码！");
		a = register(NEW_PHONE, "1", "secret1", "secret2");
		click(a, R.id.userregist_btn_regist);
		awaitToast("[密码]和[确认密码]不一致！");
		// Asking for a code for an already registered number is refused.
		a = register(USER, "", "", "");
		a.getCodeButton.performClick();
		awaitToast("此手机号已经注册！");
		a = register(NEW_PHONE, "", "secret1", "secret1");
		a.getCodeButton.performClick();
		// b is an effectively final copy for the lambda, since a keeps being reassigned.
		UserRegistActivity b = a;
		await(() -> b.countDownTimer != null);
		// Appending a digit makes the code wrong; the screen stays open and no account exists.
		type(a, R.id.userregist_etxt_code, server.lastCode(NEW_PHONE) + "9");
		click(a, R.id.userregist_btn_regist);
		awaitToast("验证码错误！");
		assertFalse(a.isFinishing());
		assertFalse(server.checkLogin(NEW_PHONE, "secret1"));
	}

	@Test
	public void loginFromMoreTab() {
		TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.more_lv_list);
		// Row 0 of the More list opens login while logged out and the account screen once logged
		// in.
		list.performItemClick(null, 0, 0);
		UserLoginActivity login = next(more, UserLoginActivity.class);
		type(login, R.id.userlogin_etxt_username, USER);
		type(login, R.id.userlogin_etxt_password, "wrong1");
		click(login, R.id.userlogin_btn_login);
		awaitToast("用户名或密码不正确");
		// A failed login stores no guid.
		assertEquals("", store.getData("userguid", String.class));

		type(login, R.id.userlogin_etxt_password, PASSWORD);
		click(login, R.id.userlogin_btn_login);
		await(login::isFinishing);
		assertEquals(USER, ((UserInfo) store.getData("objUserInfo", UserInfo.class)).getLoginName());
		// The password key stays empty after a successful login.
		assertEquals("", store.getData("password", String.class));
		list.performItemClick(null, 0, 0);
		next(more, UserLogoutActivity.class);
	}

	@Test
	public void resetPassword() {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		click(login, R.id.userlogin_btn_resetpwd);
		UserResetPasswordActivity a = next(login, UserResetPasswordActivity.class);
		type(a, R.id.resetpassword_etxt_username, NEW_PHONE);
		// Asking for a code for an unregistered number is refused.
		a.getCodeButton.performClick();
		awaitToast("此手机号未注册！");

		type(a, R.id.resetpassword_etxt_username, USER);
		a.getCodeButton.performClick();
		await(() -> a.countDownTimer != null);
		type(a, R.id.resetpassword_etxt_code, server.lastCode(USER));
		type(a, R.id.resetpassword_etxt_password, "newpass1");
		type(a, R.id.resetpassword_etxt_password_sure, "newpass1");
		click(a, R.id.resetpassword_btn_resetpwd);
		await(a::isFinishing);
		// After the reset only the new password works.
		assertFalse(server.checkLogin(USER, PASSWORD));
		assertTrue(server.checkLogin(USER, "newpass1"));
	}

	@Test
	public void accountEditAndLogout() {
		logIn();
		UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
		UserInfo user = (UserInfo) store.getData("objUserInfo", UserInfo.class);
		// The account screen shows the cached nickname and the login phone.
		assertEquals(user.getNickName(), ((TextView) account.findViewById(R.id.userlogout_tv_nickname)).getText().toString());
		assertEquals(USER, ((TextView) account.findViewById(R.id.userlogout_tv_tel)).getText().toString());

		click(account, R.id.userlogout_btn_edit);
		UserEditActivity edit = next(account, UserEditActivity.class);
		// Saving a nickname updates both the cached user and the server.
		edit.nicknameEdit.setText("老王");
		click(edit, R.id.useredit_btn_save);
		await(edit::isFinishing);
		assertEquals("老王", ((UserInfo) store.getData("objUserInfo", UserInfo.class)).getNickName());
		assertEquals("老王", new UserService().userLoginByPhone(USER, PASSWORD).getNickName());

		// A fresh edit screen: changing the phone first demands a code and reveals the code row.
		UserEditActivity phone = Robolectric.buildActivity(UserEditActivity.class).setup().get();
		phone.telEdit.setText(NEW_PHONE);
		click(phone, R.id.useredit_btn_save);
		awaitToast("手机号更换，请重新验证~");
		assertEquals(View.VISIBLE, phone.findViewById(R.id.useredit_layout_getcode).getVisibility());
		click(phone, R.id.useredit_btn_getcode);
		await(() -> phone.countDownTimer != null);
		phone.codeEdit.setText(server.lastCode(NEW_PHONE));
		click(phone, R.id.useredit_btn_save);
		await(phone::isFinishing);
		// After verification the login moves to the new number and keeps the old password.
		assertTrue(server.checkLogin(NEW_PHONE, PASSWORD));

		UserLogoutActivity again = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
		assertEquals(NEW_PHONE, ((TextView) again.findViewById(R.id.userlogout_tv_tel)).getText().toString());
		// Logging out finishes the screen and clears both the guid and the cached user.
		click(again, R.id.userlogout_btn_exit);
		assertTrue(again.isFinishing());
		assertEquals("", store.getData("userguid", String.class));
		assertNull(store.getData("objUserInfo", UserInfo.class));
	}
}
