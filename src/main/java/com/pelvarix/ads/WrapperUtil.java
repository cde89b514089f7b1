/*
 * Static converters from the Pelvarix-side ad types to the Vpon SDK types and to a legacy request
 * type. Both request converters copy the same six fields and map gender the same way, but they
 * differ in their default gender and in how they treat null. Sizes are matched by equality against
 * five known constants. The two listener factories return adapters that turn Vpon load callbacks
 * into calls on a PelvarixAdListener for the wrapped ad object.
 */
package com.pelvarix.ads;

import com.vpon.ads.VponAdListener;
import com.vpon.ads.VponAdRequest;
import com.vpon.ads.VponAdSize;
import com.vpon.ads.VponNativeAd;

import pelvarix.LegacyAdRequest;

/**
 * Converts legacy Pelvarix requests, sizes and listeners into their Vpon equivalents.
 */
public class WrapperUtil
{
  /**
   * A null request gives null; otherwise every field is set on a Vpon builder and built once.
   */
  public static VponAdRequest toVponAdRequest(PelvarixAdRequest adReq)
  {
    VponAdRequest c = null;
    if (adReq != null)
    {
      VponAdRequest.Builder b = new VponAdRequest.Builder();
      b.setBirthday(adReq.getBirthday());

      // Genders other than FEMALE and MALE become UNKNOWN; a null gender makes the switch throw
      // NullPointerException.
      VponAdRequest.Gender g = VponAdRequest.Gender.UNKNOWN;
      PelvarixAdRequest.Gender oldG = adReq.getGender();
      switch (oldG)
      {
        case FEMALE:
          g = VponAdRequest.Gender.FEMALE;
          break;
        case MALE:
          g = VponAdRequest.Gender.MALE;
          break;
        default:
          break;
      }
      b.setGender(g);
      b.setLocation(adReq.getLocation());
      b.setAutoRefresh(adReq.isAutoRefresh());
      b.addTestDevices(adReq.getTestDevices());
      b.addKeywords(adReq.getKeywords());

      c = b.build();
    }

    return c;
  }

  /**
   * Unlike toVponAdRequest, there is no null guard: adReq must be non-null, and a new
   * LegacyAdRequest is always returned.
   */
  public static LegacyAdRequest toLegacyAdRequest(PelvarixAdRequest adReq) {
    LegacyAdRequest c = new LegacyAdRequest();
    c.setBirthday(adReq.getBirthday());

    // The default here is UNSPECIFIED rather than UNKNOWN, so unmatched genders map differently
    // than in toVponAdRequest.
    VponAdRequest.Gender g = VponAdRequest.Gender.UNSPECIFIED;
    PelvarixAdRequest.Gender oldG = adReq.getGender();
    switch (oldG) {
      case FEMALE:
         g = VponAdRequest.Gender.FEMALE;
         break;
      case MALE:
        g = VponAdRequest.Gender.MALE;
        break;
      default:
        break;
    }
    c.setGender(g);
    c.setLocation(adReq.getLocation());
    c.setAutoRefresh(adReq.isAutoRefresh());
    c.addTestDevices(adReq.getTestDevices());
    c.addKeywords(adReq.getKeywords());

    return c;
  }

  /**
   * adSize must be non-null, since equals is called on it; any size outside the five listed
   * constants yields null.
   */
  public static VponAdSize convertAdSize(PelvarixAdSize adSize) {
    VponAdSize size = null;

    if (adSize.equals(PelvarixAdSize.BANNER))
      size = VponAdSize.BANNER;
    else if (adSize.equals(PelvarixAdSize.SMART_BANNER))
      size = VponAdSize.SMART_BANNER;
    else if (adSize.equals(PelvarixAdSize.IAB_BANNER))
      size = VponAdSize.IAB_BANNER;
    else if (adSize.equals(PelvarixAdSize.IAB_MRECT))
      size = VponAdSize.IAB_MRECT;
    else if (adSize.equals(PelvarixAdSize.IAB_LEADERBOARD)) {
      size = VponAdSize.IAB_LEADERBOARD;
    }

    return size;
  }

