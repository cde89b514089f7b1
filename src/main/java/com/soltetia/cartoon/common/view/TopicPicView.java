/*
 * Shows a topic's pictures as a horizontal row, built from the picture list in a TopicDescriptor.
 * The constructors size the thumbnails from the screen width. onDataChanged calls bindPictures,
 * which calls showPictures; showPictures clears the row and rebuilds it by picture count: one
 * large image, two to four thumbnails, or three thumbnails plus a fourth that carries a
 * total-count label. Every image is loaded through Fresco, decoded at its displayed size. A tap
 * opens ImagePagerActivity with the URLs of all pictures and the tapped index, then notifies the
 * optional OnTopicClickListener.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ImagePagerActivity;
import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.ImagePagerBean;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.PictureInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 * @Title: TopicPicView
 * @Package com.soltetia.cartoon.common.view
 */
public class TopicPicView extends BaseCustomLlView {
    /**
     * Reference screen width in pixels. Screens wider than this get the larger thumbnail size.
     */
    private final int designWidth = 480;
    private final int designHeight = 340;
    /**
     * 图片宽高
     */
    private int thumbSize;
    /**
     * 小图标参数
     */
    private LinearLayout.LayoutParams thumbParams;
    /**
     * label布局参数
     */
    private LinearLayout.LayoutParams labelParams;
    /**
     * 描述符封装类
     */
    private TopicDescriptor descriptor;
    /**
     * 点击事件
     */
    private OnTopicClickListener clickListener;


    /**
     * Each constructor zeroes thumbSize and then calls initThumbParams, which replaces it.
     * thumbParams and labelParams therefore exist before any descriptor is bound.
     */
    public TopicPicView(Context context) {
        super(context);
        thumbSize = 0;
        initThumbParams(context);
    }

