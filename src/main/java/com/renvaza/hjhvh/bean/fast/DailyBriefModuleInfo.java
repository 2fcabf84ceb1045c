/*
 * Groups a count string with a list of DailyBriefDetailInfo rows; the list is stored as passed, by
 * reference, and stays null until setDetail is called.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.List;

public class DailyBriefModuleInfo
{
	private String count;
	private List<DailyBriefDetailInfo> detail;

	public String getCount()
	{
		return count;
	}

	public List<DailyBriefDetailInfo> getDetail()
	{
		return detail;
	}

	public void setCount(String count)
	{
		this.count = count;
	}

	public void setDetail(List<DailyBriefDetailInfo> detail)
	{
		this.detail = detail;
	}
}
