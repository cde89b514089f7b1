/*
 * Holds two lists of read-manga entities, one for read entries and one for recommendations, and
 * exposes them to views through ViewDescriptor. The setters copy into the existing lists instead
 * of replacing them, so lists already returned by the getters stay valid and see the new contents.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadMangaDataHolder implements ViewDescriptor {

    private ArrayList<ReadMangaEntity> readMangaEntities = new ArrayList<>();
    private ArrayList<ReadMangaEntity> recommendMangaEntities = new ArrayList<>();

    public ArrayList<ReadMangaEntity> getReadMangaEntities() {
        return readMangaEntities;
    }

    public ArrayList<ReadMangaEntity> getRecommendMangaEntities() {
        return recommendMangaEntities;
    }

    /**
     * A null argument is ignored and the previous contents are kept. An empty list clears the held
     * list.
     */
    public void setReadMangaEntities(ArrayList<ReadMangaEntity> readMangaEntities) {
        if (readMangaEntities != null) {
            this.readMangaEntities.clear();
            this.readMangaEntities.addAll(readMangaEntities);
        }
    }

    public void setRecommendMangaEntities(ArrayList<ReadMangaEntity> readRecommendMangaEntities) {
        if (readRecommendMangaEntities != null) {
            this.recommendMangaEntities.clear();
            this.recommendMangaEntities.addAll(readRecommendMangaEntities);
        }
    }
}
