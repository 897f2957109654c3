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
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        if(activity.allLoaded)
            activity.handler.sendEmptyMessage(2);
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }

    final SaleActivtyListNewActivity activity;
}
