/*
 * Serializable record describing one port by name, use, value, port type and pin number, with
 * plain accessors and no validation.
 */
package com.renvaza.hjhvh.bean.fast;

import java.io.Serializable;

public class PortTableItem implements Serializable {

    private String name;

    private int value;

    private String use;

    private int pin;

    private int portType;

    public PortTableItem() {
    }

    /**
     * Arguments come as name, use, value, portType, pin, which is not the field order. Because
     * value, portType and pin are all ints, swapped arguments compile without error.
     */
    public PortTableItem(String name, String use, int value, int portType, int pin) {
        this.name = name;
        this.use = use;
        this.value = value;
        this.portType = portType;
        this.pin = pin;
    }

    public String getName() {
        return name;
    }

    public int getPin() {
        return pin;
    }

    public int getPortType() {
        return portType;
    }

    public String getUse() {
        return use;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
