/*
 * Fetches the total count and one page of HotSale items off the UI thread. It appends the items to
 * the activity's dataList and updates page, totalCount and allLoaded directly on the activity.
 * loadMore picks between the first page and the page after activity.page.
 */
package ralnono.gczx.shop4s.tab;

import java.util.ArrayList;

import ralnono.gczx.model.HotSale;

/**
 * Background loader for SaleActivtyListNewActivity. Results reach the list through handler
 * messages 1 (data) and 2 (all loaded).
 */
class SaleListNewLoadThread extends Thread
{

    SaleListNewLoadThread(SaleActivtyListNewActivity saleactivtylistnewactivity, boolean loadMore)
    {
        super();
        activity = saleactivtylistnewactivity;
        this.loadMore = loadMore;
    }

    public void run()
    {
        super.run();
        activity.totalCount = activity.enterpriseService.getServiceHotSaleNewsCount();
        // When the total is zero or less, nothing is fetched and no message is sent; only the
        // dialog is dismissed.
        if(activity.totalCount > 0)
        {
            ArrayList<HotSale> list;
            if(loadMore)
            {
                // 加载下一页：第2页、每页8条时取第9到16条
                activity.page = activity.page + 1;
                list = activity.enterpriseService.getServiceHotSaleNews(activity.pageSize * (activity.page - 1) + 1, activity.pageSize * activity.page);
            } else
            {
                // Items are only appended, so a first-page load adds to whatever dataList already
                // holds.
                list = activity.enterpriseService.getServiceHotSaleNews(1, activity.pageSize);
            }
            // A null or empty page adds nothing, but message 1 is still sent.
            if(list != null && list.size() > 0)
            {
                for(HotSale hotSale : list)
                    activity.dataList.add(hotSale);
            }
            activity.handler.sendEmptyMessage(1);
            // 判断是否已经全部加载
            if(activity.dataList.size() >= activity.totalCount)
            {
                // With totalCount 20 and pageSize 8, the third page brings the list to 20 items,
                // and allLoaded is set.
                activity.allLoaded = true;
                activity.handler.sendEmptyMessage(2);
            }
        }
        activity.progressDialog.dismiss();
    }

    final SaleActivtyListNewActivity activity;
    private final boolean loadMore;
}
