/*
 * Holds a single int status, 0 until set, with no checks on its value.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ModifyMangaAutoPayedBean implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
