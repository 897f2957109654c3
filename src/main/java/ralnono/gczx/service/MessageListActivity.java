/*
 * Lists the hot-sale messages whose IDs the poll thread stored under "MessageIDs". On each resume
 * the stored ID string is compared with the last one loaded, and when they differ the rows are
 * cleared and a MessageListLoadThread fetches the records. MessageListHandler then calls
 * createItemView for each record. Each row keeps its list position in a hidden text view, which
 * the row click listeners parse and pass to openDetail to index the shared messages list. Close
 * finishes the screen, while the other button clears the stored IDs and launches another app.
 */
package ralnono.gczx.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import ralnono.gczx.model.HotSaleInfo;
import ralnono.gczx.shop4s.tab.BasicActivity;
import ralnono.gczx.shop4s.tab.R;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.tool.DataStore;
import ralnono.gczx.tool.ImageLoadCallback;
import ralnono.gczx.tool.ImageLoader;

/**
 * 消息列表界面
 */
public class MessageListActivity extends BasicActivity {
	
	/**
	 * MessageListHandler appends rows here, and onResume removes them before a reload.
	 */
	LinearLayout listContainer;
	private Button closeButton;
	private Button toAppButton;
	ProgressDialog progressDialog;	//获取消息列表
	/**
	 * Set by the load thread before it fetches the list.
	 */
	EnterpriseService messageApi;
	/**
	 * Starts as the empty string, so a resume whose stored IDs are also empty loads nothing.
	 */
	private String lastMessageIds;
	private ArrayList drawables	;
	
	/**
	 * Records with a picture use the picture layout and the picture click listener, and all others
	 * use the plain layout and listener. The order is both the index into messages and the key for
	 * the thumbnail color: order % 5 picks one of the five circles, so order 7 uses index 2.
	 */
	final View createItemView(HotSaleInfo hotSaleInfo, int order){	
		LayoutInflater inflater = LayoutInflater.from(this);	
		MessageItemViewHolder itemViewHolder = new MessageItemViewHolder(this);
		// Publish dates show as month/day, so 5 March becomes "03/05".
		SimpleDateFormat pubDateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
		
		View itemView;
		if(hotSaleInfo.getHotSalePic()==null){		
			itemView = inflater.inflate(R.layout.ui_item_msg, null);
			itemViewHolder.idText = itemView.findViewById(R.id.itemmsg_tv_id);
			
			itemViewHolder.thumbnail = itemView.findViewById(R.id.itemmsg_imgv_cl);
			
			itemViewHolder.titleText = itemView.findViewById(R.id.itemmsg_tv_title);
			itemViewHolder.publishTimeText = itemView.findViewById(R.id.itemmsg_tv_rectime);
			itemView.setOnClickListener(itemClickListener);
		}else{
			itemView = inflater.inflate(R.layout.ui_item_msg_withpic, null);
			itemViewHolder.idText = itemView.findViewById(R.id.itemmsgwithpic_tv_id);
			
			itemViewHolder.thumbnail = itemView.findViewById(R.id.itemmsgwithpic_imgv_cl);
			
			itemViewHolder.titleText = itemView.findViewById(R.id.itemmsgwithpic_tv_title);
			itemViewHolder.publishTimeText = itemView.findViewById(R.id.itemmsgwithpic_tv_rectime);
			itemViewHolder.newsImage  = itemView.findViewById(R.id.itemmsgwithpic_imgv_newspic);
			itemView.setOnClickListener(picItemClickListener);
		}
		
			//保存列表顺序
			itemViewHolder.idText.setText(String.valueOf(order));
			
			// Only picture rows have a newsImage, so the image is requested only for them and
			// arrives through MessageImageLoadCallback.
			if(hotSaleInfo.getHotSalePic()!=null){
				ImageLoadCallback imageCallback = new  MessageImageLoadCallback(this);
				String picUrl = hotSaleInfo.getHotSalePic();
				// Paths without "http:" or "https:" are taken as relative and prefixed with the
				// configured ImagePathWeb host.
				if(!picUrl.contains("http:") && !picUrl.contains("https:")){
					picUrl = ConfigUtil.getNetConfigProperties("ImagePathWeb")+hotSaleInfo.getHotSalePic();
				}
				new ImageLoader().loadDrawable(itemViewHolder.newsImage, picUrl, imageCallback);	
			}
			
			//使用小圆点对应颜色做缩略图
			itemViewHolder.thumbnail.setImageDrawable((Drawable)drawables.get(order%5));
			
			itemViewHolder.titleText.setText(hotSaleInfo.getHotSaleTitle());
			itemViewHolder.publishTimeText.setText(pubDateFormat.format(hotSaleInfo.getPublishDate()));
			
		
		return itemView;
	}
	
	/**
	 * Receives message 1 from the load thread on the UI thread, where rows may be added.
	 */
	Handler listHandler = new MessageListHandler(this);

	/**
	 * 单项的功能
	 */
	private View.OnClickListener itemClickListener = new MessageItemClickListener(this);
	
	private View.OnClickListener picItemClickListener = new PicMessageItemClickListener(this);
	/**
	 * The order must be a valid index into messages; MessageListHandler's numbering matches this
	 * while currentPage stays 1.
	 */
	void openDetail(int order){
		Intent intent = new Intent();
		intent.setClass(this, MessageActivity.class);
		intent.putExtra("VEnterpriseRecInfo", (Serializable)messages.get(order));
		startActivity(intent);
	}

	/**
	 * Filled by MessageListLoadThread and read by the handler and by openDetail.
	 */
	ArrayList messages;
	
	private final int startPage = 1;
	private int initialOffset = 0;
	/**
	 * With currentPage at 1, a row's order is (1 - 1) * 6 + i, which is just i.
	 */
	int pageSize = 6; //每页显示
	int currentPage = 1; //当前页
	private boolean isLoading = false;

	private void initViews(){
		listContainer = findViewById(R.id.servicemsglist_layout_data);
		closeButton = findViewById(R.id.servicemsglist_btn_close);
		closeButton.setOnClickListener(new MessageListCloseListener(this));
		toAppButton = findViewById(R.id.servicemsglist_btn_toapp);
		toAppButton.setOnClickListener(new MessageListToAppListener(this));
	}
	
	/**
	 * 加载消息列表
	 */
	private void loadMessages(String hotSaleIDs){
		// A new dialog is created for each load, and the load thread dismisses it whether or not
		// any messages came back.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();	
		
		new MessageListLoadThread(this, hotSaleIDs).start();
	}
	
	/**
	 * 初始化小图标
	 */
	private void initDrawables(){
		// Reset to empty here, so the first onResume compares against an empty string.
		lastMessageIds = "";
		drawables = new ArrayList();
		// Exactly five colors, matching the order % 5 used in createItemView.
		drawables.add(getResources().getDrawable(R.drawable.img_circle_a));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_b));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_c));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_d));
		drawables.add(getResources().getDrawable(R.drawable.img_circle_e));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_service_msglist);
		initViews();
		initDrawables();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		// The poll thread appends each new ID followed by a comma, as in "12,15,16,".
		String currentMessageIds = (String)DataStore.getInstance(getApplicationContext()).getData("MessageIDs", String.class);
		if(!lastMessageIds.equals(currentMessageIds)){//消息发生了变化
			lastMessageIds = currentMessageIds;
			listContainer.removeAllViews();	// 重新加载时换掉旧的消息行
			// The trailing comma is cut off, so "12,15,16," is sent as "12,15,16".
			loadMessages(currentMessageIds.substring(0, currentMessageIds.length()-1));
		}
		System.out.println("onResume");
	}
}
