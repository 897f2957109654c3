/*
 * Asks ActivityListNewActivity for another page by calling loadData(true). Taps on any other view
 * this listener is attached to are ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class FooterClickListener
    implements android.view.View.OnClickListener
{

    FooterClickListener(ActivityListNewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Only the cell_loading view loads the next page.
        switch(view.getId())
        {
        case R.id.cell_loading:
            activity.loadData(true);
            break;
        default:
            break;
        }
    }

    final ActivityListNewActivity activity;
}
