// Stand-in for the push SDK's download listener (cn.jpush.android.service.DownloadListener, not in the first commit).
package cn.jpush.android.service;

interface DownloadListener {
	void onComplete(int errorCode);

	void onDownloaded(String targetPath, boolean isUpdate);

	void onProgress(long downloadSize, long fileSize);
}
