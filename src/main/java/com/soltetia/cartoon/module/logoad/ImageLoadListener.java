/*
 * Fresco controller listener that reports how an ImageLogoAd image load ended. A final image
 * clears isLoading and sets isLoadSuccess, then its width and height go to showImageAd on the main
 * thread, either directly or through ImageSizeSubscriber. A null ImageInfo or a load failure calls
 * onAdLoadFailed instead. The three fields are fixed when loadImage builds the listener, and
 * ImageSizeSubscriber reads them.
 */
package com.soltetia.cartoon.module.logoad;

import android.graphics.drawable.Animatable;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.soltetia.cartoon.bean.GetStartPageAdsBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    final ImageLogoAd imageLogoAd;
    final GetStartPageAdsBean.Ads ad;
    final GetStartPageAdsBean startPageBean;

    ImageLoadListener(ImageLogoAd imageLogoAd, GetStartPageAdsBean.Ads ad, GetStartPageAdsBean startPageBean) {
        this.imageLogoAd = imageLogoAd;
        this.ad = ad;
        this.startPageBean = startPageBean;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable final ImageInfo imageInfo, @Nullable Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        imageLogoAd.isLoading = false;
        imageLogoAd.isLoadSuccess = true;
        if (imageInfo == null) {
            imageLogoAd.onAdLoadFailed(ad, startPageBean);
            return;
        }
        // On the main thread the ad is laid out at once; otherwise the call goes through RxJava
        // with a main-thread scheduler so that showImageAd changes views on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            imageLogoAd.showImageAd(imageInfo.getWidth(), imageInfo.getHeight(), startPageBean, ad);
        } else {
            Observable.create(new ImageSizeSubscriber(this, imageInfo))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        imageLogoAd.onAdLoadFailed(ad, startPageBean);
    }
}
