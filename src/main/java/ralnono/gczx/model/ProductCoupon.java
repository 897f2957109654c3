/*
 * Holds one product coupon offer as parsed by getProductCoupon.
 */
package ralnono.gczx.model;

import java.util.Date;

/**
 * 优惠产品
 */
public class ProductCoupon {
	private String productName;
	private String productPic;
	/**
	 * Counts come from optInt, so a missing count is 0. Nothing here keeps usedCount at or below
	 * totalCount.
	 */
	private int totalCount;
	private int usedCount;
	/**
	 * Null when the JSON has no endTime or an empty one.
	 */
	private Date endTime;
	/**
	 * Both prices use optDouble with a default of 0, so a missing price reads as 0.0 rather than
	 * failing the whole list.
	 */
	private double price;
	private double discountPrice;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getUsedCount() {
		return usedCount;
	}

	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}
}
