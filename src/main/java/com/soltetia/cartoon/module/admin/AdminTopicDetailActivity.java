/*
 * Shows one audited comment in full, taken from the serializable "GetAuditedComment" intent extra.
 * The author header, the text with tappable spans and one picture row per URL are filled in once
 * in initView. Each picture starts as a square drawee, is resized to its real aspect ratio once
 * decoded, and gets a LargerImagePostprocessor that knows its index. That postprocessor calls
 * showLargerView for pictures taller than the screen, which swaps the drawee in that row for a
 * LargerImageView. Picture index and child index in mPicsLl must stay equal for that lookup.
 */
package com.soltetia.cartoon.module.admin;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageUtils;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.module.admin.bean.GetAuditedCommentBean;

public class AdminTopicDetailActivity extends BaseActivity {

    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_COMMENT = 2;

    private RelativeLayout mTitleRl;
    private TextView mTitleTv;

    private ImageView mLeftIv;
    private PostHeadView mLeftHeadIv;
    private TextView mLeftNameTv, mLeftTimeTv;

    private TextView mCenterTv;
    private LinearLayout mPicsLl;
    private int mReplyAuthorId = 0; //帖子作者Id

    private TextView mUserTagTv;

    protected void init(Bundle savedInstanceState) {
    }

    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Closes the screen first and then records the back-button event.
                    case R.id.iv_left:  //返回
                        finish();
                        AnalyticsEvents.trackTopicDetailBackButton(AdminTopicDetailActivity.this);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) findViewById(R.id.ic_title);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_c_publish_topic_detail_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftHeadIv = (PostHeadView) findViewById(R.id.iv_left_head);
        mLeftNameTv = (TextView) findViewById(R.id.tv_left_name);
        mLeftTimeTv = (TextView) findViewById(R.id.tv_left_time);
        mCenterTv = (TextView) findViewById(R.id.tv_center);

        mPicsLl = (LinearLayout) findViewById(R.id.ll_pics);
        mUserTagTv = (TextView) findViewById(R.id.tv_user_tag);
        // Null when the extra is missing; initHeadViewData then returns and the layout keeps its
        // defaults.
        GetAuditedCommentBean.GetAuditedComment entity = (GetAuditedCommentBean.GetAuditedComment) getIntent().getSerializableExtra("GetAuditedComment");
        initHeadViewData(entity);
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.admin_activity_topic_detail;
    }

    private void initHeadViewData(GetAuditedCommentBean.GetAuditedComment entity) {
        if (entity == null) {
            return;
        }
        mLeftHeadIv.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getUserPicUrl())));
        mLeftHeadIv.setUserId(entity.getUserId());
        mLeftNameTv.setText(StringUtils.toNonNullString(entity.getUserNick()));
        // Unlike the other fields, the time is set without toNonNullString.
        mLeftTimeTv.setText(entity.getCreateTime());
        mCenterTv.setText(ContentSpanUtils.buildSpannableWithContext(this, StringUtils.toNonNullString(entity.getContent())));
        // Without this movement method, the link spans built on the line above would not respond
        // to taps.
        mCenterTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first keeps child i in step with picture i, which showLargerView depends on.
        mPicsLl.removeAllViews();
        if (!StringUtils.isListEmpty(entity.getPictureUrls())) {
            for (int i = 0; i < entity.getPictureUrls().size(); i++) {
                //pic
                View picView = getPicView(StringUtils.toNonNullString(entity.getPictureUrls().get(i)), i);
                mPicsLl.addView(picView);
            }
        }
    }

    private View getPicView(String url, final int position) {
        View picView = LayoutInflater.from(this).inflate(R.layout.view_topic_detail_pic_with_larger, null);
        final SimpleDraweeView iv = (SimpleDraweeView) picView.findViewById(R.id.simpleDraweeView);
        final LargerImageView largerView = (LargerImageView) picView.findViewById(R.id.largerview);
        // Margins of 10dp on the sides and 7.5dp above and below, cast to whole pixels; at density
        // 3 that is 30px and 22px, since 22.5 is truncated.
        final int leftAndRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics());
        final int upAndDown = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                7.5f, getResources().getDisplayMetrics());
        // A square placeholder as wide as the screen minus both side margins; for example, 1080 -
        // 2*30 = 1020px.
        int squareWidth = ManhuarenApplication.getScreenWidth() - leftAndRight * 2;
        // One params object is shared by the drawee and the large view so both occupy the same
        // box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(squareWidth, squareWidth);
        params.setMargins(leftAndRight, upAndDown, leftAndRight, upAndDown);
        iv.setLayoutParams(params);
        largerView.setLayoutParams(params);
        // After decoding, the width is forced to the placeholder width and the height is scaled to
        // keep the aspect ratio; a 600x900 image on a 1020px width gives h = 900 * 1.7 = 1530. An
        // image already 1020px wide keeps its height.
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int w = imageInfo.getWidth();
                int h = imageInfo.getHeight();
                int iv_w = ManhuarenApplication.getScreenWidth() - leftAndRight * 2;
                if (w != iv_w) {
                    h *= (float) iv_w / w;
                    w = iv_w;
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
                params.setMargins(leftAndRight, upAndDown, leftAndRight, upAndDown);
                iv.setLayoutParams(params);
                largerView.setLayoutParams(params);
            }
        };
        // Each picture gets its own postprocessor carrying its index, so a tall result is routed
        // back to the right row.
        LargerImagePostprocessor largerImagePostprocessor = new LargerImagePostprocessor(this, position);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(url)))
                .setPostprocessor(largerImagePostprocessor).build();
        iv.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setControllerListener(listener)
                        .build());
        return picView;
    }

    /**
     * 展示大图View
     */
    final void showLargerView(int posioiotn, Bitmap bitmap) {
        // The bitmap arrives asynchronously, so it may already be recycled, or the layout may be
        // gone, by the time this runs.
        if (mPicsLl == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // An out-of-range index is ignored, for example when the pictures were rebuilt with fewer
        // rows.
        if (mPicsLl.getChildCount() <= posioiotn) {
            return;
        }
        View picView = mPicsLl.getChildAt(posioiotn);
        SimpleDraweeView iv = (SimpleDraweeView) picView.findViewById(R.id.simpleDraweeView);
        LargerImageView largerView = (LargerImageView) picView.findViewById(R.id.largerview);
        // Hides the drawee and shows the large view in the same slot, using the bounds set after
        // decoding.
        iv.setVisibility(View.GONE);
        largerView.setVisibility(View.VISIBLE);
        largerView.setImage(LargerImageUtils.fromBitmap(bitmap));
    }


}
