/*
 * Holds one item's headline, summary, source and several image and logo reference strings, each
 * behind a direct getter and setter with no checks and a null default. The image fields come as a
 * normal and an Hq variant of both the image and the branding logo, plus an original image. The
 * class does not choose between them, so callers decide which one to use.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SFYahooBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field additions, which a computed one would not.
     */
    private static final long serialVersionUID = -552438899895419867L;
    private String headline;
    private String secBrandingLogo;
    private String secHqBrandingLogo;
    private String secHqImage;
    private String secImage;
    private String secOrigImg;
    private String source;
    private String summary;

    public String getHeadline() {
        return this.headline;
    }

    public String getSecBrandingLogo() {
        return this.secBrandingLogo;
    }

    public String getSecHqBrandingLogo() {
        return this.secHqBrandingLogo;
    }

    public String getSecHqImage() {
        return this.secHqImage;
    }

    public String getSecImage() {
        return this.secImage;
    }

    public String getSecOrigImg() {
        return this.secOrigImg;
    }

    public String getSource() {
        return this.source;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setSecBrandingLogo(String secBrandingLogo) {
        this.secBrandingLogo = secBrandingLogo;
    }

    public void setSecHqBrandingLogo(String secHqBrandingLogo) {
        this.secHqBrandingLogo = secHqBrandingLogo;
    }

    public void setSecHqImage(String secHqImage) {
        this.secHqImage = secHqImage;
    }

    public void setSecImage(String secImage) {
        this.secImage = secImage;
    }

    public void setSecOrigImg(String secOrigImg) {
        this.secOrigImg = secOrigImg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
