/*
 * Handles two messages from the detail screen on the looper of the thread that created it. Message
 * 0 renders the loaded sale content in the web view and dismisses the progress dialog. Message 2
 * only dismisses the dialog.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class DetailHandler extends Handler
{

    DetailHandler(SaleActivityDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
        {
            String html;
            // Null or empty content shows a fixed placeholder paragraph instead. Otherwise each %
            // in the content becomes the &#37; entity, so the page shows a literal percent sign.
            if(activity.hotSale.getHotSaleContent() != null && !activity.hotSale.getHotSaleContent().equals(""))
                html = "<div style=\"line-height:1.5em;overflow:hidden;\">" + activity.hotSale.getHotSaleContent().replace("%", "&#37;") + "</div>";
            else
                html = "<p>暂无活动信息~</p>";
            activity.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            activity.progressDialog.dismiss();
            break;
        }
        case 2:
            activity.progressDialog.dismiss();
            break;
        default:
            break;
        }
    }

    final SaleActivityDetailActivity activity;
}
