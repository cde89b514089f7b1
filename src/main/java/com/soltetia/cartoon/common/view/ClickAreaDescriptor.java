/*
 * Wraps one map that is created once and never replaced, so writes through any getter are seen by
 * all the others and by later reads.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

import java.util.HashMap;

/**
 * The touch-down and touch-up coordinates ClickXYSimpleDraweeView records (keys DOWN_X_KEY ...),
 * read back by ad click reports. All four getters return the same live map.
 */
public class ClickAreaDescriptor implements ViewDescriptor {

    /**
     * Both keys and values are strings, so each coordinate is kept in text form.
     */
    private final HashMap<String, String> params = new HashMap<>();

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getClickPoints() {
        return params;
    }

    public HashMap<String, String> getExtras() {
        return params;
    }

    public HashMap<String, String> getPointMap() {
        return params;
    }
}
