/*
 * Holds one list of manga entries that callers can grow or replace. Both mutators ignore null
 * input and change the same list object in place, so a list got from getEntities sees every later
 * change.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadMangaEntityStore implements ViewDescriptor {
    private ArrayList<ReadMangaEntity> entities = new ArrayList<>();

    public void addEntities(ArrayList<ReadMangaEntity> entities) {
        if (entities == null) {
            return;
        }
        this.entities.addAll(entities);
    }

    public ArrayList<ReadMangaEntity> getEntities() {
        return entities;
    }

    public void setEntities(ArrayList<ReadMangaEntity> entities) {
        if (entities == null) {
            return;
        }
        this.entities.clear();
        this.entities.addAll(entities);
    }
}
