package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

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
        // Appends only the newly fetched page. The index passed on is global, e.g. page 3 with
        // page size 10 numbers its first item 20.
        case 1:
            if(activity.hotSales != null && activity.hotSales.size() > 0)
            {
                int i = 0;
                do
                {
                    if(i >= activity.hotSales.size())
                        break;
                    activity.container.addView(activity.createItemView((HotSale)activity.hotSales.get(i), i + (activity.pageIndex - 1) * activity.pageSize));
                    i++;
                } while(true);
                // The footer shows only when the page came back full, since a short page means
                // nothing is left.
                if(activity.hotSales.size() == activity.pageSize)
                    activity.footerView.setVisibility(0);
                else
                    activity.footerView.setVisibility(8);
            }
            break;
        case 2:
            // Sent when the total count is zero: the loading view is hidden and the empty view is
            // shown.
            activity.loadingView.setVisibility(8);
            activity.nullView.setVisibility(0);
            break;
        default:
            break;
        }
    }

    final SaleActivtyListNew2Activity activity;
}
