/*
 * Holds one daily brief: a statistics time, several counts kept as strings, a rent percentage, a
 * customer count and four DailyBriefModuleInfo sections. Each section field has two accessor
 * pairs, one with upper-case T (getTRent) and one with lower-case t (gettRent), and both read and
 * write the same field.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import com.renvaza.hjhvh.bean.fast.DailyBriefModuleInfo;

public class DailyBriefInfo {

    /**
     * Boxed Long, so an entity not yet given an id holds null.
     */
    private Long id;
    private String statTime;
    /**
     * Counts are Strings, so any arithmetic must parse them first.
     */
    private String count;
    private String rentCount;
    private String addCount;
    /**
     * Boxed Integer; null means no percentage, where a primitive would default to 0.
     */
    private Integer rentPercent;
    private String cstCount;
    /**
     * DailyBriefModuleInfo is the type DailyBriefModuleInfo_Converter turns into JSON text,
     * reading a stored "{}" back as null.
     */
    private DailyBriefModuleInfo tRent;
    private DailyBriefModuleInfo tBack;
    private DailyBriefModuleInfo tBroken;
    private DailyBriefModuleInfo tWarning;

    public DailyBriefInfo() {
    }

    /**
     * Arguments are assigned in declared order to the matching fields; callers passing them
     * positionally must keep that order.
     */
    public DailyBriefInfo(Long id, String statTime, String count, String rentCount, String addCount, Integer rentPercent, String cstCount, DailyBriefModuleInfo tRent, DailyBriefModuleInfo tBack, DailyBriefModuleInfo tBroken, DailyBriefModuleInfo tWarning) {
        this.id = id;
        this.statTime = statTime;
        this.count = count;
        this.rentCount = rentCount;
        this.addCount = addCount;
        this.rentPercent = rentPercent;
        this.cstCount = cstCount;
        this.tRent = tRent;
        this.tBack = tBack;
        this.tBroken = tBroken;
        this.tWarning = tWarning;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRentCount() {
        return rentCount;
    }

    public void setRentCount(String rentCount) {
        this.rentCount = rentCount;
    }

    public String getAddCount() {
        return addCount;
    }

    public void setAddCount(String addCount) {
        this.addCount = addCount;
    }

    public Integer getRentPercent() {
        return rentPercent;
    }

    public void setRentPercent(Integer rentPercent) {
        this.rentPercent = rentPercent;
    }

    public String getCstCount() {
        return cstCount;
    }

    public void setCstCount(String cstCount) {
        this.cstCount = cstCount;
    }

    /**
     * Upper-case T accessor; gettRent below returns the same field.
     */
    public DailyBriefModuleInfo getTRent() {
        return tRent;
    }

    public void setTRent(DailyBriefModuleInfo tRent) {
        this.tRent = tRent;
    }

    public DailyBriefModuleInfo getTBack() {
        return tBack;
    }

    public void setTBack(DailyBriefModuleInfo tBack) {
        this.tBack = tBack;
    }

    public DailyBriefModuleInfo getTBroken() {
        return tBroken;
    }

    public void setTBroken(DailyBriefModuleInfo tBroken) {
        this.tBroken = tBroken;
    }

    public DailyBriefModuleInfo getTWarning() {
        return tWarning;
    }

    public void setTWarning(DailyBriefModuleInfo tWarning) {
        this.tWarning = tWarning;
    }

    /**
     * Lower-case t variant of getTBroken/setTBroken; setting through either pair changes the value
     * both return.
     */
    public DailyBriefModuleInfo gettBroken() {
        return tBroken;
    }

    public void settBroken(DailyBriefModuleInfo tBroken) {
        this.tBroken = tBroken;
    }

    public DailyBriefModuleInfo gettWarning() {
        return tWarning;
    }

    public void settWarning(DailyBriefModuleInfo tWarning) {
        this.tWarning = tWarning;
    }

    public DailyBriefModuleInfo gettRent() {
        return tRent;
    }

    public void settRent(DailyBriefModuleInfo tRent) {
        this.tRent = tRent;
    }

    /**
     * Same for tBack: settBack and setTBack replace one shared reference.
     */
    public DailyBriefModuleInfo gettBack() {
        return tBack;
    }

    public void settBack(DailyBriefModuleInfo tBack) {
        this.tBack = tBack;
    }

}
