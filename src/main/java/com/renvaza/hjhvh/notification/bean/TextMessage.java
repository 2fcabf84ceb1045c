/*
 * Carries seven independent string slots that form the body of a NewBaseMessage. It has no logic
 * and sets no rule on which slots are filled, so any of them may be null. Because it is
 * Serializable, a NewBaseMessage holding one stays serializable as a whole.
 */
package com.renvaza.hjhvh.notification.bean;

import java.io.Serializable;

public class TextMessage implements Serializable {
    private String str1;
    private String str2;
    private String str3;
    private String str4;
    private String str5;
    private String str6;
    private String str7;

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr4() {
        return str4;
    }

    public String getStr5() {
        return str5;
    }

    public String getStr6() {
        return str6;
    }

    public String getStr7() {
        return str7;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    public void setStr5(String str5) {
        this.str5 = str5;
    }

    public void setStr6(String str6) {
        this.str6 = str6;
    }

    public void setStr7(String str7) {
        this.str7 = str7;
    }
}
