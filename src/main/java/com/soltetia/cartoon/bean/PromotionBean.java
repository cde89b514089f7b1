/*
 * Describes a promotion for one section through a mangaCoin value, an originalMangaCoin value, a
 * description and the sectionId. The setters accept any int, so nothing relates the two coin
 * values. A caller comparing 80 against 100 computes the difference of 20 itself.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PromotionBean implements Serializable {
    private static final long serialVersionUID = -163527555775711889L;
    private int mangaCoin;
    private int originalMangaCoin;
    private String promotionDescription;
    private int sectionId;

    public int getMangaCoin() {
        return this.mangaCoin;
    }

    public int getOriginalMangaCoin() {
        return this.originalMangaCoin;
    }

    public String getPromotionDescription() {
        return this.promotionDescription;
    }

    public int getSectionId() {
        return this.sectionId;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
