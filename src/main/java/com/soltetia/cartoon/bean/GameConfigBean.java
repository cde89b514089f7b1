/*
 * Holds game-related configuration as a Serializable bean with plain accessors. It contains three
 * int switches, a game-center URL string and a nested HomeGameEntryConfig with a game id and an
 * image URL. The code gives the int values no meaning of its own, so callers decide how to read
 * them.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GameConfigBean implements Serializable {
    /**
     * Changing this id makes previously serialized configurations fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8839405039571708582L;
    /**
     * Each switch reads 0 until its setter is called, and any int is accepted.
     */
    private int enableHomeGameEntry;
    private int enableMyGameCenter;
    private int enableMyGrowthRecord;
    private String gameCenterUrl;
    /**
     * This field is null until setHomeGameEntryConfig is called, so callers must handle a missing
     * entry config.
     */
    private HomeGameEntryConfig homeGameEntryConfig;

    public int getEnableHomeGameEntry() {
        return this.enableHomeGameEntry;
    }

    public int getEnableMyGameCenter() {
        return this.enableMyGameCenter;
    }

    public int getEnableMyGrowthRecord() {
        return this.enableMyGrowthRecord;
    }

    public String getGameCenterUrl() {
        return this.gameCenterUrl;
    }

    public HomeGameEntryConfig getHomeGameEntryConfig() {
        return this.homeGameEntryConfig;
    }

    public void setEnableHomeGameEntry(final int enableHomeGameEntry) {
        this.enableHomeGameEntry = enableHomeGameEntry;
    }

    public void setEnableMyGameCenter(final int enableMyGameCenter) {
        this.enableMyGameCenter = enableMyGameCenter;
    }

    public void setEnableMyGrowthRecord(final int enableMyGrowthRecord) {
        this.enableMyGrowthRecord = enableMyGrowthRecord;
    }

    public void setGameCenterUrl(final String gameCenterUrl) {
        this.gameCenterUrl = gameCenterUrl;
    }

    public void setHomeGameEntryConfig(final HomeGameEntryConfig homeGameEntryConfig) {
        this.homeGameEntryConfig = homeGameEntryConfig;
    }

    /**
     * HomeGameEntryConfig is an inner class, so creating one needs a GameConfigBean instance
     * (config.new HomeGameEntryConfig()). Serializing one also writes that enclosing
     * GameConfigBean.
     */
    public class HomeGameEntryConfig implements Serializable {
        private static final long serialVersionUID = -6667394396356351613L;
        private String gameId;
        private String gameImgUrl;

        public String getGameId() {
            return this.gameId;
        }

        public String getGameImgUrl() {
            return this.gameImgUrl;
        }

        public void setGameId(final String gameId) {
            this.gameId = gameId;
        }

        public void setGameImgUrl(final String gameImgUrl) {
            this.gameImgUrl = gameImgUrl;
        }
    }
}
