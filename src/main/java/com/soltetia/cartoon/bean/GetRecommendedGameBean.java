/*
 * Holds a single URL string, which is null until setGameUrl runs and is returned unchanged.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetRecommendedGameBean implements Serializable {

    private String gameUrl;

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }
}
