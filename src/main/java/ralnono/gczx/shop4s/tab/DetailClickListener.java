package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.ConfigUtil;

class DetailClickListener
    implements android.view.View.OnClickListener
{

    DetailClickListener(SaleActivityDetailActivity saleactivitydetailactivity)
    {
        super();
        activity = saleactivitydetailactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        // Back closes the screen, share opens ShareInfoActivity, and call opens dialog 1.
        case R.id.saleactivitydetail_btn_back:
            activity.finish();
            break;
        case R.id.saleactivitydetail_btn_share:
        {
            Intent intent = new Intent(activity, ShareInfoActivity.class);
            // The share text embeds the sale title, the configured ImagePathWeb base, the autotype
            // id and the app name. The id must already be set on hotSale.
            String s = (new StringBuilder("快看这篇文章《")).append(activity.hotSale.getHotSaleTitle()).append("》").append(ConfigUtil.getNetConfigProperties("ImagePathWeb")).append("/hotsales/details.aspx?hid=").append(activity.hotSale.getHotsaleAutotypeId()).append("（分享自：").append(activity.getResources().getString(R.string.app_name)).append("掌上4s店）").toString();
            intent.putExtra("ShareContent", s);
            activity.startActivity(intent);
            break;
        }
        case R.id.saleactivitydetail_btn_call:
            // Dialog id 1 must match an id the activity handles when it creates dialogs.
            activity.showDialog(1);
            break;
        default:
            break;
        }
    }

    final SaleActivityDetailActivity activity;
}
