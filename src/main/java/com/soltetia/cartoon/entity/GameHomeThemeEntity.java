/*
 * Converts one themed section of the game center response into display entities. The bean
 * constructor copies type and isMore, wraps each game, hot-gift and hot-club bean in its entity
 * class, and passes the theme title through toNonNullString. Only the item lists that the source
 * actually fills are created; the others stay null.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.bean.GetGameCenterBean;
import com.soltetia.cartoon.bean.HotClubBean;
import com.soltetia.cartoon.bean.HotGiftItemBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GameHomeThemeEntity implements Serializable {
    private static final long serialVersionUID = -2565476249738758617L;
    private int type; // type
    /**
     * Public as well as reachable through getIsMore and setIsMore, so it can be read or changed
     * directly.
     */
    public int isMore; // isMore
    /**
     * Starts as an empty string, so a section built from a null bean or the no-argument
     * constructor still has a non-null title.
     */
    private String theme = ""; // theme 主题
    /**
     * Null unless the source supplied at least one game, so callers need a null check before
     * iterating; the same holds for the gift and club lists.
     */
    private ArrayList<GameCommonItemEntity> gameItems; // 游戏列表
    private ArrayList<GameHotGiftItemEntity> hotGiftItems; // 礼包列表
    private ArrayList<GameHotClubEntity> hotClubItems; // 游戏圈列表

    public ArrayList<GameCommonItemEntity> getGameItems() {
        return gameItems;
    }

    public ArrayList<GameHotClubEntity> getHotClubItems() {
        return hotClubItems;
    }

    public ArrayList<GameHotGiftItemEntity> getHotGiftItems() {
        return hotGiftItems;
    }

    public int getIsMore() {
        return isMore;
    }

    public String getTheme() {
        return theme;
    }

    public int getType() {
        return type;
    }

    public void setGameItems(ArrayList<GameCommonItemEntity> gameItems) {
        this.gameItems = gameItems;
    }

    public void setHotClubItems(ArrayList<GameHotClubEntity> hotClubItems) {
        this.hotClubItems = hotClubItems;
    }

    public void setHotGiftItems(ArrayList<GameHotGiftItemEntity> hotGiftItems) {
        this.hotGiftItems = hotGiftItems;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GameHomeThemeEntity() {
        super();
    }

    /**
     * Each list is created only when its source list is non-empty. An empty or missing source
     * therefore leaves that field null rather than holding an empty list, unlike GameDetailEntity.
     */
    public GameHomeThemeEntity(GetGameCenterBean.GameHomeThemeBean gameHomeThemeBean) {
        super();
        if (null != gameHomeThemeBean) {
            this.type = gameHomeThemeBean.getType();
            this.isMore = gameHomeThemeBean.getIsMore();

            if (!StringUtils.isListEmpty(gameHomeThemeBean.getGameItems())) {
                this.gameItems = new ArrayList<GameCommonItemEntity>();
                for (GameCommonItemBean item : gameHomeThemeBean.getGameItems()) {
                    GameCommonItemEntity itemEntity = new GameCommonItemEntity(item);
                    this.gameItems.add(itemEntity);
                }
            }
            if (!StringUtils.isListEmpty(gameHomeThemeBean.getHotGiftItems())) {
                this.hotGiftItems = new ArrayList<GameHotGiftItemEntity>();
                for (HotGiftItemBean item : gameHomeThemeBean.getHotGiftItems()) {
                    GameHotGiftItemEntity itemEntity = new GameHotGiftItemEntity(item);
                    this.hotGiftItems.add(itemEntity);
                }
            }
            if (!StringUtils.isListEmpty(gameHomeThemeBean.getHotClubItems())) {
                this.hotClubItems = new ArrayList<GameHotClubEntity>();
                for (HotClubBean item : gameHomeThemeBean.getHotClubItems()) {
                    GameHotClubEntity itemEntity = new GameHotClubEntity(item);
                    this.hotClubItems.add(itemEntity);
                }
            }
            // The theme is assigned last and passed through toNonNullString, replacing the empty
            // default.
            this.theme = StringUtils.toNonNullString(gameHomeThemeBean.getTheme());
        }
    }
}
