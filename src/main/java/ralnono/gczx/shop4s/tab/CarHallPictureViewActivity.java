/*
 * Shows a car's pictures in a Gallery. onCreate removes the title bar and binds the gallery. Each
 * onStart reads the selected index and AutoYearID extras and starts CarHallPictureLoadThread.
 * setupGallery turns pictureUrls into an adapter, selects the chosen picture and starts
 * PictureLoadTask; dialog id 0 asks the user to confirm leaving.
 */
package ralnono.gczx.shop4s.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Gallery;

import java.util.ArrayList;

import ralnono.gczx.tool.ConfigUtil;

public class CarHallPictureViewActivity extends BasicActivity {
	private Gallery gallery;
	
	private ArrayList pictureItems;
	private int selectedIndex;
	int autoYearId;
	String[] pictureUrls;
	Handler handler = new CarHallPictureViewHandler(this);
	
	private void startLoading() {
		new CarHallPictureLoadThread(this).start();
	}
	/**
	 * pictureUrls is never assigned in this class, so it must be filled before this runs; each
	 * entry is prefixed with the ImagePathWeb setting.
	 */
	final void setupGallery() {		
		String ipWeb = ConfigUtil.getNetConfigProperties("ImagePathWeb");
		
		pictureItems = new ArrayList();
		for (int i = 0; i < pictureUrls.length; i++) {
			PictureItem pi = new PictureItem(this, ipWeb+pictureUrls[i]);
			pictureItems.add(pi);
		}
		
		CarHallPictureAdapter adapter = new CarHallPictureAdapter(this, this, pictureItems);
		gallery.setAdapter(adapter);
		gallery.setSelection(selectedIndex);
		
		// 启动加载图片任务
		new PictureLoadTask(this, this, adapter).execute();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除应用标题栏
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// requestWindowFeature has to be called before setContentView, or Android throws.
		setContentView(R.layout.ui_carhall_pictureview);
		
		gallery = (Gallery) findViewById(R.id.carhallpictureview_glry_img);
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示")
					.setMessage("您真的要退出吗？")
					.setCancelable(false)
					.setPositiveButton("确定",
							new ExitAppDialogListener(this))
					.setNegativeButton("取消", 
							new PictureViewCancelListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = getIntent();
		// This runs on every start, so coming back to the screen reads the extras again and
		// reloads; a missing index defaults to picture 0.
		selectedIndex = intent.getIntExtra("SelectedPictureIndex", 0);
		autoYearId = intent.getIntExtra("AutoYearID", 0);
		
		startLoading();
	}
}
