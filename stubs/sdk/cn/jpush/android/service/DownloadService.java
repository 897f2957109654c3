// Stand-in for the push SDK's download service (cn.jpush.android.service.DownloadService, not in the first commit):
// downloads the file or app a message names, one at a time, with a progress notification (id = taskId).
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.data.AppDownloadMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.PushNotification;
import cn.jpush.android.util.PushUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service {
	private static final String CHANNEL = "push_download";
	static final List<PushMessage> downloadingMessages = Collections.synchronizedList(new ArrayList<PushMessage>());
	NotificationManager notificationManager;
	PushMessage pushMessage;
	Handler downloadHandler;
	private Handler toastHandler;
	private final ExecutorService downloader = Executors.newSingleThreadExecutor();

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(
					new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
		}
		downloadHandler = new DownloadHandler(this);
		toastHandler = new ToastHandler(this, getApplicationContext());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final PushMessage message = intent == null ? null
				: (PushMessage) intent.getSerializableExtra(PushUtil.EXTRA_MESSAGE);
		if (message != null) {
			downloadingMessages.add(message);
			downloader.execute(new Runnable() {
				public void run() {
					download(message);
				}
			});
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		downloader.shutdownNow();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void download(PushMessage message) {
		pushMessage = message;
		int taskId = PushActionHelper.notificationId(message.messageId, 0);
		DownloadListener listener = new DownloadCallback(this, message.isNotification(), taskId);
		String url = message.isAppDownload() ? ((AppDownloadMessage) message).downloadUrl
				: message.isNotification() ? ((PushNotification) message).url : null;
		if (url == null || url.length() == 0) {
			listener.onComplete(DownloadErrors.NO_URL);
			return;
		}
		File target = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
				fileName(url));
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				listener.onComplete(DownloadErrors.HTTP_ERROR);
				return;
			}
			long total = connection.getContentLength();
			long done = 0;
			int lastPercent = -1;
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				for (int count; (count = in.read(buffer)) > 0;) {
					out.write(buffer, 0, count);
					done += count;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != lastPercent) {
						lastPercent = percent;
						listener.onProgress(done, total);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			listener.onDownloaded(target.getPath(), isInstalled(message));
		} catch (IOException e) {
			listener.onComplete(DownloadErrors.IO_ERROR);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** the file name: the link's last path part */
	private static String fileName(String url) {
		String path = android.net.Uri.parse(url).getLastPathSegment();
		return path == null || path.length() == 0 ? "download" : path;
	}

	/** an app download of an app that is installed already is an update */
	private boolean isInstalled(PushMessage message) {
		if (!message.isAppDownload()) {
			return false;
		}
		try {
			getPackageManager().getPackageInfo(((AppDownloadMessage) message).packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	void updateProgress(PushMessage message, int taskId, long done, long total) {
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL)
				: new Notification.Builder(this);
		builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(message.title)
				.setContentText("正在下载").setOngoing(true)
				.setProgress(100, total > 0 ? (int) (done * 100 / total) : 0, total <= 0);
		notificationManager.notify(taskId, builder.build());
	}

	/** after a failure: a toast, and the service ends when nothing is left */
	void afterFailure(int taskId, PushMessage message, int errorCode) {
		downloadingMessages.remove(message);
		toastHandler.sendEmptyMessage(errorCode);
		stopWhenIdle();
	}

	/** after a download: an app is offered for install on the message screen, a file is opened */
	void afterDownload(PushMessage message) {
		if (message.isAppDownload()) {
			startActivity(PushUtil.createIntent(this, message, false));
		} else if (message.isNotification()) {
			PushUtil.openFile(this, ((PushNotification) message).filePath);
		}
		stopWhenIdle();
	}

	private void stopWhenIdle() {
		if (downloadingMessages.isEmpty()) {
			stopSelf();
		}
	}
}
