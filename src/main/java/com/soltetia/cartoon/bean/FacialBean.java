/*
 * Holds an int id, a name and a pic flag for one item as a serializable object; the accessors read
 * and write the fields directly, and pic reads false until set.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class FacialBean implements Serializable {

    private int id;
    private String name;
    private boolean pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPic() {
        return pic;
    }

    public void setPic(boolean pic) {
        this.pic = pic;
    }
}
