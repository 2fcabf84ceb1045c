/*
 * Describes one selectable filter option, holding a rent state, power text, type text, height and
 * a selected flag. From these it derives an icon resource and a rent state label.
 */
package com.renvaza.hjhvh.bean.fast;

import com.renvaza.hjhvh.R;

public class LocationSiftItem {

    public static final int VCH_RENT_STATE_ALL = -1;

    public static final int VCH_RENT_STATE_TO_LEASE = 0;

    public static final int VCH_RENT_STATE_LEASED = 1;

    /**
     * Starts at VCH_RENT_STATE_ALL (-1) unless the one-argument constructor supplies another
     * state.
     */
    private int rentState = VCH_RENT_STATE_ALL;

    private String power;

    private String type;

    private int high;

    private boolean selected;

    public LocationSiftItem() {
    }

    public LocationSiftItem(int rentState) {
        this.rentState = rentState;
    }

    public int getHigh() {
        return high;
    }

    public int getIconId() {
        // Picks an icon from the first of three keywords that type contains, checked in the order
        // below. The selected flag chooses between the selected and normal drawable. A null type,
        // or one containing none of the keywords, gives 0.
        int id = 0;
        if (type == null) {
            return 0;
        }

        if (type.contains("剪叉")) {
            id = selected ? R.mipmap.jiancha_selected : R.mipmap.jiancha_normal;
        } else if (type.contains("直臂")) {
            id = selected ? R.mipmap.zhibi_selected : R.mipmap.zhibi_normal;
        } else if (type.contains("曲臂")) {
            id = selected ? R.mipmap.qubi_selected : R.mipmap.qubi_normal;
        }

        return id;

    }

    public String getPower() {
        return power;
    }

    public int getRentState() {
        return rentState;
    }

    public String getRentStateString() {
        // Maps each of the three state constants to its label; any other value, such as 2, returns
        // null.
        if (rentState == VCH_RENT_STATE_TO_LEASE) {
            return "未租";
        } else if (rentState == VCH_RENT_STATE_LEASED) {
            return "已租";
        } else if (rentState == VCH_RENT_STATE_ALL) {
            return "全部";
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRentState(int rentState) {
        this.rentState = rentState;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
