/*
 * Holds one promotion item. EnterpriseService.fill builds it from JSON for list, detail and
 * message calls, and DbHelper caches it per promotion type. Missing ints become 0, and missing or
 * empty strings and dates become null.
 */
package ralnono.gczx.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 热卖/促销信息
 */
public class HotSale implements Serializable {
	private static final long serialVersionUID = 1L;
	private int hotSaleId;
	private String hotSaleTitle;
	/**
	 * GetHotSaleDetail treats null content as a failed fetch and then returns an item whose
	 * content is "". An empty string here therefore means the detail did not load.
	 */
	private String hotSaleContent;
	private String hotSalePic;
	/**
	 * DbHelper stores both dates as epoch milliseconds and restores them as Date, keeping null as
	 * null.
	 */
	private Date publishDate;
	private Date hotSaleEndDate;
	private int hotsaleAutotypeId;

	public int getHotSaleId() {
		return hotSaleId;
	}

	public void setHotSaleId(int hotSaleId) {
		this.hotSaleId = hotSaleId;
	}

	public String getHotSaleTitle() {
		return hotSaleTitle;
	}

	public void setHotSaleTitle(String hotSaleTitle) {
		this.hotSaleTitle = hotSaleTitle;
	}

	public String getHotSaleContent() {
		return hotSaleContent;
	}

	public void setHotSaleContent(String hotSaleContent) {
		this.hotSaleContent = hotSaleContent;
	}

	public String getHotSalePic() {
		return hotSalePic;
	}

	public void setHotSalePic(String hotSalePic) {
		this.hotSalePic = hotSalePic;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public Date getHotSaleEndDate() {
		return hotSaleEndDate;
	}

	public void setHotSaleEndDate(Date hotSaleEndDate) {
		this.hotSaleEndDate = hotSaleEndDate;
	}

	public int getHotsaleAutotypeId() {
		return hotsaleAutotypeId;
	}

	public void setHotsaleAutotypeId(int hotsaleAutotypeId) {
		this.hotsaleAutotypeId = hotsaleAutotypeId;
	}
}
