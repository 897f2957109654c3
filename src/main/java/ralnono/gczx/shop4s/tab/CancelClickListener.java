package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    CancelClickListener(SaleActivityDetailActivity saleactivitydetailactivity)
    {
        super();
        activity = saleactivitydetailactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
        dialoginterface.cancel();
    }

    final SaleActivityDetailActivity activity;
}
