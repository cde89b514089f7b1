/*
 * Serializable amount pairing a unit string with a float value, which holds about seven
 * significant digits.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class AmountBean implements Serializable {

    private String unit;
    private float value;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
