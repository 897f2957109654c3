/*
 * Click handler for a sale row with a picture. It parses the sale id from the row's
 * itemhotsalenewwithpic_tv_id TextView and passes it to the activity's openSaleDetail.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class SaleItemWithPicClickListener
    implements android.view.View.OnClickListener
{

    SaleItemWithPicClickListener(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public void onClick(View view)
    {
        TextView textview = (TextView)view.findViewById(R.id.itemhotsalenewwithpic_tv_id);
        // An empty or non-numeric id text makes parseInt throw NumberFormatException.
        activity.openSaleDetail(Integer.parseInt(textview.getText().toString()));
    }

    final SaleActivtyListNew2Activity activity;
}
