/*
 * Holds the icon, title, start-date and end-date views of one list row, so a row's views are found
 * once and then reused along with the owning activity.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

public final class ActivityListNewHolder
{

    public ActivityListNewHolder(ActivityListNewActivity activity)
    {
        super();
        this.activity = activity;
    }

    public ImageView icon;
    public TextView titleView;
    public TextView startDateView;
    public TextView endDateView;
    final ActivityListNewActivity activity;
}
