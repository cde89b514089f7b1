/*
 * Represents one gift packet on a game's detail page, built from a GameGiftItemBean;
 * GameDetailEntity calls this constructor for each related gift. The constructor fills the id, the
 * name, the remaining amount and a comma-joined content string. The type, explanation, time and
 * tools list are left null and are set only through their setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameGiftItemBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏礼包
 */
public class GamePacketEntity implements Serializable{
    private static final long serialVersionUID = 5980071479339013366L;
    private String packetId; // 礼包id
    private String packetName; // 礼包名称
    private String packetType; // 礼包类型
    /**
     * Stored as text, copied from the bean's giftSurplus.
     */
    private String packetIntensity; // 礼包剩余量
    /**
     * Unlike GameHotGiftItemEntity, the bean constructor assigns this even when the content list
     * is empty, using the text of an empty builder.
     */
    private String packetContent; // 礼包内容
    private String packetExplain; // 游戏礼包说明
    private String packetTime; // 游戏礼包有效时间
    /**
     * The bean constructor does not fill this list; it stays null until
     * setGamePacketToolsEntityList is called.
     */
    private List<GamePacketToolsEntity> gamePacketToolsEntityList;

    public List<GamePacketToolsEntity> getGamePacketToolsEntityList() {
        return gamePacketToolsEntityList;
    }

    public String getPacketContent() {
        return packetContent;
    }

    public String getPacketExplain() {
        return packetExplain;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getPacketIntensity() {
        return packetIntensity;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getPacketTime() {
        return packetTime;
    }

    public String getPacketType() {
        return packetType;
    }

    public void setGamePacketToolsEntityList(List<GamePacketToolsEntity> gamePacketToolsEntityList) {
        this.gamePacketToolsEntityList = gamePacketToolsEntityList;
    }

    public void setPacketContent(String packetContent) {
        this.packetContent = packetContent;
    }

    public void setPacketExplain(String packetExplain) {
        this.packetExplain = packetExplain;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setPacketIntensity(String packetIntensity) {
        this.packetIntensity = packetIntensity;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketTime(String packetTime) {
        this.packetTime = packetTime;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public GamePacketEntity() {
        super();
    }

    public GamePacketEntity(GameGiftItemBean gameGiftItemBean) {
        super();
        if (null != gameGiftItemBean) {
            this.packetName = StringUtils.toNonNullString(gameGiftItemBean.getGiftName());
            // The builder is created outside the emptiness check, so packetContent is assigned for
            // every non-null bean; for example, ["gold", "key"] yields "gold,key".
            StringBuilder stringBuilder = new StringBuilder();
            if (!StringUtils.isListEmpty(gameGiftItemBean.getGiftContent())) {
                for (int i = 0; i < gameGiftItemBean.getGiftContent().size(); i++) {
                    stringBuilder.append(gameGiftItemBean.getGiftContent().get(i));
                    if (i < gameGiftItemBean.getGiftContent().size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
            this.packetContent = StringUtils.toNonNullString(stringBuilder.toString());
            this.packetId = StringUtils.toNonNullString(gameGiftItemBean.getGiftId());
            this.packetIntensity = StringUtils.toNonNullString(gameGiftItemBean.getGiftSurplus());
        }
    }
}
