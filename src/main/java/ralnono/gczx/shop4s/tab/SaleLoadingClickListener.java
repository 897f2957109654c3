/*
 * Requests the next page from SaleActivtyListNewActivity through loadData(true) when the tapped
 * view is the loading cell.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class SaleLoadingClickListener
    implements android.view.View.OnClickListener
{

    SaleLoadingClickListener(SaleActivtyListNewActivity saleactivtylistnewactivity)
    {
        super();
        activity = saleactivtylistnewactivity;
    }

    public void onClick(View view)
    {
        // Only the cell_loading view triggers a load. Clicks from any other id are ignored.
        switch(view.getId())
        {
        case R.id.cell_loading:
            activity.loadData(true);
            break;
        default:
            break;
        }
    }

    final SaleActivtyListNewActivity activity;
}
