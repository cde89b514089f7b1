// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. No ad ever fills:
// every load reports onError through the listener given, on the main thread.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final boolean supportDeepLink;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final String rewardName;
    private final int rewardAmount;
    private final String userID;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        supportDeepLink = b.supportDeepLink;
        imgAcceptedWidth = b.imgAcceptedWidth;
        imgAcceptedHeight = b.imgAcceptedHeight;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        userID = b.userID;
    }

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public String getUserID() { return userID; }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private boolean supportDeepLink = true;
        private int imgAcceptedWidth = 640;
        private int imgAcceptedHeight = 320;
        private String rewardName;
        private int rewardAmount;
        private String userID;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int adCount) { this.adCount = Math.max(1, Math.min(3, adCount)); return this; }
        public Builder setSupportDeepLink(boolean support) { this.supportDeepLink = support; return this; }
        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }
        public Builder setRewardName(String rewardName) { this.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { this.rewardAmount = rewardAmount; return this; }
        public Builder setUserID(String userID) { this.userID = userID; return this; }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
