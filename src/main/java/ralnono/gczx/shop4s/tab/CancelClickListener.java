/*
 * Dialog button handler that cancels the dialog reporting the click and does nothing else to the
 * detail activity.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelClickListener(SaleActivityDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final SaleActivityDetailActivity activity;
}
