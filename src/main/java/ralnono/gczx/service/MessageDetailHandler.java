/*
 * When message 0 arrives, renders the current record's content into the detail WebView and then
 * dismisses the loading dialog; other message codes are ignored.
 */
package ralnono.gczx.service;

import android.os.Handler;
import android.os.Message;

/**
 * 消息内容的handle
 */
class MessageDetailHandler extends Handler{
	final MessageActivity activity;

	MessageDetailHandler(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String webContent;
		switch(msg.what){
		case 0:
			// Placeholder shown when the content is null or empty.
			webContent= "<p>暂无活动信息~</p>";
			
			if((activity.hotSaleInfo.getHotSaleContent()!=null)&&
					(!activity.hotSaleInfo.getHotSaleContent().equals(""))){
				// Percent signs become the &#37; entity, which renders as the same character.
				webContent= "<div style=\"line-height:1.5em;overflow:hidden;\">" +
						activity.hotSaleInfo.getHotSaleContent().replace("%", "&#37;") + "</div>";
			}
			System.out.println(webContent);
			// The base and history URLs are empty, and the HTML is loaded as UTF-8.
			activity.contentWebView.loadDataWithBaseURL("", webContent,
					 "text/html", "utf-8", "");
			// Closes the spinner that showLoading opened before it started the load thread.
			activity.progressDialog.dismiss();
			break;
		}
	}
}
