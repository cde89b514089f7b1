/*
 * Holds a single reading entry for passing between views; setEntity returns this so calls can be
 * chained, and the entity may be null.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.ReadMangaEntity;

public class ReadMangaParams implements ViewDescriptor {
    private ReadMangaEntity entity;

    public ReadMangaEntity getEntity() {
        return entity;
    }

    public ReadMangaParams setEntity(ReadMangaEntity entity) {
        this.entity = entity;
        return this;
    }

}
