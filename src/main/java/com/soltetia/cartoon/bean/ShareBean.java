/*
 * Groups three strings, shareContent, sharePicture and shareUrl. Each setter stores its argument
 * unchanged, and any field never set returns null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String shareContent;
    private String sharePicture;
    /**
     * shareUrl is not checked for URL syntax.
     */
    private String shareUrl;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
