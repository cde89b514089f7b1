/*
 * Holds the list of type items behind the home type theme row as one plain field. The caller's
 * list is kept as given, so extra entries past the two shown stay in it.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.HomeTypeThemeEntity;
import java.util.ArrayList;

/**
 * The items (at most two are shown) of HomeTypeView's home type theme row.
 */
public class TypeDescriptor implements ViewDescriptor {

    /**
     * Null until setItems is called.
     */
    private ArrayList<HomeTypeThemeEntity.TypeItem> items;

    public ArrayList<HomeTypeThemeEntity.TypeItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<HomeTypeThemeEntity.TypeItem> items) {
        this.items = items;
    }
}
