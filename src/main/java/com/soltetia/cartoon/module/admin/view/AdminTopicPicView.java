/*
 * Builds square thumbnails from the URL list in a TopicPicDescriptor and opens ImagePagerActivity
 * when one is tapped. The thumbnails are rebuilt only when refreshData calls refreshPics, which
 * passes a non-empty list to showPics. showPics clears the old children and lays out by count: one
 * to four images each get a tile, while five or more show three tiles plus a fourth overlaid with
 * the total. Every tile is a Fresco view decoded near picSize, and every tap builds an
 * ImagePagerBean before notifying an optional OnPicClickListener.
 */
package com.soltetia.cartoon.module.admin.view;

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
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.ImagePagerBean;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载图集管理界面图片
 */
public class AdminTopicPicView extends BaseCustomLlView {
    /**
     * Set by setDescriptor, or created empty on the first getDescriptor call when nothing was set.
     */
    private TopicPicDescriptor descriptor;
    private LinearLayout.LayoutParams wrapLayoutParams;
    private LinearLayout.LayoutParams imageLayoutParams;
    private final int baseWidth = 480;// 基线宽度
    private final int baseHeight = 340;// 基线高度
    /**
     * Thumbnail edge in pixels, read from R.dimen.space_50. It is used both as the tile size and
     * as the Fresco decode size.
     */
    private int picSize = 0;// 需要适配的图片的实际宽度
    private OnPicClickListener clickListener;

