/*
 * Plain holder for the result of an update check, filled through its setters and read through its
 * getters; by its class comment, a returnValue above zero means a newer package exists at url.
 */
package com.renvaza.hjhvh_base.bean.fast;

/**
 * 版本检查结果: returnValue > 0 有新版本, url 安装包地址, size 安装包大小
 */
public class CheckVersionInfo {
    private int returnValue;
    private String url;
    private long size;

    public int getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(int returnValue) {
        this.returnValue = returnValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
