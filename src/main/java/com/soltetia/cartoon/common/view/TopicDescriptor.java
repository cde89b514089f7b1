/*
 * Carries the data of the topic views in two plain fields. The topic theme accessors are a second
 * name for the entity field, so either pair reads and writes the same theme; the picture list is
 * kept as the caller passed it.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.HomeTopicThemeEntity;
import com.soltetia.cartoon.entity.PictureInfoEntity;
import java.util.ArrayList;

/**
 * Data of the topic views: the home topic theme row (HomeTopicView) and the pictures of one post (TopicPicView).
 */
public class TopicDescriptor implements ViewDescriptor {

    private HomeTopicThemeEntity entity;
    private ArrayList<PictureInfoEntity> pictures;

    public HomeTopicThemeEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeTopicThemeEntity entity) {
        this.entity = entity;
    }

    /**
     * Same field as getEntity; setTopicTheme replaces what setEntity stored.
     */
    public HomeTopicThemeEntity getTopicTheme() {
        return entity;
    }

    public void setTopicTheme(HomeTopicThemeEntity topicTheme) {
        this.entity = topicTheme;
    }

    public ArrayList<PictureInfoEntity> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<PictureInfoEntity> pictures) {
        this.pictures = pictures;
    }
}
