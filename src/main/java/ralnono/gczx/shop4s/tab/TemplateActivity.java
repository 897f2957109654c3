/*
 * Skeleton screen to copy for new modules: it makes a click listener, then onCreate calls empty
 * initViews and initData hooks without setting any layout.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Bundle;
import android.view.View;

/**
 * 模块模板
 *
 */
public class TemplateActivity extends BasicActivity {
	private View.OnClickListener clickListener;
	
	/**
	 * 构造函数
	 */
	public TemplateActivity(){
		clickListener = new TemplateClickListener(this);
	}
	
	/**
	 * 加载控件
	 */
	private void initViews() {
	}
	
	/**
	 * 加载数据
	 */
	private void initData() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.initViews();
		this.initData();
	}
}
