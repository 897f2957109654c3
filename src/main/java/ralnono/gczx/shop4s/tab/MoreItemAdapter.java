/*
 * Feeds a list view from two parallel sources: a list of drawable resource ids and an array of
 * labels. Row i shows items.get(i) as its icon and names[i] as its text. getView recycles row
 * views by keeping a MoreItemHolder in each view's tag.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class MoreItemAdapter extends BaseAdapter
{

    /**
     * icons and names must line up index for index. names must be at least as long as icons,
     * because getCount counts only icons.
     */
    public MoreItemAdapter(TabMoreActivity tabmoreactivity, Context context, ArrayList icons, String names[])
    {
        super();
        activity = tabmoreactivity;
        inflater = LayoutInflater.from(context);
        items = icons;
        this.names = names;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        MoreItemHolder moreitemholder;
        // A row is inflated only when no recycled view is passed in. A recycled view already
        // carries its holder in the tag set below.
        if(view == null)
        {
            moreitemholder = new MoreItemHolder(activity);
            view = inflater.inflate(R.layout.ui_item_more, null);
            moreitemholder.name = (TextView)view.findViewById(R.id.itemmore_tv_name);
            moreitemholder.icon = (ImageView)view.findViewById(R.id.itemmore_imgv_prepic);
            view.setTag(moreitemholder);
        } else
        {
            moreitemholder = (MoreItemHolder)view.getTag();
        }
        // Each element of items is cast to Integer, so the list must hold only resource ids.
        moreitemholder.icon.setImageResource(((Integer)items.get(i)).intValue());
        moreitemholder.name.setText(names[i]);
        return view;
    }

    final TabMoreActivity activity;
    private LayoutInflater inflater;
    private List items;
    private String names[];
}
