package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;

import ralnono.gczx.model.HotSale;

class DetailLoadThread extends Thread
{

    DetailLoadThread(SaleActivityDetailActivity saleactivitydetailactivity, int i, WebView webview)
    {
        super();
        activity = saleactivitydetailactivity;
        saleId = i;
        webView = webview;
    }

    /**
     * Fetches the sale detail off the UI thread.
     */
    public void run()
    {
        super.run();
        HotSale hotsale = LingApplication.getAutoInstance().GetHotSaleDetail(saleId);
        // Only the autotype id is copied into the activity's hotSale, and the share link in
        // DetailClickListener reads it.
        activity.hotSale.setHotsaleAutotypeId(hotsale.getHotsaleAutotypeId());
        String s = (new StringBuilder("<div style=\"line-height:1.5em;overflow:hidden;\">")).append(hotsale.getHotSaleContent().replace("%", "&#37;")).append("</>").toString();
        webView.loadDataWithBaseURL("", s, "text/html", "utf-8", "");
    }

    final SaleActivityDetailActivity activity;
    private final int saleId;
    private final WebView webView;
}
