/*
 * Binds the user's own coupons to rows of the user coupon layout, showing product name,
 * verification code and end date, with a parallel list of ImageItem objects for the pictures.
 * getCount follows the coupon list but getItem returns the ImageItem at the same index, so both
 * lists must keep the same length and order. UserCouponImageLoadTask reads the items through
 * getItem and refreshes the rows as bitmaps arrive.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ralnono.gczx.model.UserCoupon;

class UserCouponAdapter extends BaseAdapter
{

    public UserCouponAdapter(ProductListActivity productlistactivity, Context context, List list, ArrayList arraylist)
    {
        super();
        activity = productlistactivity;
        inflater = LayoutInflater.from(context);
        coupons = list;
        imageItems = arraylist;
        placeholder = productlistactivity.getResources().getDrawable(R.drawable.img_pic_null);
        // The pattern places each escaped character after the year, month and day fields. Month
        // and day are zero-padded to two digits.
        dateFormat = new SimpleDateFormat("yyyy\u5E74MM\u6708dd\u65E5");
    }

    public int getCount()
    {
        return coupons.size();
    }

    public Object getItem(int i)
    {
        return imageItems.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CouponViewHolder holder;
        // Only the four views this layout uses are looked up. The other CouponViewHolder fields
        // stay null for these rows.
        if(view == null)
        {
            holder = new CouponViewHolder(activity);
            view = inflater.inflate(R.layout.ui_item_product_usercoupon, null);
            holder.productImageView = (ImageView)view.findViewById(R.id.itemproductusercoupon_imgv_product);
            holder.productNameView = (TextView)view.findViewById(R.id.itemproductusercoupon_tv_productname);
            holder.couponCodeView = (TextView)view.findViewById(R.id.itemproductusercoupon_tv_couponcode);
            holder.validTimeView = (TextView)view.findViewById(R.id.itemproductusercoupon_tv_validetime);
            view.setTag(holder);
        } else
        {
            holder = (CouponViewHolder)view.getTag();
        }
        // Set first on every call, so a recycled row does not keep the previous coupon's picture
        // while this item's bitmap is null.
        holder.productImageView.setImageDrawable(placeholder);
        if(((ImageItem)imageItems.get(i)).getImage() != null)
            holder.productImageView.setImageBitmap(((ImageItem)imageItems.get(i)).getImage());
        holder.productNameView.setText(((UserCoupon)coupons.get(i)).getProductName());
        holder.couponCodeView.setText("优惠码：" + ((UserCoupon)coupons.get(i)).getVerifyCode());
        // Cleared before the null check, so a coupon without an end time shows no stale date.
        holder.validTimeView.setText("");
        if(((UserCoupon)coupons.get(i)).getEndTime() != null)
            holder.validTimeView.setText(dateFormat.format(((UserCoupon)coupons.get(i)).getEndTime()));
        // Odd positions get draw_bg_hall_a and even positions draw_bg_hall_b.
        if(i % 2 == 1)
            view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.draw_bg_hall_a));
        else
            view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.draw_bg_hall_b));
        return view;
    }

    final ProductListActivity activity;
    private LayoutInflater inflater;
    private List coupons;
    private ArrayList imageItems;
    private Drawable placeholder;
    private SimpleDateFormat dateFormat;
}
