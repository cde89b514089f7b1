/*
 * Holds a list of home banner entities together with a net flag, which starts true. It is a plain
 * holder that implements ViewDescriptor.
 */
package com.soltetia.cartoon.activities.ui;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.HomeBannerEntity;

import java.util.ArrayList;

public class HomeBannerHolder implements ViewDescriptor {

    private ArrayList<HomeBannerEntity> banners;
    /**
     * Defaults to true until setNet changes it.
     */
    private boolean net = true;


    public ArrayList<HomeBannerEntity> getBanners() {
        return banners;
    }

    public boolean isNet() {
        return net;
    }

    public void setBanners(ArrayList<HomeBannerEntity> banners) {
        this.banners = banners;
    }

    public void setNet(boolean net) {
        this.net = net;
    }
}
