/*
 * Holds a list of manga comments with a total count, plus the advertising placement data that goes
 * with them, as serializable beans. CommentAd holds a list of Ad groups, and each Ad holds a list
 * of Ads entries, following the JSON sample in CommentAd's comment. All three are inner,
 * non-static classes: each instance keeps a hidden reference to its enclosing object, needs one to
 * be created, and serializes that enclosing object along with itself.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetDetailCommentBean implements Serializable {
  /**
   * Fixed serialization version. Changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = 6659327035301719349L;

  /**
   * 漫画评论**/
  private List<HotCommentBean> comments;
  /**
   * Stored separately from comments. Nothing here checks it against comments.size(), so the two
   * can disagree.
   */
  private int total;
  /**
   * Null when never set. The getter returns it as is, with no default substituted.
   */
  private CommentAd commentAd;




  public CommentAd getCommentAd() {
    return commentAd;
  }

  /**
   * Returns the live list, so caller edits change this bean. Null when never set.
   */
  public List<HotCommentBean> getComments() { return comments; }

  public int getTotal() {
    return total;
  }

  public void setCommentAd(CommentAd commentAd) {
    this.commentAd = commentAd;
  }

  public void setComments(List<HotCommentBean> comments) { this.comments = comments; }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Non-static inner class: creating one needs an enclosing instance, as in outer.new CommentAd().
   * Serializing a CommentAd also writes that enclosing GetDetailCommentBean.
   */
  public class CommentAd implements Serializable {
    private static final long serialVersionUID = -2641829762375990839L;
    /**
     * {
     * "adIndexPosition": [
     * 6
     * 广告位置
     * ],
     * "refreshIfReappear": 1,
     * "ads": [
     * {
     * "ads": [
     * {
     * "isShowAdSign": 0,
     * "adSignUrl": "",
     * "adId": 876,
     * "adType": 2,
     * "effectiveCloseTime": 1,
     * "extraReport": "gdt",
     * "height": 0,
     * "isIntergrated": 0,
     * "vendor": 0,
     * "vendorName": "KEY_DEFAULT",
     * "vendorPid": "",
     * "width": 0
     * }
     * ]
     * }
     * ]
     **/

    private int refreshIfReappear;
    /**
     * Positions for ads within the comment list, per the sample above. The getter and setter hand
     * out and keep the same array instance, so element writes are shared.
     */
    private int[] adIndexPosition;
    /**
     * Each Ad here is itself a group that wraps its own list of Ads entries, which gives the
     * two-level nesting seen in the sample.
     */
    private ArrayList<Ad> ads;

    public int[] getAdIndexPosition() {
      return adIndexPosition;
    }

    public ArrayList<Ad> getAds() {
      return ads;
    }

    public int getRefreshIfReappear() {
      return refreshIfReappear;
    }

    public void setAdIndexPosition(int[] adIndexPosition) {
      this.adIndexPosition = adIndexPosition;
    }

    public void setAds(ArrayList<Ad> ads) {
      this.ads = ads;
    }

    public void setRefreshIfReappear(int refreshIfReappear) {
      this.refreshIfReappear = refreshIfReappear;
    }

    /**
     * Inner class of CommentAd, so an Ad keeps a reference to its CommentAd, which in turn
     * references the outer bean.
     */
    public class Ad implements Serializable {
      private static final long serialVersionUID = -4863564743480640034L;

      private ArrayList<Ads> ads;

      public ArrayList<Ads> getAds() {
        return ads;
      }

      public void setAds(ArrayList<Ads> ads) {
        this.ads = ads;
      }

      /**
       * One ad entry whose field names match the sample's keys one to one, so any mapping by name
       * depends on keeping them identical.
       */
      public class Ads implements Serializable {
        private static final long serialVersionUID = -292267310334553353L;
        /**
         * "isShowAdSign": 0,
         * "adSignUrl": "",
         * "adId": 876,
         * "adType": 2,
         * "sdkType" 5-移动自研
         * "effectiveCloseTime": 1,
         * "extraReport": "gdt",
         * "height": 0,
         * "isIntergrated": 0,
         * "vendor": 0,
         * "vendorName": "KEY_DEFAULT",
         * "vendorPid": "",
         * "shouldShowClose":
         * "width": 0
         **/

        private int isShowAdSign;
        private String adSignUrl;
        private int adId;
        private int adType;
        private int effectiveCloseTime;
        private String extraReport;
        private int height;
        private int isIntergrated;
        private int vendor;
        private String vendorName;
        private String vendorPid;
        private int width;
        /**
         * Set and read like the other fields. Both default to 0 when never set.
         */
        private int sdkType;
        private int shouldShowClose;

        public int getAdId() {
          return adId;
        }

        public String getAdSignUrl() {
          return adSignUrl;
        }

        public int getAdType() {
          return adType;
        }

        public int getEffectiveCloseTime() {
          return effectiveCloseTime;
        }

        public String getExtraReport() {
          return extraReport;
        }

        public int getHeight() {
          return height;
        }

        public int getIsIntergrated() {
          return isIntergrated;
        }

        public int getIsShowAdSign() {
          return isShowAdSign;
        }

        public int getSdkType() {
          return sdkType;
        }

        public int getShouldShowClose() {
          return shouldShowClose;
        }

        public int getVendor() {
          return vendor;
        }

        public String getVendorName() {
          return vendorName;
        }

        public String getVendorPid() {
          return vendorPid;
        }

        public int getWidth() {
          return width;
        }

        public void setAdId(int adId) {
          this.adId = adId;
        }

        public void setAdSignUrl(String adSignUrl) {
          this.adSignUrl = adSignUrl;
        }

        public void setAdType(int adType) {
          this.adType = adType;
        }

        public void setEffectiveCloseTime(int effectiveCloseTime) {
          this.effectiveCloseTime = effectiveCloseTime;
        }

        public void setExtraReport(String extraReport) {
          this.extraReport = extraReport;
        }

        public void setHeight(int height) {
          this.height = height;
        }

        public void setIsIntergrated(int isIntergrated) {
          this.isIntergrated = isIntergrated;
        }

        public void setIsShowAdSign(int isShowAdSign) {
          this.isShowAdSign = isShowAdSign;
        }

        public void setSdkType(int sdkType) {
          this.sdkType = sdkType;
        }

        public void setShouldShowClose(int shouldShowClose) {
          this.shouldShowClose = shouldShowClose;
        }

        public void setVendor(int vendor) {
          this.vendor = vendor;
        }

        public void setVendorName(String vendorName) {
          this.vendorName = vendorName;
        }

        public void setVendorPid(String vendorPid) {
          this.vendorPid = vendorPid;
        }

        public void setWidth(int width) {
          this.width = width;
        }
      }
    }
  }
}
