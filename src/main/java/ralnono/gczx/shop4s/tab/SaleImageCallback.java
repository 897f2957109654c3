/*
 * Image-load callback for the second sale list screen. It sets the arriving drawable on the given
 * view, which must be an ImageView or the cast throws ClassCastException.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ralnono.gczx.tool.ImageLoadCallback;

class SaleImageCallback
    implements ImageLoadCallback
{

    SaleImageCallback(SaleActivtyListNew2Activity saleactivtylistnew2activity)
    {
        super();
        activity = saleactivtylistnew2activity;
    }

    public void imageLoaded(View view, Drawable drawable)
    {
        ((ImageView)view).setImageDrawable(drawable);
    }

    final SaleActivtyListNew2Activity activity;
}
