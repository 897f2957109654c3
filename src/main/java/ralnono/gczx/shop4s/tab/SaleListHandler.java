/*
 * Handles SaleListLoadThread's results for the second sale list screen on the looper of the thread
 * that created it. Message 1 appends a row view for each sale of the latest page to dataLayout and
 * shows or hides the more button. When a network is present, it also deletes the stored type 3
 * list and stores the full saleList. Message 2 hides the scroll view and shows the empty-state
 * layout.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import ralnono.gczx.model.HotSale;

class SaleListHandler extends Handler
{

    SaleListHandler(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1:
            if(activity.hotSales != null && activity.hotSales.size() > 0)
            {
                int i = 0;
                do
                {
                    if(i >= activity.hotSales.size())
                        break;
                    // The second getView argument is the row's overall index. On page 3 with
                    // pageSize 10, the first item gets 0 + (3 - 1) * 10 = 20.
                    activity.dataLayout.addView(activity.getView((HotSale)activity.hotSales.get(i), i + (activity.page - 1) * activity.pageSize));
                    i++;
                } while(true);
                // The more button shows while fewer sales are loaded than the server's total.
                if(activity.saleList.size() < activity.totalCount)
                    activity.moreButton.setVisibility(View.VISIBLE);
                else
                    activity.moreButton.setVisibility(View.GONE);
                // 联网时缓存已加载的列表(类型3)，供离线时显示
                if(LingApplication.isHavNetWork())
                {
                    // The delete runs first so earlier type 3 rows are cleared before the current
                    // saleList is stored.
                    activity.dbHelper.delete(3);
                    activity.dbHelper.addHotSaleList(activity.saleList, 3);
                }
            } else
            {
                // A null or empty page hides the more button.
                activity.moreButton.setVisibility(View.GONE);
            }
            break;
        case 2:
            activity.scrollView.setVisibility(View.GONE);
            activity.nullLayout.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    final SaleActivtyListNew2Activity activity;
}
