/*
 * Observable source that, on whichever thread it is subscribed on, passes the stored image width
 * and height with the listener's ad and page bean to showImageAd; it emits nothing.
 */
package com.soltetia.cartoon.module.logoad;

import com.facebook.imagepipeline.image.ImageInfo;

import rx.Observable;
import rx.Subscriber;

class ImageSizeSubscriber implements Observable.OnSubscribe<String> {
    final ImageLoadListener listener;
    final ImageInfo imageInfo;

    ImageSizeSubscriber(ImageLoadListener listener, ImageInfo imageInfo) {
        this.listener = listener;
        this.imageInfo = imageInfo;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        listener.imageLogoAd.showImageAd(imageInfo.getWidth(), imageInfo.getHeight(), listener.startPageBean, listener.ad);
    }
}
