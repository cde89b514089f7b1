// Stand-in for the Mintegral/MBridge ad SDK (com.mbridge.msdk.out), which no registry serves. No ad ever fills:
// loads report their failure through the listener given, on the main thread.
package com.mbridge.msdk.out;

import java.io.Serializable;

public class Campaign implements Serializable {
    private String id;
    private String appName;
    private String appDesc;
    private String iconUrl;
    private String imageUrl;
    private String adCall;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppDesc() { return appDesc; }
    public void setAppDesc(String appDesc) { this.appDesc = appDesc; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getAdCall() { return adCall; }
    public void setAdCall(String adCall) { this.adCall = adCall; }
}
