// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk.nativead;

public class AdInfo {
    private String title;
    private String desc;
    private String callToActionText;
    private double starRating;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getCallToActionText() { return callToActionText; }
    public void setCallToActionText(String text) { this.callToActionText = text; }
    public double getStarRating() { return starRating; }
    public void setStarRating(double starRating) { this.starRating = starRating; }
}
