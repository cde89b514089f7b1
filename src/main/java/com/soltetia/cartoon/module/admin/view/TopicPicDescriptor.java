/*
 * Descriptor holding the image URL list that AdminTopicPicView reads on refresh, stored and
 * returned as the same reference.
 */
package com.soltetia.cartoon.module.admin.view;

import com.soltetia.cartoon.base.ViewDescriptor;

import java.util.ArrayList;

public class TopicPicDescriptor implements ViewDescriptor {
    private ArrayList<String> urls;

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }
}
