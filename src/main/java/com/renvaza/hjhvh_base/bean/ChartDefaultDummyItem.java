/*
 * Chart item with an id, a name and a float array whose first element serves as its single value;
 * toString gives the name.
 */
package com.renvaza.hjhvh_base.bean;

/**
 * 折线示例项bean
 */
public class ChartDefaultDummyItem {
    private String id;

    private String name;

    private float[] values;

    public ChartDefaultDummyItem(String id, String name, float value) {
        this.id = id;
        this.name = name;
        this.values = new float[]{value};
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the array is null or empty, for example after setValues(null).
     */
    public float getValue() {
        if (values == null || values.length == 0) {
            return 0;
        }
        return values[0];
    }

    public float[] getValues() {
        return values;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes slot 0 in place, so an array passed to setValues is changed as well; a null or empty
     * array is replaced by a new one-element array.
     */
    public void setValue(float value) {
        if (values == null || values.length == 0) {
            this.values = new float[]{value};
        } else {
            values[0] = value;
        }
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return name;
    }
}
