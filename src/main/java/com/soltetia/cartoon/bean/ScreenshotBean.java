/*
 * Stores two image strings, pic and smallPic, set independently; either may be null, and nothing
 * links one to the other.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class ScreenshotBean implements Serializable {

    private String pic;
    private String smallPic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }
}
