/*
 * Routes clicks from the sale detail screen's buttons by view id. Back finishes the activity,
 * share builds a text and opens the share screen, and call shows dialog id 1. Any other id does
 * nothing.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.ConfigUtil;

class DetailClickListener
    implements android.view.View.OnClickListener
{

    DetailClickListener(SaleActivityDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.saleactivitydetail_btn_back:
            activity.finish();
            break;
        case R.id.saleactivitydetail_btn_share:
        {
            Intent intent = new Intent(activity, ShareInfoActivity.class);
            // The share text holds the sale title, a details page address built from the
            // configured ImagePathWeb base and the hotSale's autotype id, and the app name.
            // DetailLoadThread copies that id in from the fetched detail.
            String shareContent = "快看这篇文章《" + activity.hotSale.getHotSaleTitle() + "》" + ConfigUtil.getNetConfigProperties("ImagePathWeb") + "/hotsales/details.aspx?hid=" + activity.hotSale.getHotsaleAutotypeId() + "（分享自：" + activity.getResources().getString(R.string.app_name) + "掌上4s店）";
            intent.putExtra("ShareContent", shareContent);
            activity.startActivity(intent);
            break;
        }
        case R.id.saleactivitydetail_btn_call:
            activity.showDialog(1);
            break;
        default:
            break;
        }
    }

    final SaleActivityDetailActivity activity;
}
