/*
 * Holds read-manga entities in one fixed list instance; setEntities replaces its contents and
 * ignores null, and getEntities hands out that same live list.
 */
package com.soltetia.cartoon.readview;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadMangaList implements ViewDescriptor {

    private ArrayList<ReadMangaEntity> entities = new ArrayList<ReadMangaEntity>();

    public ArrayList<ReadMangaEntity> getEntities() {
        return entities;
    }

    public void setEntities(ArrayList<ReadMangaEntity> readMangaEntities) {
        if (readMangaEntities != null) {
            entities.clear();
            entities.addAll(readMangaEntities);
        }
    }

}
