/*
 * Carries a single integer result code behind one getter and one setter.
 */
package com.renvaza.hjhvh.bean.fast;

public class BaseResult
{
	private int result;

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}
}
