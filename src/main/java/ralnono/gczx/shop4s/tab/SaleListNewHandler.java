/*
 * Handles results for the first sale list screen on the looper of the thread that created it.
 * Message 1 builds and attaches the adapter on the first load and only refreshes it on later
 * loads. Message 2 removes the load-more footer once dataList holds every item.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class SaleListNewHandler extends Handler
{

    SaleListNewHandler(SaleActivtyListNewActivity saleactivtylistnewactivity)
    {
        super();
        activity = saleactivtylistnewactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1:
            if(activity.adapter == null)
            {
                // The footer is added only when the first load returned exactly pageSize items, so
                // with pageSize 10 a first load of 7 gets none. It is added before setAdapter,
                // which older ListView versions require for footers.
                if(activity.dataList.size() == activity.pageSize)
                    activity.listView.addFooterView(activity.loadingButton);
                activity.adapter = new SaleActivityAdapter(activity, activity, activity.dataList);
                activity.listView.setAdapter(activity.adapter);
                if(LingApplication.isHavNetWork())
                {
                    // The type 3 cache is rewritten only here, on the first load, with the entries
                    // loaded so far.
                    activity.dbHelper.delete(3);
                    activity.dbHelper.addHotSaleList(activity.dataList, 3);
                }
            } else
            {
                activity.adapter.notifyDataSetChanged();
            }
            break;
        case 2:
            // Removes the footer when it is present and every item has been loaded.
            if(activity.listView.getFooterViewsCount() > 0 && activity.dataList.size() >= activity.totalCount)
                activity.listView.removeFooterView(activity.loadingButton);
            break;
        default:
            break;
        }
    }

    final SaleActivtyListNewActivity activity;
}
