/*
 * Builds the hot-sale car grid on the main thread after a load posts message 0 or 2. Items are
 * laid out in groups of three: two cells side by side in a horizontal row, then one full-width
 * cell below. Each cell gets the global index (pageIndex - 1) * pageSize + i, so with pageSize 10
 * the first item on page 2 gets index 10. The more button is shown only when the page came back
 * full.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import ralnono.gczx.model.HotSaleCar;

class CarHallListHandler extends Handler {
	final CarHallListNewActivity activity;
	
	CarHallListHandler(CarHallListNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message m){
		super.handleMessage(m); 
		LinearLayout layout = null;
		switch(m.what){
			// Example with 7 items: indices 0 and 1 form row one, 2 is a bottom cell, 3 and 4 form
			// row two, 5 is a bottom cell, and 6 starts a row that the loop leaves unattached.
			case 0: // 第一次装载车型数据
				for(int i=0; i < activity.autoList.size();i++){
					if(i%3 == 0 ){	// 开始
						layout = new LinearLayout(activity);
						layout.setOrientation(LinearLayout.HORIZONTAL);
						layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						layout.addView(activity.createSingleItem((activity.pageIndex - 1) * activity.pageSize + i,(HotSaleCar) activity.autoList.get(i)));
					}else if(i%3 == 1){		// 中间
						// 添加竖线
						layout.addView(activity.inflater.inflate(R.layout.ui_line, null));
						layout.addView(activity.createRightItem((activity.pageIndex - 1) * activity.pageSize + i,(HotSaleCar) activity.autoList.get(i)));
						// 添加空行
						activity.listLayout.addView(activity.inflater.inflate(R.layout.ui_row, null));
						// The row is attached only after its right cell is added, so a group that
						// ends after its left cell is still detached at this point.
						activity.listLayout.addView(layout);
					}else{		// 尾部
						activity.listLayout.addView(activity.inflater.inflate(R.layout.ui_row, null));
						activity.listLayout.addView(activity.createBottomItem((activity.pageIndex - 1) * activity.pageSize + i,(HotSaleCar) activity.autoList.get(i)));
					}
				}
				// 显示或隐藏更多按钮
				if(activity.autoList.size() == activity.pageSize){
					activity.moreButton.setVisibility(View.VISIBLE);
				}else{
					// A short page of size 1, 4 or 7 ends with a started row holding a single
					// cell, which is attached here; sizes 2, 5 and 8 end on a complete row, and
					// sizes 3, 6 and 9 end on a bottom cell.
					if(activity.autoList.size() > 0 && (activity.autoList.size() - 1) % 3 == 0){
						activity.listLayout.addView(activity.inflater.inflate(R.layout.ui_row, null));
						activity.listLayout.addView(layout);
					}
					activity.moreButton.setVisibility(View.GONE);
				}
				break;
			case 2: 	// 加载更多车型数据
				// For this message, each index divisible by three adds a row item built from the
				// index alone, remainder two adds a bottom cell, and remainder one adds nothing.
				for(int i=0; i < activity.autoList.size();i++){
					if(i%3 == 0 ){	// 开始
						// 添加一行
						activity.listLayout.addView(activity.createRowItem((activity.pageIndex - 1) * activity.pageSize + i));
					}else if(i%3 != 1){		// 尾部
						activity.listLayout.addView(activity.createBottomItem((activity.pageIndex - 1) * activity.pageSize + i,(HotSaleCar) activity.autoList.get(i)));
					}
				}
				// 显示或隐藏更多按钮
				if(activity.autoList.size() == activity.pageSize){
					activity.moreButton.setVisibility(View.VISIBLE);
				}else{
					activity.moreButton.setVisibility(View.GONE);
				}
				break;
		}
	}
}