    public AdminTopicPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPicParams(context);
    }

    /**
     * Every constructor calls this, because showPics relies on picSize and imageLayoutParams.
     * Tiles are picSize square with a right margin of space_10, and wrapLayoutParams gets the same
     * margin with wrap-content size.
     */
    private void initPicParams(Context context) {
        picSize = (int) context.getResources().getDimension(R.dimen.space_50);
        imageLayoutParams = new LinearLayout.LayoutParams(picSize, picSize);
        imageLayoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.space_10), 0);
        wrapLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wrapLayoutParams.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.space_10), 0);
    }

    public AdminTopicPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPicParams(context);
    }

    /**
     * 加载图集图片
     *
     * @param pic 图集图片
     *            五张及以上时显示前四张,在第四张图片上显示图片总数
     */
    private void showPics(final ArrayList<String> pic) {
        // Children are cleared first, so a repeat call replaces the old tiles instead of
        // appending. A null list returns right after clearing, leaving the view empty with its
        // visibility unchanged.
        this.removeAllViews();
        if (pic == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        int piccount = pic.size();
        // 加载图集图片显示在小图上
        if (piccount < 5 && piccount > 1) {// 图集图片个数大于1小于5
            for (int i = 0; i < pic.size(); i++) {
                ImageView imgView = createImageView(pic.get(i), imageLayoutParams);
                imgView.setOnClickListener(createClickListener(i, pic, false));
                this.addView(imgView);
            }
        } else if (piccount == 1) {// 图集图片只有一张
            int width = (int) context.getResources().getDimension(R.dimen.space_170);
            ImageView imgView = createImageView(pic.get(0), imageLayoutParams);
            imgView.setOnClickListener(createClickListener(0, pic, true));
            this.addView(imgView);
        } else if (piccount >= 5) {// 图片大于等于五张
            for (int i = 0; i < 3; i++) {
                ImageView imgView = createImageView(pic.get(i), imageLayoutParams);
                imgView.setOnClickListener(createClickListener(i, pic, false));
                this.addView(imgView);
            }
            RelativeLayout relativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams relttt = new RelativeLayout.LayoutParams(picSize, picSize);
            // The image takes RelativeLayout params because its parent is the RelativeLayout. The
            // wrapper takes imageLayoutParams, so the fourth tile matches the others in size and
            // margin.
            SimpleDraweeView imgView = createImageView(pic.get(3), relttt);
            relativeLayout.setLayoutParams(imageLayoutParams);

            RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, so the count label sits in the tile's bottom-right
            // corner.
            relparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            relparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

            TextView txtView = new TextView(context);
            txtView.setLayoutParams(relparams);
            txtView.setText(context.getResources().getString(R.string.str_common) + piccount
                    + context.getResources().getString(R.string.str_album));
            txtView.setTextColor(Color.WHITE);
            txtView.setTextSize(10);
            txtView.setBackgroundColor(Color.BLACK);
            // An alpha of 178 out of 255 makes the black label background about 70 percent opaque,
            // so the image shows through.
            txtView.getBackground().setAlpha(178);
            relativeLayout.addView(imgView);
            relativeLayout.addView(txtView);
            relativeLayout.setOnClickListener(createClickListener(3, pic, false));
            this.addView(relativeLayout);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens when there is no descriptor or its list is empty, so any tiles already shown
     * stay in place.
     */
    private void refreshPics() {
        if (descriptor != null && !StringUtils.isListEmpty(descriptor.getUrls())) {
            showPics(descriptor.getUrls());
        }
    }

    @Override
    protected void initView(Context context) {

    }


    private SimpleDraweeView createImageView(String imageUrl, ViewGroup.LayoutParams layoutParams) {
        return createImageViewWithSize(imageUrl, layoutParams, this.picSize);
    }

    private SimpleDraweeView createImageViewWithSize(String imageUrl, ViewGroup.LayoutParams layoutParams, int size) {
        // Inflating with a null parent drops the XML root's layout params, so the params passed in
        // are set explicitly on the next line.
        SimpleDraweeView imgView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.view_topic_pic_image, null);
        imgView.setLayoutParams(layoutParams);
        // toNonNullString keeps a null URL away from Uri.parse. The resize options ask Fresco to
        // downsample the decoded image to the given size.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(imageUrl)))
                .setResizeOptions(new ResizeOptions(size, size)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(imgView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFailure(String id, Throwable throwable) {
                AppLogger.dumpStackTrace(throwable);
                // After a failed load, every trimmable in FrescoConfigs.memoryTrimmables is
                // trimmed as if the app went to the background, releasing cached image memory.
                for (MemoryTrimmable memoryTrimmable : FrescoConfigs.memoryTrimmables) {
                    memoryTrimmable.trim(MemoryTrimType.OnAppBackgrounded);
                }
            }

            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo image, Animatable anim) {
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo image) {
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
            }

            @Override
            public void onRelease(String id) {
            }
        }).setImageRequest(imageRequest).build();

        imgView.setController(controller);
        return imgView;
    }

    /**
     * 响应图集图片点击事件
     *
     * @param position 当前点击图片的position
     */
    private OnClickListener createClickListener(final int position, final ArrayList<String> pic, final boolean isImage540) {
        // The position and the list are captured when the listener is created. On tap, a fresh
        // ImagePagerBean gets the index and the non-null URLs, and it is passed to
        // ImagePagerActivity as the serializable extra "imagePager".
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                ImagePagerBean imgPager = new ImagePagerBean();
                imgPager.setP(position);
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < pic.size(); i++) {
                    if (pic.get(i) != null) {
                        urls.add(StringUtils.toNonNullString(pic.get(i)));
                    }
                }
                imgPager.setUl(urls);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imagePager", imgPager);
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // This runs only after startActivity, so the extra listener is notified once the
                // pager launch has been requested.
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        };
    }

    //----------Base Call Start

    @Override
    public boolean refreshData() {
        // Rebuilds the tiles from the current descriptor and returns false on every call.
        refreshPics();
        return false;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast is unchecked, so any ViewDescriptor other than TopicPicDescriptor throws
        // ClassCastException; null is accepted.
        this.descriptor = (TopicPicDescriptor) descriptor;
    }

    @Override
    public TopicPicDescriptor getDescriptor() {
        // Created lazily, so callers can fill its URLs before any setDescriptor call; later calls
        // return the same instance.
        if (descriptor == null) {
            descriptor = new TopicPicDescriptor();
        }
        return descriptor;
    }

    public void setOnClick(OnPicClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public interface OnPicClickListener {
        void onClick();
    }

    //-----------Base Call Stop

    public AdminTopicPicView(Context context) {
        super(context);
        initPicParams(context);
    }


}
