/*
 * Carries the single imei string of a logout message, with no checks on its value.
 */
package com.renvaza.hjhvh.notification.bean;

public class LogoutMessageContent {
    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
