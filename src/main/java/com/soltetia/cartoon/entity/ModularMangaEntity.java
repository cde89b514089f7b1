/*
 * A home-screen module holding the list of ModularMangaSectionEntity items for a manga
 * recommendation block; the list stays null until setMangaSectionEntities is called.
 */
package com.soltetia.cartoon.entity;

import java.util.ArrayList;

/**
 * 首页模块化实体:漫画推荐
 */

public class ModularMangaEntity extends HomeBaseEntity {

    public ArrayList<ModularMangaSectionEntity> getMangaSectionEntities() {
        return mangaSectionEntities;
    }

    public void setMangaSectionEntities(ArrayList<ModularMangaSectionEntity> mangaSectionEntities) {
        this.mangaSectionEntities = mangaSectionEntities;
    }

    private ArrayList<ModularMangaSectionEntity> mangaSectionEntities;

}
