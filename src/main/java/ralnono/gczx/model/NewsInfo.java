/*
 * Holds one home slideshow entry, filled by EnterpriseService.newsInfo and cached by DbHelper in
 * the slideshow table.
 */
package ralnono.gczx.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 首页幻灯片条目
 */
public class NewsInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String picUrl;
	/**
	 * Starts as "". The JSON parser and DbHelper both replace a missing href with "", so an
	 * unlinked entry has an empty href rather than null.
	 */
	private String href = "";
	private Date createTime;
	private int hotSaleID;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public int getHotSaleID() {
		return hotSaleID;
	}

	public void setHotSaleID(int hotSaleID) {
		this.hotSaleID = hotSaleID;
	}
}
