// Stand-in for the push SDK's download error codes (cn.jpush.android.service.DownloadErrors, not in the first commit).
package cn.jpush.android.service;

final class DownloadErrors {
	/** the message names nothing to download */
	static final int NO_URL = 1;
	/** the server answered with an error status */
	static final int HTTP_ERROR = 2;
	/** the connection or the file broke off */
	static final int IO_ERROR = 3;

	/** Failures of the download itself are reported; a message without a link is not. */
	static boolean isReportable(int errorCode) {
		return errorCode == HTTP_ERROR || errorCode == IO_ERROR;
	}
}
