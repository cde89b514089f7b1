/*
 * Builds one game recommendation from either a gift bean or an ad bean, copying the icon, name,
 * category, tag list, player count, id and jump target. Most string fields go through
 * StringUtils.toNonNullString. The no-arg constructor and the setters let callers fill an instance
 * by hand. Both bean constructors return early on a null bean, which leaves the strings and list
 * null and jumpType at 0.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameRecommendAdBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GameRecommendEntity implements Serializable {
    private static final long serialVersionUID = 4940072582841235662L;
    private String gameHeadIcon;
    private String gameName;
    private String gameType;
    private List<String> gameTypes;
    /**
     * Player count kept as text: the gift bean's join number passes through toNonNullString, while
     * the ad bean's popularity is concatenated with "", so a popularity of 1200 becomes "1200".
     */
    private String gamePalyingPeople;
    private String gameId;
    private int jumpType;
    private String jumpUrl;

    public GameRecommendEntity() {
    }

    public String getGameHeadIcon() {
        return gameHeadIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGamePalyingPeople() {
        return gamePalyingPeople;
    }

    public String getGameType() {
        return gameType;
    }

    public List<String> getGameTypes() {
        return gameTypes;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setGameHeadIcon(String gameHeadIcon) {
        this.gameHeadIcon = gameHeadIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGamePalyingPeople(String gamePalyingPeople) {
        this.gamePalyingPeople = gamePalyingPeople;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameTypes(List<String> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Prefers the bean's classify as gameType and keeps the whole tag list in gameTypes.
     */
    public GameRecommendEntity(RecommendedGiftBean bean) {
        super();
        if (bean == null) return;
        this.gameHeadIcon = StringUtils.toNonNullString(bean.getIcon());
        this.gameName = StringUtils.toNonNullString(bean.getName());
        this.gameType = StringUtils.toNonNullString(bean.getClassify());
        this.gameTypes = bean.getTag();
        // Without a classify, fall back to the first tag
        if (StringUtils.isBlank(this.gameType)) {
            // Checks that the list is present, non-empty and has a non-null first element before
            // reading it. For example, a blank classify with tags ["RPG", "Card"] gives gameType
            // "RPG". If any check fails, gameType keeps the value toNonNullString produced.
            if (gameTypes != null && gameTypes.size() > 0 && gameTypes.get(0) != null) {
                gameType = gameTypes.get(0).toString();
            }
        }
        this.gamePalyingPeople = StringUtils.toNonNullString(bean.getJoinNum());
        this.gameId = StringUtils.toNonNullString(bean.getId());
        this.jumpType = bean.getJumpType();
        this.jumpUrl = StringUtils.toNonNullString(bean.getJumpUrl());
    }

    /**
     * Unlike the gift constructor, gameType here comes only from the first tag and never goes
     * through toNonNullString. It stays null when isListEmpty reports the tags empty or when the
     * first tag is null.
     */
    public GameRecommendEntity(GameRecommendAdBean bean) {
        super();
        if (bean == null) return;
        this.gameHeadIcon = StringUtils.toNonNullString(bean.getIcon());
        this.gameName = StringUtils.toNonNullString(bean.getName());
        this.gameTypes = bean.getTags();
        if (!StringUtils.isListEmpty(gameTypes) && gameTypes.get(0) != null) {
            gameType = gameTypes.get(0);
        }
        this.gamePalyingPeople = bean.getPopularity() + "";
        this.gameId = StringUtils.toNonNullString(bean.getId());
        // The ad bean's type plays the role of the jump type.
        this.jumpType = bean.getType();
        this.jumpUrl = StringUtils.toNonNullString(bean.getUrl());
    }
}
