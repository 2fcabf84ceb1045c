/*
 * Holds one vehicle's descriptive strings, namely VIN, address, number, spec, status text, type,
 * oem and a remote id, plus an int state, all reachable through plain getters and setters with no
 * validation or logic.
 */
package com.renvaza.hjhvh.bean.fast;

public class CustomVehicleInfo
{
	private String vin;
	private String addr;
	private String vehNum;
	private String vehSpec;
	/**
	 * Status exists twice, as this text and as the int vehState; the class never links them, so
	 * setting one leaves the other unchanged.
	 */
	private String vehStatus;
	private String vehType;
	private String oem; // 品牌
	private String remoteId;
	/**
	 * A primitive, so it reads 0 until set, whereas every string field reads null.
	 */
	private int vehState;

	public String getAddr() {
		return addr;
	}

	public String getOem() {
		return oem;
	}

	public String getRemoteId() {
		return remoteId;
	}

	public String getVehNum() {
		return vehNum;
	}

	public String getVehSpec() {
		return vehSpec;
	}

	public int getVehState() {
		return vehState;
	}

	public String getVehStatus() {
		return vehStatus;
	}

	public String getVehType() {
		return vehType;
	}

	public String getVin()
	{
		return vin;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setOem(String oem) {
		this.oem = oem;
	}

	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}

	public void setVehNum(String vehNum) {
		this.vehNum = vehNum;
	}

	public void setVehSpec(String vehSpec) {
		this.vehSpec = vehSpec;
	}

	public void setVehState(int vehState) {
		this.vehState = vehState;
	}

	public void setVehStatus(String vehStatus) {
		this.vehStatus = vehStatus;
	}

	public void setVehType(String vehType) {
		this.vehType = vehType;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

}
