/*
 * Dialog button handler that dials the shop's first phone number. Hyphens are stripped, "tel:" is
 * prefixed, and an ACTION_CALL intent is started from the detail activity.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallClickListener
    implements android.content.DialogInterface.OnClickListener
{

    CallClickListener(SaleActivityDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.shopInfo.getPhone1().replace("-", ""))));
    }

    final SaleActivityDetailActivity activity;
}
