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
        // The autotype id is copied into the activity's hotSale for the share link in
        // DetailClickListener, and the content for DetailHandler, which renders it on the UI thread.
        activity.hotSale.setHotsaleAutotypeId(hotsale.getHotsaleAutotypeId());
        activity.hotSale.setHotSaleContent(hotsale.getHotSaleContent());
        activity.handler.sendEmptyMessage(0);
    }

    final SaleActivityDetailActivity activity;
    private final int saleId;
    private final WebView webView;
}
