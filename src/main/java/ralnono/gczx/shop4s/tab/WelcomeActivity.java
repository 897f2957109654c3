/*
 * Shows the welcome layout, records whether a network is available and reads a configured delay.
 * On each resume it shows the network dialog when offline and the update dialog when an update is
 * offered. Otherwise it schedules the welcome task on the timer after that delay. The back key is
 * swallowed, so the screen is left only through those paths.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.update.AppUpdateChecker;

/**
 * 启动主页
 */
public class WelcomeActivity extends BasicActivity {

	// 定时时间
	private int delayTime;
	
	private Timer timer;
	private TimerTask delayTask;
	AppUpdateChecker updateChecker;
	Handler handler;
	
	/**
	 * Creates the handler, the welcome task and the timer that onResume schedules when no update is
	 * offered. onPause cancels the task and makes a fresh one for the next onResume; onDestroy
	 * ends the timer.
	 */
	private void initHandlersAndTimer() {
		handler = new WelcomeHandler(this);
		delayTask = new WelcomeTimerTask(this); 
		timer = new Timer();
	}

	/**
	 * Stores network availability in the application-wide flag that onResume reads, and reads the
	 * delay in milliseconds as Timer.schedule expects; a config value that is not an integer
	 * throws NumberFormatException.
	 */
	private void initNetworkAndDelay() {
		LingApplication.setHavNetWork(isNetworkAvailable(getApplicationContext()));
		delayTime = Integer.parseInt(ConfigUtil.getNetConfigProperties("WelcomeDelayTime"));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ui_welcome_dh);
		// Both steps run before the first onResume, which needs the timer, the task, the flag and
		// the delay in place.
		initHandlersAndTimer();
		initNetworkAndDelay();
	}

	/**
	 * 创建弹出框
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 3 or 4 returns null, and showDialog then shows nothing; managed
		// dialogs are built once per id and reused by the activity.
		AlertDialog dialog = null;
		AlertDialog.Builder builder;
		switch (id) {
		// 检测是否有网络并且进行设置
		case 3:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("网络状态")
					.setMessage("当前网路不可用，是否设置网络？")
					.setPositiveButton("设置", new SetNetworkListener(this))
					.setNegativeButton("稍后再说", new CancelNetworkListener(this));
			dialog = builder.create();
			break;
		case 4:// 下载新程序
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.soft_update_title)
					.setMessage(R.string.soft_update_info)
					.setPositiveButton(R.string.soft_update_updatebtn,
							new UpdateNowListener(this))
					.setNegativeButton(R.string.soft_update_later,
							new UpdateLaterListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}
	
	/**
	 *  拦截返回键，使启动页无法通过返回键退出；其他按键交给父类处理。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		delayTask.cancel();  // 离开启动页时取消未执行的延时任务，返回后onResume重新计时
		// A cancelled TimerTask cannot be scheduled again, so a fresh one is made for the next
		// onResume.
		delayTask = new WelcomeTimerTask(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After cancel the timer rejects further schedule calls, which is why this waits for
		// onDestroy.
		timer.cancel();  // 结束计时线程
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(LingApplication.isHavNetWork()){//有网络检测更新
    			updateChecker=new AppUpdateChecker(this);
    			if(updateChecker.isAppUpdate()){
    				showDialog(4);
    			}else {
    				// The task fires once after delayTime milliseconds, unless onPause cancels it
    				// first.
    				timer.schedule(delayTask, delayTime);  // 延迟几秒打开程序
    		   }
		}else {
			// Offline: the network dialog is shown and the timer is not scheduled on this resume.
			showDialog(3);
		}
	}
}
