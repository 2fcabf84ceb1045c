/*
 * Holds one area name paired with an integer count, read and written only through plain getters
 * and setters.
 */
package com.renvaza.hjhvh.bean.fast;

public class AreaDisInfo
{
	private String area;
	private int count;

	public String getArea()
	{
		return area;
	}

	public int getCount()
	{
		return count;
	}

	public void setArea(String area)
	{
		this.area = area;
	}

	public void setCount(int count)
	{
		this.count = count;
	}
}