    public TopicPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = 0;
        initThumbParams(context);
    }

    public TopicPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        thumbSize = 0;
        initThumbParams(context);
    }

    /**
     * Example: on a screen 720 px wide, 720 > 480 selects space_70; on a 480 px screen the strict
     * comparison fails and space_65 is used.
     */
    private void initThumbParams(Context context) {
        // Wide screens use space_70 thumbnails and narrow screens use space_65, with a 10 right
        // margin; the label params wrap their content with the same margin.
        thumbSize = (int) context.getResources().getDimension(
                ManhuarenApplication.getScreenWidth() > designWidth ? R.dimen.space_70 : R.dimen.space_65);
        // This single LayoutParams instance is shared by every small thumbnail and by the wrapper
        // of the fourth image, so changing it changes all of them at once.
        thumbParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        thumbParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.space_10), 0);
        labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.space_10), 0);
    }

    /**
     * 显示图片
     *
     * @param picUrls 漫画图片
     */
    private void showPictures(final ArrayList<PictureInfoEntity> picUrls) {
        int count;
        // Children are removed before the null check, so a null list empties the row but leaves
        // its visibility unchanged.
        removeAllViews();

        if (picUrls == null) {
            return;
        }

        // Visibility is set before branching; only the final else branch, reached when the list is
        // empty, switches it back to GONE.
        setVisibility(View.VISIBLE);

        count = picUrls.size();

        // Example: three pictures give three thumbnails from their 140 URLs, and each click
        // listener carries its own index 0, 1 or 2.
        if (count < 5 && count > 1) { // 2-4张显示小图标
            for (int i = 0; i < picUrls.size(); i++) {
                ImageView image = createThumb(picUrls.get(i).getUrl140(), thumbParams);
                image.setOnClickListener(createClickListener(i, picUrls, false));
                addView(image);
            }
        } else if (count == 1) { // 只有一张图
            // A single picture uses a space_170 square and the 540 URL, decoded at that same size;
            // isLarge=true makes the pager receive 540 previews instead of 140 ones.
            int size = (int) mContext.getResources().getDimension(R.dimen.space_170);
            ImageView image = createImageView(picUrls.get(0).getUrl540(), new LinearLayout.LayoutParams(size, size), size);
            image.setOnClickListener(createClickListener(0, picUrls, true));
            addView(image);
        } else if (count >= 5) { // 5张以上先显示前三张后第四张显示在右下角并说明总图数
            // Example: with seven pictures, indexes 0–2 become plain thumbnails and index 3 gets
            // the count overlay. Pictures 4–6 get no view in the row, but the pager still receives
            // all seven.
            for (int i = 0; i < 3; i++) {
                ImageView image = createThumb(picUrls.get(i).getUrl140(), thumbParams);
                image.setOnClickListener(createClickListener(i, picUrls, false));
                addView(image);
            }

            // The fourth image sits inside a RelativeLayout, so it needs RelativeLayout params.
            // The wrapper itself takes thumbParams so it lines up with the other thumbnails in
            // this LinearLayout.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
            SimpleDraweeView forthImage = createThumb(picUrls.get(3).getUrl140(), imageLayoutParams);
            RelativeLayout imageLayout = new RelativeLayout(mContext);
            imageLayout.setLayoutParams(thumbParams);
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The two rules pin the count label to the bottom-right corner of the fourth image.
            textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            final TextView numberOfImagesView = new TextView(mContext);
            numberOfImagesView.setLayoutParams(textViewLayoutParams);
            // The label is str_common, then the total count, then str_album; with seven pictures
            // the number shown is 7.
            numberOfImagesView.setText(mContext.getResources().getString(R.string.str_common) + count + mContext.getResources().getString(R.string.str_album));
            numberOfImagesView.setTextColor(Color.WHITE);
            numberOfImagesView.setTextSize(10);
            numberOfImagesView.setBackgroundColor(Color.BLACK);
            // 0.7 × 255 = 178.5, and the int cast gives an alpha of 178 on the black background.
            numberOfImagesView.getBackground().setAlpha((int) (0.7 * 255));
            imageLayout.addView(forthImage);
            imageLayout.addView(numberOfImagesView);
            // The click listener goes on the wrapper with index 3, so a tap on either the image or
            // the label opens the pager at the fourth picture.
            imageLayout.setOnClickListener(createClickListener(3, picUrls, false));
            addView(imageLayout);
        } else {
            setVisibility(View.GONE);
        }

    }

    /**
     * 绑定图片
     */
    private void bindPictures() {
        // Null pictures return before showPictures, so the previous children and
        // visibility stay as they were.
        if(descriptor == null || descriptor.getPictures() == null)
            return;
        showPictures(descriptor.getPictures());
    }

    /**
     * 创建缩略图view
     * @param imageUrl
     * @param layoutParams
     * @return
     */
    private SimpleDraweeView createThumb(String imageUrl, ViewGroup.LayoutParams layoutParams) {
        // Thumbnails are decoded at thumbSize, the same size they are laid out at.
        SimpleDraweeView image = createImageView(imageUrl, layoutParams, thumbSize);
        return image;
    }

    /**
     * 创建图片view,按picW缩放加载
     * @param imageUrl
     * @param layoutParams
     * @return
     */
    private SimpleDraweeView createImageView(String imageUrl, ViewGroup.LayoutParams layoutParams, int picW) {
        // The layout is inflated with no parent, so its root's layout attributes are not applied;
        // the setLayoutParams call below supplies the real size.
        SimpleDraweeView image = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.view_topic_pic_image,null);
        image.setLayoutParams(layoutParams);

        Uri uri = Uri.parse(StringUtils.toNonNullString(imageUrl));

        // ResizeOptions makes Fresco decode the image downsampled to about picW × picW, rather
        // than at full resolution.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(picW, picW))
                .build();
        // Passing the view's current controller lets Fresco reuse it when the view is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(image.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFinalImageSet(String id,
                                                ImageInfo imageInfo,
                                                Animatable anim) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On a failed load, the stack trace is logged and every registered
                        // MemoryTrimmable is trimmed as if the app had gone to the background,
                        // freeing cached image memory.
                        AppLogger.dumpStackTrace(throwable);

                        for (MemoryTrimmable trimmable : FrescoConfigs.memoryTrimmables) {
                            trimmable.trim(MemoryTrimType.OnAppBackgrounded);
                        }
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onRelease(String id) {
                    }

                    @Override
                    public void onSubmit(String id, Object callerContext) {
                    }
                })
                .setImageRequest(request)
                .build();
        image.setController(controller);
        return image;
    }

    /**
     * 创建图片点击事件,点击后跳转到ImagePagerActivity
     *
     * @param position
     * @param picUrls
     * @param isLarge
     * @return
     */
    private View.OnClickListener createClickListener(final int position,
                                                     final ArrayList<PictureInfoEntity> picUrls, final boolean isLarge) {
        // The URL lists are built when the tap happens, not when the listener is created, so they
        // reflect the list's contents at tap time.
        View.OnClickListener imageClicker = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is the index into picUrls passed in by showPictures.
                ImagePagerBean imagePagerBean = new ImagePagerBean();
                imagePagerBean.setP(position);
                List<String> ulArray = new ArrayList<String>();
                List<String> acronymsUrlArray = new ArrayList<String>();
                for (int i = 0; i < picUrls.size(); i++) {
                    // Null entries are left out of both lists, so each list holds one entry per
                    // non-null picture, in the same order.
                    if (picUrls.get(i) != null) {
                        // ulArray carries the original-size URLs; acronymsUrlArray carries the
                        // previews that were displayed (540 for the single large image, 140
                        // otherwise).
                        ulArray.add(StringUtils.toNonNullString(picUrls.get(i).getUrlOrigin()));
                        if (isLarge)
                            acronymsUrlArray.add(StringUtils.toNonNullString(picUrls.get(i).getUrl540()));
                        else
                            acronymsUrlArray.add(StringUtils.toNonNullString(picUrls.get(i).getUrl140()));
                    }
                }

                imagePagerBean.setUl(ulArray);
                imagePagerBean.setAcronymsUrls(acronymsUrlArray);

                Bundle bundle = new Bundle();
                // ImagePagerActivity reads the bean back from the extras under the key
                // "imagePager".
                bundle.putSerializable("imagePager", imagePagerBean);

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // The external listener is notified only after the pager activity has been
                // started.
                if (clickListener != null)
                    clickListener.onClick();
            }

        };

        return imageClicker;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    public boolean onDataChanged() {
        // Always reports false, after rebuilding the row from the current descriptor.
        bindPictures();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void setDescriptor(ViewDescriptor desc) {
        // The cast throws ClassCastException if the descriptor is not a TopicDescriptor.
        descriptor = (TopicDescriptor)desc;
    }

    public void setOnClick(OnTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTopicClickListener {
        void onClick();
    }

    @Override
    public TopicDescriptor getDescriptor() {
        // The descriptor is created lazily and stored, so repeated calls return the same instance,
        // and values set on it are seen by bindPictures.
        if (descriptor == null) {
            descriptor = new TopicDescriptor();
        }
        return descriptor;
    }

}
