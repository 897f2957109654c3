/*
 * Caches the icon and name views of one row built by MoreItemAdapter; the holder is stored in the
 * row's tag for reuse.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

public final class MoreItemHolder
{

    public MoreItemHolder(TabMoreActivity tabmoreactivity)
    {
        super();
        activity = tabmoreactivity;
    }

    public ImageView icon;
    public TextView name;
    final TabMoreActivity activity;
}
