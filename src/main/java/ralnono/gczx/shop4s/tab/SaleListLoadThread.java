/*
 * Background loader for the second sale list. It fetches the total sale count, then one page of
 * sales, appends them to the activity's saleList and posts message 1. A total of zero or less
 * posts message 2 instead. hotSales holds only the latest page, which the handler renders, while
 * saleList grows across loads.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.HotSale;

class SaleListLoadThread extends Thread
{

    SaleListLoadThread(SaleActivtyListNew2Activity saleactivtylistnew2activity, boolean loadMore)
    {
        super();
        activity = saleactivtylistnew2activity;
        this.loadMore = loadMore;
    }

    public void run()
    {
        super.run();
        activity.totalCount = activity.service.getServiceHotSaleNewsCount();
        if(activity.totalCount > 0)
        {
            if(loadMore)
            {
                // page is advanced before the request. Page 2 with size 10 asks for items 11
                // to 20.
                activity.page = activity.page + 1;
                activity.hotSales = activity.service.getServiceHotSaleNews(activity.pageSize * (activity.page - 1) + 1, activity.pageSize * activity.page);
            } else
            {
                // The initial load always asks for items 1 to pageSize and leaves page
                // unchanged.
                activity.hotSales = activity.service.getServiceHotSaleNews(1, activity.pageSize);
            }
            if(activity.hotSales != null && activity.hotSales.size() > 0)
            {
                for(int i = 0; i < activity.hotSales.size(); i++)
                    activity.saleList.add((HotSale)activity.hotSales.get(i));

            }
            activity.handler.sendEmptyMessage(1);
        } else
        {
            activity.handler.sendEmptyMessage(2);
        }
        // Runs after either message has been posted, whether or not any sales came back.
        activity.progressDialog.dismiss();
    }

    final SaleActivtyListNew2Activity activity;
    private final boolean loadMore;
}
