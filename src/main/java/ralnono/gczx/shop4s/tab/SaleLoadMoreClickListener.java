/*
 * Asks SaleActivtyListNew2Activity for the next page on any click of the view it is attached to,
 * without checking the view id.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class SaleLoadMoreClickListener
    implements android.view.View.OnClickListener
{

    SaleLoadMoreClickListener(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public void onClick(View view)
    {
        // Passing true asks for the next page instead of the first.
        activity.loadData(true);
    }

    final SaleActivtyListNew2Activity activity;
}
