/*
 * Holds the single integer result code from a phone-number verification.
 */
package com.renvaza.hjhvh.bean.fast;

public class VerifyPhoneNumberResult {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
