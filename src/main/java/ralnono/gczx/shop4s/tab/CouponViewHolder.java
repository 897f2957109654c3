/*
 * Holds the views of one coupon row so the adapters can look them up once and reuse them when the
 * row is recycled. The activity field ties each holder to the ProductListActivity that built it.
 * The view fields are public and are assigned directly.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache kept in each coupon row's tag. The product coupon rows leave couponCodeView null,
 * and the user coupon rows use only the image, name, code and valid time views.
 */
final class CouponViewHolder
{

    CouponViewHolder(ProductListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public ImageView productImageView;
    public TextView productNameView;
    public TextView remainCountView;
    public TextView validTimeView;
    public TextView freePriceView;
    public TextView yearView;
    public TextView monthView;
    public TextView dayView;
    public TextView discountPriceView;
    public TextView priceView;
    public TextView discountView;
    public TextView couponCodeView;
    final ProductListActivity activity;
}
