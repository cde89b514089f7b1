/*
 * Builds Universal Image Loader display options for the app's image views. Every set caches in
 * memory and on disk, decodes to RGB_565 (two bytes per pixel, no alpha) and shows images through
 * a fade-in displayer. The displayer flags fade images that come from network or disk, but not
 * from the memory cache. The sets differ only in placeholder drawable, fade length, load delay and
 * decode scaling. Each call builds a new options object.
 */
package com.soltetia.cartoon.image;

import android.graphics.Bitmap;

import com.soltetia.cartoon.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class DisplayOptions {
    /**
     * Scheme to prepend to a local file path so the loader reads it as a file URI.
     */
    public static final String FILE_PREFIX = "file://";

    /**
     * Uses the same rank ad drawable while loading, for an empty URI and on failure. With a fade
     * length of 0 the image appears at once.
     */
    public static DisplayImageOptions getRankAdOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_h_rank_ad).showImageForEmptyUri(R.mipmap.icon_h_rank_ad).showImageOnFail(R.mipmap.icon_h_rank_ad)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(0, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Same settings as getRankAdOptions, with the ad mark drawable in all three placeholder slots.
     */
    public static DisplayImageOptions getAdMarkOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_ad_mark).showImageForEmptyUri(R.mipmap.icon_ad_mark).showImageOnFail(R.mipmap.icon_ad_mark)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(0, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Uses an 800 ms fade and waits 100 ms before loading starts. ImageScaleType.EXACTLY decodes
     * the image down to the exact target view size.
     */
    public static DisplayImageOptions getLoadingOptions() {

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_loading_default).showImageForEmptyUri(R.drawable.icon_loading_default)
                .showImageOnFail(R.drawable.icon_loading_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(800, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(100)
                .build();
    }

    /**
     * Resource id 0 tells the loader to show no placeholder, so the view keeps its current content
     * until the image fades in.
     */
    public static DisplayImageOptions getFadeOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(0).showImageForEmptyUri(0).showImageOnFail(0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(800, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(100)
                .build();
    }


    /**
     * Like getFadeOptions, but with a fade length of 0 and no delay before loading.
     */
    public static DisplayImageOptions getPlainOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(0).showImageForEmptyUri(0).showImageOnFail(0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(0, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Same as getLoadingOptions except for ImageScaleType.NONE, so the bitmap is decoded at its
     * full size.
     */
    public static DisplayImageOptions getLoadingOptionsNoScale() {

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_loading_default).showImageForEmptyUri(R.drawable.icon_loading_default)
                .showImageOnFail(R.drawable.icon_loading_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .displayer(new FadeInBitmapDisplayer(800, true, true,
                        false))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(100)
                .build();
    }

}
