/*
 * Holds the views of one list row while createItemView fills them; newsImage is set only for rows
 * built from the picture layout and stays null otherwise.
 */
package ralnono.gczx.service;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 单项的布局与数据联动
 */
public final class MessageItemViewHolder {
	final MessageListActivity activity;
	public TextView idText;			//ID，表示列表的顺序
	
	public ImageView thumbnail;		//图标
	
	public TextView titleText;			//标题
	public TextView publishTimeText;	//发表时间
	public ImageView  newsImage;
	public MessageItemViewHolder(MessageListActivity activity) {
		this.activity = activity;
	}
}
