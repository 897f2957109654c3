/*
 * A HotSale that also records the receive time, parsed from the recTime JSON field.
 */
package ralnono.gczx.model;

import java.util.Date;

/**
 * 推送/轮询得到的促销消息
 */
public class HotSaleInfo extends HotSale {
	private static final long serialVersionUID = 1L;
	private Date recTime;

	public Date getRecTime() {
		return recTime;
	}

	public void setRecTime(Date recTime) {
		this.recTime = recTime;
	}
}
