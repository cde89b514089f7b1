/*
 * Builds Fresco drawee controllers and hierarchies for image views. Both controllers autoplay
 * animated images; one adds an inline postprocessor that copies the decoded bitmap and can keep
 * only a top band of it. The hierarchy builders use one drawable as both placeholder and failure
 * image and differ mainly in scale type. One of them uses the user head drawable.
 */
package com.soltetia.cartoon.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;

public class FrescoHelper {
    public static final int DEFAULT_SIZE = 272;

    /**
     * Uses the plain URI with no postprocessing. The url goes through StringUtils.toNonNullString
     * before parsing, unlike in createCroppedController.
     */
    public static DraweeController createControllerForUrl(String url) {

        return Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true) //自动播放gif动画
                .setUri(Uri.parse(StringUtils.toNonNullString(url)))
                .build();
    }
    /**
     * With isCropped, only the top band of the image is kept, with a height of 164/375 of the
     * width. Without it, the whole bitmap is copied from (0, 0). A band taller than the source is
     * cut to the source height.
     */
    public static DraweeController createCroppedController(String url,boolean isCropped) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                        // The width is kept in every case; only h changes when isCropped is set.
                        int w = sourceBitmap.getWidth();
                        int h = sourceBitmap.getHeight();
                        if (isCropped) {
                            // 按宽度以 375:164 的比例截取顶部区域
                            h = (w * 164) / 375;
                            // Integer division: a width of 750 gives 328, but widths of 1 and 2
                            // give 0, which cannot form a bitmap, so the full height is used
                            // instead; so too when the band would exceed the source height.
                            if (h == 0 || h > sourceBitmap.getHeight()) {
                                h = sourceBitmap.getHeight();
                            }
                        }
                        // The copy starts at the top-left corner. createBitmap's reference belongs
                        // to this method: cloneOrNull hands the pipeline its own reference, and
                        // the finally closes this one.
                        CloseableReference<Bitmap> bm = bitmapFactory.createBitmap(sourceBitmap, 0, 0, w, h);
                        try {
                            return CloseableReference.cloneOrNull(bm);
                        } finally {
                            CloseableReference.closeSafely(bm);
                        }
                    }

                    @Override
                    public String getName() {
                        return "guangdiantongRequest";
                    }
                }).build();


        return Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true) //自动播放gif动画
                .setImageRequest(request)
                .build();
    }

    /**
     * Placeholder and failure drawables are center-cropped. The real image keeps the builder's
     * default scale type.
     */
    public static GenericDraweeHierarchy createCenterCropHierarchy(Context context) {
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
        return hierarchyBuilder
                .setPlaceholderImage(context.getResources().getDrawable(
                        R.drawable.icon_loading_default), ScaleType.CENTER_CROP)
                .setFailureImage(
                        context.getResources().getDrawable(R.drawable.icon_loading_default),
                        ScaleType.CENTER_CROP)
                .build();
    }

    public static GenericDraweeHierarchy createFitXyHierarchy(Context context) {
        // The real image is center-cropped; only the placeholder and failure drawables are
        // stretched with FIT_XY.
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScaleType.CENTER_CROP);
        return hierarchyBuilder
                .setPlaceholderImage(context.getResources().getDrawable(
                        R.drawable.icon_loading_default), ScaleType.FIT_XY)
                .setFailureImage(
                        context.getResources().getDrawable(R.drawable.icon_loading_default),
                        ScaleType.FIT_XY)
                .build();
    }

    /**
     * Placeholder and failure drawables are scaled to fit inside the view, centred and keeping
     * their aspect ratio. The real image keeps the builder's default scale type.
     */
    public static GenericDraweeHierarchy createFitCenterHierarchy(Context context) {
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
        return hierarchyBuilder
                .setPlaceholderImage(context.getResources().getDrawable(
                        R.drawable.icon_loading_default), ScaleType.FIT_CENTER)
                .setFailureImage(
                        context.getResources().getDrawable(R.drawable.icon_loading_default),
                      ScaleType.FIT_CENTER)
                .build();
    }

    /**
     * Same setup as createCenterCropHierarchy, with the user head drawable as placeholder and
     * failure image.
     */
    public static GenericDraweeHierarchy createUserHeadHierarchy(Context context) {
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
        return hierarchyBuilder
                .setPlaceholderImage(context.getResources().getDrawable(
                        R.drawable.icon_user_head), ScaleType.CENTER_CROP)
                .setFailureImage(
                        context.getResources().getDrawable(R.drawable.icon_user_head),
                        ScaleType.CENTER_CROP)
                .build();
    }
}
