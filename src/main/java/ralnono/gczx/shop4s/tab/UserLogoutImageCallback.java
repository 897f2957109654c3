/*
 * Puts a loaded drawable into the target view, which must be an ImageView; a null drawable leaves
 * the view's current image unchanged.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import ralnono.gczx.tool.ImageLoadCallback;

class UserLogoutImageCallback
    implements ImageLoadCallback
{

    UserLogoutImageCallback(UserLogoutActivity userlogoutactivity)
    {
        super();
        activity = userlogoutactivity;
    }

    public void imageLoaded(View view, Drawable drawable)
    {
        if(drawable != null)
            ((ImageView)view).setImageDrawable(drawable);
    }

    final UserLogoutActivity activity;
}
