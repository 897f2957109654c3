/*
 * Opens the sale detail screen for a tapped row of the sale list, putting the matching dataList
 * entry into the intent as the "HotSale" extra. Positions at or past the end of dataList start
 * nothing.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SaleDetailItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    SaleDetailItemClickListener(SaleActivtyListNewActivity saleactivtylistnewactivity)
    {
        super();
        activity = saleactivtylistnewactivity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(position >= activity.dataList.size()) return;	// 底部的加载更多不是活动
        Intent intent = new Intent();
        intent.setClass(activity, SaleActivityDetailActivity.class);
        intent.putExtra("HotSale", (Serializable)activity.dataList.get(position));
        activity.startActivity(intent);
    }

    final SaleActivtyListNewActivity activity;
}
