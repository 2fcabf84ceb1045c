/*
 * Pairs a customer id and a customer name, both kept as strings, with an integer count; a plain
 * bean with no logic beyond its accessors.
 */
package com.renvaza.hjhvh.bean.fast;

public class CstDetailInfo {
	private String cstId;
	private String cstName;
	private int count;

	public int getCount()
	{
		return count;
	}
	public String getCstId() {
		return cstId;
	}
	public String getCstName()
	{
		return cstName;
	}
	public void setCount(int count)
	{
		this.count = count;
	}
	public void setCstId(String cstId) {
		this.cstId = cstId;
	}
	public void setCstName(String cstName)
	{
		this.cstName = cstName;
	}
	
}
