/*
 * Holds one HomeActivityThemeEntity. getEntity and getActivityTheme, with their setters, are two
 * names for the same field, so a value set through either name is returned by both getters.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.HomeActivityThemeEntity;

/**
 * The home activity theme that HomeActivityView shows.
 */
public class ActivityDescriptor implements ViewDescriptor {

    /**
     * Null until a setter is called.
     */
    private HomeActivityThemeEntity entity;

    public HomeActivityThemeEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeActivityThemeEntity entity) {
        this.entity = entity;
    }

    public HomeActivityThemeEntity getActivityTheme() {
        return entity;
    }

    public void setActivityTheme(HomeActivityThemeEntity activityTheme) {
        this.entity = activityTheme;
    }
}
