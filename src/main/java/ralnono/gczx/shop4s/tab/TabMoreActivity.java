/*
 * Shows the More tab: a four-row menu built from paired icon and label lists, a back button, and a
 * confirmation dialog for clearing the image cache. The constructor creates both listeners with
 * this activity. onCreate then inflates the layout, initViews attaches the listeners, and initMenu
 * fills the list. Dialog id 0 hands its confirm and cancel buttons to separate listener classes.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 更多的Activity
 *
 */
public class TabMoreActivity extends BasicActivity {
	private ListView listView;
	private Button backButton;
	
	private View.OnClickListener backClickListener;
	private AdapterView.OnItemClickListener itemClickListener;
	
	/**
	 * 构造函数
	 */
	public TabMoreActivity(){
		backClickListener = new MoreBackClickListener(this);
		itemClickListener = new MoreItemClickListener(this);
	}
	
	/**
	 * 加载控件
	 */
	private void initViews() {
		listView = (ListView) this.findViewById(R.id.more_lv_list);
		listView.setOnItemClickListener(itemClickListener);
		
		backButton = (Button) this.findViewById(R.id.more_btn_back);
		backButton.setOnClickListener(backClickListener);
	}
	
	/**
	 * 添加菜单
	 */
	private void initMenu() {
		// Icons and labels are paired by position, so index 2 joins the dustbin icon with the
		// cache-clearing label. Keep both lists at four entries and in the same order.
		ArrayList<Integer> imgList = new ArrayList<Integer>();
		imgList.add(R.drawable.img_pre_people);
		imgList.add(R.drawable.img_pre_person);
		imgList.add(R.drawable.img_pre_dustbin);
		imgList.add(R.drawable.img_pre_tech);
		
		String[] strArr = { "账户管理", "联系我们", "清除图片缓存", "技术支持"};
		
		MoreItemAdapter adapter = new MoreItemAdapter(this, this, imgList, strArr);
		
		// initViews must have run first, or listView is still null here.
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ui_more);
		
		this.initViews();
		this.initMenu();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a dialog. Any other id leaves this null, and null is what gets
		// returned.
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("确定清除缓存数据？")
					.setPositiveButton("确定", new MoreClearCacheDialogListener(this))
					.setNegativeButton("取消", new MoreDismissDialogListener(this))
					.create();
			break;
		default:
			break;
		}
		return dialog;
	}
}
