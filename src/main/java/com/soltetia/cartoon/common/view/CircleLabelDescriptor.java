/*
 * Holds a single list that is created once and never replaced, so both getters return the same
 * live list and anything added through one shows up through the other.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import java.util.ArrayList;

/**
 * The rows (one CircleCreateViewDescriptor each) that CircleCreateLabel shows; callers add to the list in place.
 */
public class CircleLabelDescriptor implements ViewDescriptor {

    private final ArrayList<CircleCreateViewDescriptor> items = new ArrayList<>();

    public ArrayList<CircleCreateViewDescriptor> getItems() {
        return items;
    }

    public ArrayList<CircleCreateViewDescriptor> getDescriptorList() {
        return items;
    }
}
