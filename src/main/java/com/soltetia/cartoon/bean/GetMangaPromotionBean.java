/*
 * Holds a promotion's description text, end time and an integer display-type code as one
 * serializable value object. Each field is read and written only through its paired getter and
 * setter, with no checks or conversion.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetMangaPromotionBean implements Serializable {

    private static final long serialVersionUID = -4350607459411265937L;
    /**
     * promotionDescription : string
     * promotionEndTime : string
     * showPromotionTimeType : 0
     */

    private String promotionDescription;
    /**
     * The end time is kept as an unparsed string, exactly as supplied; nothing here turns it into
     * a date.
     */
    private String promotionEndTime;
    private int showPromotionTimeType;

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }
}
