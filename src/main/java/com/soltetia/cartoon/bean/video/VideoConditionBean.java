/*
 * Pairs a list of VideoBean under the name key with an int under value; setKey stores the caller's
 * list reference and getKey returns that same reference.
 */
package com.soltetia.cartoon.bean.video;

import java.io.Serializable;
import java.util.List;

public class VideoConditionBean implements Serializable {

    private List<VideoBean> key;
    private int value;

    public List<VideoBean> getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public void setKey(List<VideoBean> key) {
        this.key = key;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
