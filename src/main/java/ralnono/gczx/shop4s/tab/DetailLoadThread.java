package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;

import ralnono.gczx.model.HotSale;

class DetailLoadThread extends Thread
{

    DetailLoadThread(SaleActivityDetailActivity activity, int saleId, WebView webView)
    {
        super();
        this.activity = activity;
        this.saleId = saleId;
        this.webView = webView;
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
