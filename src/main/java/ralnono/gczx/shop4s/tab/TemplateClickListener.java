/*
 * Click listener for TemplateActivity whose switch has only a default branch, so every click is
 * ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class TemplateClickListener
    implements android.view.View.OnClickListener
{

    TemplateClickListener(TemplateActivity templateactivity)
    {
        super();
        activity = templateactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;
        }
    }

    final TemplateActivity activity;
}
