/*
 * Holder for five lists of bean.fast types. Two of them hold AreaDisInfo and are kept apart as
 * areaDis and areaDis2. The session registers no DAO for this class.
 */
package com.renvaza.hjhvh.bean;

import com.renvaza.hjhvh.bean.fast.AreaDisInfo;
import com.renvaza.hjhvh.bean.fast.CstDetailInfo;
import com.renvaza.hjhvh.bean.fast.VehSpecInfo;
import com.renvaza.hjhvh.bean.fast.VehTypeInfo;

import java.util.List;

public class FormsInfo {
    private List<AreaDisInfo> areaDis;
    private List<AreaDisInfo> areaDis2;
    private List<CstDetailInfo> cstDetail;
    private List<VehSpecInfo> vehSpec;
    private List<VehTypeInfo> vehtype;

    /**
     * Getters return the stored list reference itself, or null if its setter was never called.
     * Setters keep the caller's list as given, without copying it.
     */
    public List<AreaDisInfo> getAreaDis() {
        return areaDis;
    }

    public List<AreaDisInfo> getAreaDis2() {
        return areaDis2;
    }

    public List<CstDetailInfo> getCstDetail() {
        return cstDetail;
    }

    public List<VehSpecInfo> getVehSpec() {
        return vehSpec;
    }

    public List<VehTypeInfo> getVehtype() {
        return vehtype;
    }

    public void setAreaDis(List<AreaDisInfo> areaDis) {
        this.areaDis = areaDis;
    }

    public void setAreaDis2(List<AreaDisInfo> areaDis2) {
        this.areaDis2 = areaDis2;
    }

    public void setCstDetail(List<CstDetailInfo> cstDetail) {
        this.cstDetail = cstDetail;
    }

    public void setVehSpec(List<VehSpecInfo> vehSpec) {
        this.vehSpec = vehSpec;
    }

    public void setVehtype(List<VehTypeInfo> vehtype) {
        this.vehtype = vehtype;
    }
}
