/*
 * Binds ProductCoupon objects to rows of the product coupon layout, with a parallel list of
 * ImageItem objects supplying each row's picture. getCount follows the coupon list but getItem
 * returns the ImageItem at the same index, so both lists must keep the same length and order.
 * ProductImageLoadTask reads items through getItem, fills in bitmaps and calls
 * notifyDataSetChanged, which makes getView redraw rows with the loaded pictures.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Paint;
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

import ralnono.gczx.model.ProductCoupon;

class ProductCouponAdapter extends BaseAdapter
{

    public ProductCouponAdapter(ProductListActivity productlistactivity, Context context, List list, ArrayList arraylist)
    {
        super();
        activity = productlistactivity;
        inflater = LayoutInflater.from(context);
        coupons = list;
        imageItems = arraylist;
        placeholder = productlistactivity.getResources().getDrawable(R.drawable.img_pic_null);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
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
        // A row is inflated once and its child views are cached in a CouponViewHolder stored as
        // the view's tag. A recycled view reuses that holder and skips the findViewById lookups.
        if(view == null)
        {
            holder = new CouponViewHolder(activity);
            view = inflater.inflate(R.layout.ui_item_product_coupon, null);
            holder.productImageView = (ImageView)view.findViewById(R.id.itemproductcoupon_imgv_product);
            holder.productNameView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_productname);
            holder.remainCountView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_producttotal);
            holder.validTimeView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_validetime);
            holder.freePriceView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_freeprice);
            holder.yearView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_year);
            holder.monthView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_month);
            holder.dayView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_day);
            holder.discountPriceView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_discountprice);
            holder.priceView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_price);
            holder.discountView = (TextView)view.findViewById(R.id.itemproductcoupon_tv_discount);
            view.setTag(holder);
        } else
        {
            holder = (CouponViewHolder)view.getTag();
        }
        // The placeholder is set first on every call, so a recycled row does not keep the previous
        // coupon's picture while this item's bitmap is still null.
        holder.productImageView.setImageDrawable(placeholder);
        if(((ImageItem)imageItems.get(i)).getImage() != null)
            holder.productImageView.setImageBitmap(((ImageItem)imageItems.get(i)).getImage());
        holder.productNameView.setText(((ProductCoupon)coupons.get(i)).getProductName());
        // Remaining count is total minus used: 50 issued with 12 used shows 38.
        holder.remainCountView.setText((new StringBuilder("剩余数量：")).append(String.valueOf(((ProductCoupon)coupons.get(i)).getTotalCount() - ((ProductCoupon)coupons.get(i)).getUsedCount())).append("张").toString());
        // Cleared before the null check, so a recycled row whose coupon has no end time does not
        // keep an older date.
        holder.validTimeView.setText("");
        if(((ProductCoupon)coupons.get(i)).getEndTime() != null)
        {
            holder.validTimeView.setText("有效期：" + dateFormat.format(((ProductCoupon)coupons.get(i)).getEndTime()));
        }
        // The saving is list price minus discount price, for example 199.0 - 149.0 = 50.0, shown
        // through changeItemPriceStyle.
        double d = ((ProductCoupon)coupons.get(i)).getPrice() - ((ProductCoupon)coupons.get(i)).getDiscountPrice();
        holder.freePriceView.setText((new StringBuilder("省￥ ")).append(activity.changeItemPriceStyle(d)).append("元").toString());
        if(((ProductCoupon)coupons.get(i)).getEndTime() != null)
        {
            // Date.getYear counts years from 1900 and getMonth counts months from 0, hence the
            // offsets. getDate is already the day of the month.
            holder.yearView.setText(String.valueOf(((ProductCoupon)coupons.get(i)).getEndTime().getYear() + 1900));
            holder.monthView.setText(String.valueOf(((ProductCoupon)coupons.get(i)).getEndTime().getMonth() + 1));
            holder.dayView.setText(String.valueOf(((ProductCoupon)coupons.get(i)).getEndTime().getDate()));
        } else
        {
            // Blanked so a recycled row does not keep the previous coupon's date parts.
            holder.yearView.setText("");
            holder.monthView.setText("");
            holder.dayView.setText("");
        }
        holder.discountPriceView.setText("￥ " + activity.changeItemPriceStyle(((ProductCoupon)coupons.get(i)).getDiscountPrice()));
        holder.priceView.setText(activity.changeItemPriceStyle(((ProductCoupon)coupons.get(i)).getPrice()));
        // The original price is drawn struck through to set it apart from the discount price.
        holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A discount price of exactly zero hides the discount label.
        if(((ProductCoupon)coupons.get(i)).getDiscountPrice() == 0.0D)
            holder.discountView.setVisibility(View.GONE);
        else
            holder.discountView.setVisibility(View.VISIBLE);
        // Odd positions get draw_bg_hall_a and even positions draw_bg_hall_b, so position 0 uses b
        // and position 1 uses a.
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
