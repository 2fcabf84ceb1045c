/*
 * Data holder for one record: a long SPID used as the key and two double shares, mBusy and mFree,
 * set through the constructor or through setters.
 */
package com.renvaza.hjhvh.bean;

public class AllCarsState {//所有车状态占比

	private long SPID;
	private double mBusy;
	private double mFree;
	/**
	 * The Busy/MBusy and Free/MFree accessor pairs read and write the same two fields, so either
	 * name gives the same value.
	 */
	public double getBusy() {
		return mBusy;
	}
	public double getFree() {
		return mFree;
	}
	public double getMBusy() {
		return this.mBusy;
	}
	public double getMFree() {
		return this.mFree;
	}
	public long getSPID() {
		return this.SPID;
	}
	public void setBusy(double mBusy) {
		this.mBusy = mBusy;
	}
	public void setFree(double mFree) {
		this.mFree = mFree;
	}
	public void setMBusy(double mBusy) {
		this.mBusy = mBusy;
	}
	public void setMFree(double mFree) {
		this.mFree = mFree;
	}
	public void setSPID(long SPID) {
		this.SPID = SPID;
	}
	
	public AllCarsState(long SPID, double mBusy, double mFree) {
		this.SPID = SPID;
		this.mBusy = mBusy;
		this.mFree = mFree;
	}
	public AllCarsState() {
	}
	
}
