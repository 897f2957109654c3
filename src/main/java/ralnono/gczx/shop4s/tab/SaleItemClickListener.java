/*
 * Click handler for a text-only sale row. It reads the sale id from the row's itemhotsalenew_tv_id
 * TextView and asks the activity to open that sale's details.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class SaleItemClickListener
    implements android.view.View.OnClickListener
{

    SaleItemClickListener(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public void onClick(View view)
    {
        TextView textview = (TextView)view.findViewById(R.id.itemhotsalenew_tv_id);
        // Integer.parseInt throws NumberFormatException if the text is empty or not a decimal
        // integer.
        activity.openSaleDetail(Integer.parseInt(textview.getText().toString()));
    }

    final SaleActivtyListNew2Activity activity;
}
