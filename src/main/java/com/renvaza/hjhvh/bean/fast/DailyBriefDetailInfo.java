/*
 * Describes one area's row in a daily brief: two category counts and a total, all held as strings,
 * so any arithmetic on them needs parsing first and may meet null or non-numeric text.
 */
package com.renvaza.hjhvh.bean.fast;

public class DailyBriefDetailInfo {
	private String area;
	private String sissorCount; //剪刀叉数量
	private String straArmCount;//直臂数量
	/**
	 * Set independently of the two counts; nothing here checks that it equals their sum.
	 */
	private String total; //总数
	public String getArea() {
		return area;
	}
	public String getSissorCount() {
		return sissorCount;
	}
	public String getStraArmCount() {
		return straArmCount;
	}
	public String getTotal() {
		return total;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setSissorCount(String sissorCount) {
		this.sissorCount = sissorCount;
	}
	public void setStraArmCount(String straArmCount) {
		this.straArmCount = straArmCount;
	}
	public void setTotal(String total) {
		this.total = total;
	}

	

}
