// Stand-in for the push SDK's download state as the message screen sees it
// (cn.jpush.android.data.DownloadEntity, not in the first commit).
package cn.jpush.android.data;

public class DownloadEntity {
	public boolean downloaded;
	public String filePath;

	public DownloadEntity(boolean downloaded, String filePath) {
		this.downloaded = downloaded;
		this.filePath = filePath;
	}
}
