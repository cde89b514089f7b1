/*
 * BaseQuickAdapter for a scrolling reading view, one page image per row. convert first sets each
 * row's height so the image part fills the screen width at its own aspect ratio, then loads a
 * fallback URL through Fresco. The entity's picture location picks what is shown: the left half,
 * the right half, a band between topY and bottomY, or the whole image. For LEFT and RIGHT the
 * layout height uses half the width, and for TOP it uses the band height, matching the crop that
 * the loader requests.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.image.CutPostprocessor;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.impl.ProgressListener;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.ProgressDrawable;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class QuickReadRecyclerViewAdapter extends BaseQuickAdapter<ReadMangaEntity, BaseViewHolder> {

    public QuickReadRecyclerViewAdapter() {
        super(R.layout.item_quick_read);
    }

    @NonNull
    private BaseControllerListener getControllerListener(final BaseViewHolder baseViewHolder, final ReadMangaEntity readMangaEntity) {
        // The returned listener's callbacks do nothing; it is passed to each controller built
        // below.
        return new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }
        };
    }

    private void imageFrescoLoad(final BaseViewHolder holder, final String fixedImageUrl, final ReadMangaEntity request) {
        // A blank URL or a null entity returns before a controller is built, so no request is
        // made.
        if (StringUtils.isBlank(fixedImageUrl) || request == null) return;
        PipelineDraweeController controller;
        // The entity's referer is set before the controller is built, so this image's request is
        // made with it.
        ImageHeaders.setReferer(request.getReferer());
        // For a 1000 x 1500 page, LEFT passes 0, 0, 500, 1500 and RIGHT passes 500, 0, 500, 1500;
        // an odd width such as 1001 halves to 500. TOP with topY 200 and bottomY 900 passes 0,
        // 200, 1000, 700. Any other location loads the whole image resized.
        if (request.getPicLocation() == ReadLocationType.LEFT)
            // 切左半边
            controller = FrescoRequests.newResizedPostprocessedController(Uri.parse(fixedImageUrl), request.getWidth(), request.getHeight(), getControllerListener(holder, request), new CutPostprocessor(0, 0, request.getWidth() / 2, request.getHeight()));
        else if (request.getPicLocation() == ReadLocationType.RIGHT)
            // 切右半边
            controller = FrescoRequests.newResizedPostprocessedController(Uri.parse(fixedImageUrl), request.getWidth(), request.getHeight(), getControllerListener(holder, request), new CutPostprocessor(request.getWidth() / 2, 0, request.getWidth() / 2, request.getHeight()));
        else if (request.getPicLocation() == ReadLocationType.TOP)
            // 切顶部
            controller = FrescoRequests.newResizedPostprocessedController(Uri.parse(fixedImageUrl), request.getWidth(), request.getHeight(), getControllerListener(holder, request), new CutPostprocessor(0, request.getTopY(), request.getWidth(), request.getBottomY() - request.getTopY()));
        else
            // 原图
            controller = FrescoRequests.newResizedController(Uri.parse(fixedImageUrl), request.getWidth(), request.getHeight(), getControllerListener(holder, request));

        // The progress drawable's listener does nothing; the drawable is only set as the
        // hierarchy's progress image.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int currentProgress) {

            }
        });

        final SimpleDraweeView draweeView = holder.getView(R.id.sdv_content);
        draweeView.setController(controller);
        // A fade duration of 0 shows each image as soon as it is decoded.
        draweeView.getHierarchy().setFadeDuration(0);
        draweeView.getHierarchy().setProgressBarImage(progressDrawable);
    }

    private void setItemContentLayout(ReadMangaEntity content, BaseViewHolder baseViewHolder) {
        // Example: screen width 1080 and a LEFT entity 1000 wide give a width of 500. With height
        // 1500, the row is 1080 / 500 * 1500 = 3240 pixels tall.
        int screenWidth = ScreenUtils.getScreenWidthPx();
        int requestWidth = content.getWidth();
        if (requestWidth != 0 && (content.getPicLocation() == ReadLocationType.LEFT || content.getPicLocation() == ReadLocationType.RIGHT))
            requestWidth /= 2;
        // A zero width falls back to the screen width and a zero height to the screen height,
        // which also keeps the division below from dividing by zero.
        requestWidth = requestWidth == 0 ? screenWidth : requestWidth;
        int requestHeight = content.getHeight();
        if (content.getPicLocation() == ReadLocationType.TOP)
            requestHeight = content.getBottomY() - content.getTopY();
        requestHeight = requestHeight == 0 ? ManhuarenApplication.getScreenHeight() : requestHeight;
        // Float division keeps the scale fraction, and only the final result is truncated to an
        // int.
        int height = (int) ((float) screenWidth / requestWidth * requestHeight);
        // The cast relies on the row being inside a RecyclerView; the width always matches the
        // parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        baseViewHolder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ReadMangaEntity readMangaEntity) {
        // The row is sized before the image request, so it has its final height before any image
        // arrives.
        setItemContentLayout(readMangaEntity, baseViewHolder);
        String fixedImageUrl = ReadImageLoader.getFallbackImageUrl(readMangaEntity, true);
        // A null URL becomes an empty string, which imageFrescoLoad treats as blank and skips.
        imageFrescoLoad(baseViewHolder, StringUtils.toNonNullString(fixedImageUrl), readMangaEntity);
    }

}
