package ralnono.gczx.shop4s.tab;

import android.widget.AbsListView;

class ListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    ListScrollListener(SaleActivtyListNewActivity saleactivtylistnewactivity)
    {
        super();
        activity = saleactivtylistnewactivity;
    }

    /**
     * onScroll fires often, so message 2 is posted repeatedly for as long as allLoaded is true.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(activity.allLoaded)
            activity.handler.sendEmptyMessage(2);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    final SaleActivtyListNewActivity activity;
}
