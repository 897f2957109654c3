/*
 * Runs on the main thread after the basic-parameter load thread posts message 0. It fills the
 * parameter rows and the gallery, hiding each one whose data is null or empty, then dismisses the
 * loading dialog.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

class CarHallAutoBasicParamHandler extends Handler {
	final CarHallAutoBasicParamNewActivity activity;
	
	CarHallAutoBasicParamHandler(CarHallAutoBasicParamNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message m){
		super.handleMessage(m);
		LinearLayout layout;
		// Only message 0 is handled; other codes fall through with no effect.
		switch(m.what){
			case 0: //从配置参数列表中加载车型信息
				//如果配置参数列表有数据，则填充到配置列表
				if(activity.parameters != null && activity.parameters.size() > 0){
					activity.fillParamRows();
				}else{	// 无配置参数信息时，隐藏更多配置参数按钮
					// Hides the whole parent container of the more-parameters control rather than
					// only the control itself.
					layout = (LinearLayout) activity.moreParam.getParent();
					layout.setVisibility(View.GONE);
				}
				
				// 有车型图片时
				if(activity.imagePaths != null && activity.imagePaths.length > 0){
					activity.loadGalleryImages();
				}else{	// 无车型图片信息时，隐藏相册控件
					activity.autoImages.setVisibility(View.GONE);
				}
				
				// 隐藏进度条
				activity.loadingDialog.dismiss();
				break;
		}
	}
}