  /**
   * Returns null unless both the ad and the listener are non-null.
   */
  public static VponNativeAd.OnNativeAdLoadedListener nativeAdLoadedListener(final PelvarixNativeAd nativeAd, final PelvarixAdListener adListener) {
    VponNativeAd.OnNativeAdLoadedListener listener = null;
    if ((nativeAd != null) && (adListener != null)) {
      listener = new VponNativeAd.OnNativeAdLoadedListener()
      {
        // Copies the text fields, the cover image, the icon and the rating into the Pelvarix ad.
        // The image and rating objects are dereferenced directly, so each must be present.
        public void onNativeAdLoaded(VponNativeAd.NativeAdData nativeAdData) {
          String body = nativeAdData.getBody();
          nativeAd.setBody(body);

          String socialContext = nativeAdData.getSocialContent();
          nativeAd.setSocialContext(socialContext);

          String title = nativeAdData.getTitle();
          nativeAd.setTitle(title);

          String callToAction = nativeAdData.getCallToAction();
          nativeAd.setCallToAction(callToAction);

          VponNativeAd.NativeAdData.Image coverImage = nativeAdData.getCoverImage();
          String coverImageUrl = coverImage.getUrl();
          int width = coverImage.getWidth();
          int height = coverImage.getHeight();
          nativeAd.setCoverImage(coverImageUrl, width, height);
          

          VponNativeAd.NativeAdData.Image icon = nativeAdData.getIcon();
          String iconUrl = icon.getUrl();
          int iconWidth = icon.getWidth();
          int iconHeight = icon.getHeight();
          nativeAd.setIcon(iconUrl, iconWidth, iconHeight);

          VponNativeAd.NativeAdData.Rating rating = nativeAdData.getRating();
          double scale = rating.getScale();
          double value = rating.getValue();
          nativeAd.setRating(scale, value);

          // The listener is called only after every field is set, so it receives a fully populated
          // ad.
          adListener.onPelvarixReceiveAd(nativeAd);
        }
      };
    }
    return listener;
  }

  /**
   * Returns null when adListener is null; ad itself may be null and is passed through to each
   * callback.
   */
  public static VponAdListener adListener(final PelvarixAd ad, final PelvarixAdListener adListener) {
    VponAdListener listener = null;
    if (adListener != null) {
      listener = new VponAdListener()
      {
        public void onAdLoaded()
        {
          // native ads are reported by the native loaded listener instead
          if (!(ad instanceof PelvarixNativeAd))
            adListener.onPelvarixReceiveAd(ad);
        }

        public void onAdFailedToLoad(int errorCode)
        {
          // NO_FILL is the fallback, so any code outside the four named Vpon codes is reported as
          // NO_FILL; for example, a NETWORK_ERROR code becomes NETWORK_ERROR, while an unlisted
          // code becomes NO_FILL.
          PelvarixAdRequest.PelvarixErrorCode pelvarixErrorCode = PelvarixAdRequest.PelvarixErrorCode.NO_FILL;
          if (errorCode == VponAdRequest.VponErrorCode.INTERNAL_ERROR.getErrorCode()) {
            pelvarixErrorCode = PelvarixAdRequest.PelvarixErrorCode.INTERNAL_ERROR;
          }
          else if (errorCode == VponAdRequest.VponErrorCode.INVALID_REQUEST.getErrorCode()) {
            pelvarixErrorCode = PelvarixAdRequest.PelvarixErrorCode.INVALID_REQUEST;
          }
          else if (errorCode == VponAdRequest.VponErrorCode.NETWORK_ERROR.getErrorCode()) {
            pelvarixErrorCode = PelvarixAdRequest.PelvarixErrorCode.NETWORK_ERROR;
          }
          else if (errorCode == VponAdRequest.VponErrorCode.EXCEED_ENDURANCE.getErrorCode()) {
            pelvarixErrorCode = PelvarixAdRequest.PelvarixErrorCode.EXCEED_ENDURANCE;
          }

          adListener.onPelvarixFailedToReceiveAd(ad, pelvarixErrorCode);
        }

        public void onAdOpened()
        {
          // Opened, closed and left-application events map one to one, with no check on the ad's
          // type.
          adListener.onPelvarixPresentScreen(ad);
        }

        public void onAdClosed()
        {
          adListener.onPelvarixDismissScreen(ad);
        }

        public void onAdLeftApplication()
        {
          adListener.onPelvarixLeaveApplication(ad);
        }
      };
    }

    return listener;
  }
}
