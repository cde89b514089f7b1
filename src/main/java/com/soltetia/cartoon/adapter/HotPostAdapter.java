/*
 * Fills each post row of a topic list: author header, time, flag icons, rich content text, like
 * and comment counts, and up to four thumbnails. convert handles one TopicEntity and collapses
 * rows whose id is blank. It hides every picture slot first, then shows slots according to how
 * many pictures the entry has and loads each through loadPicture. loadPicture builds a Fresco
 * controller that reuses the view's old one; on a failed load it trims every registered memory
 * trimmable as if the app had gone to the background.
 */
package com.soltetia.cartoon.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.image.FrescoConfigs;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;
import com.soltetia.cartoon.entity.TopicEntity;

import java.util.List;

/**
 * 圈子帖子adapter
 */
public class HotPostAdapter extends BaseListAdapter2<TopicEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_circle_hot_post2;
    }

    /**
     * Loads the 140 size URL of the picture at coverIndex into the given view. The caller must
     * pass a non-null picture list and an index inside it. Passing the old controller lets Fresco
     * reuse it for a recycled row.
     */
    private void loadPicture(TopicEntity item,SimpleDraweeView sdvA1,int coverIndex) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(item.getPictures().get(coverIndex).getUrl140()))).build();
        sdvA1.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(sdvA1.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>(){
                    // After logging the stack trace, each entry of FrescoConfigs.memoryTrimmables
                    // is trimmed with OnAppBackgrounded, releasing cached image memory before
                    // later loads.
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        AppLogger.dumpStackTrace(throwable);
                        for (MemoryTrimmable memoryTrimmable : FrescoConfigs.memoryTrimmables) {
                            System.out.println("====================================fuck");
                            memoryTrimmable.trim(MemoryTrimType.OnAppBackgrounded);
                        }
                        System.out.println("========onFailure" + throwable.toString());
                    }

                    // This and the remaining callbacks are left empty; only failures trigger any
                    // action.
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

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
                .build());

    }

    @Override
    protected void convert(final CommonViewHolder viewHolder, final TopicEntity item, final int position) {
        // A null item returns before any view is found, so the row keeps its previous content.
        if(null==item){
            return;
        }
        final PostHeadView ivLeftHead=(PostHeadView) viewHolder.findView(R.id.iv_left_head);
        final TextView tvLeftName=(TextView) viewHolder.findView(R.id.tv_left_name);
        final TextView tvLeftTime=(TextView) viewHolder.findView(R.id.tv_left_time);
        final SourceView tvFromCircle=(SourceView) viewHolder.findView(R.id.tv_from_circle);
        final TextView tvRightFromCircle=(TextView) viewHolder.findView(R.id.tv_right_from_circle);
        final LinearLayout rightPostReward=(LinearLayout) viewHolder.findView(R.id.ll_right_post_reward);
        final ImageView ivWonderful=(ImageView) viewHolder.findView(R.id.iv_right_wonderful);
        final ImageView ivSupport=(ImageView) viewHolder.findView(R.id.iv_right_support);
        final ImageView ivHot=(ImageView) viewHolder.findView(R.id.iv_right_hot);
        final TextView tvCenter=(TextView) viewHolder.findView(R.id.tv_center);
        final RelativeLayout bottomCommentary=(RelativeLayout) viewHolder.findView(R.id.rl_bottom_commentary);
        final TextView tvBottomOthers =(TextView) viewHolder.findView(R.id.tv_bottom_commentary);
        final LinearLayout llContent=(LinearLayout) viewHolder.findView(R.id.ll_content);
        final SimpleDraweeView sdvA1=(SimpleDraweeView) viewHolder.findView(R.id.sdv_a_1);
        final SimpleDraweeView sdvA2=(SimpleDraweeView) viewHolder.findView(R.id.sdv_a_2);
        final SimpleDraweeView sdvA3=(SimpleDraweeView) viewHolder.findView(R.id.sdv_a_3);
        final SimpleDraweeView sdvA4=(SimpleDraweeView) viewHolder.findView(R.id.sdv_a_4);
        final SimpleDraweeView sdvB1=(SimpleDraweeView) viewHolder.findView(R.id.sdv_b_1);
        final RelativeLayout bottomPraise=(RelativeLayout) viewHolder.findView(R.id.ib_bottom_praise);
        final ImageView bottomPraiseIv=(ImageView) viewHolder.findView(R.id.iv_bottom_praise);
        final TextView bottomPraiseTv=(TextView) viewHolder.findView(R.id.tv_bottom_praise);

        final RelativeLayout lvTopicItem=(RelativeLayout) viewHolder.findView(R.id.lv_top_topic_item);
        viewHolder.findView(R.id.v_line);
        final Resources res=viewHolder.getContext().getResources();

        // A blank id hides the row and sets its height to one pixel. The else branch restores
        // visibility and wrap-content height only when the row was hidden, so a recycled collapsed
        // row shows again while visible rows keep their current params.
        if(StringUtils.isBlank(item.getId())){
            lvTopicItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,1));
            lvTopicItem.setVisibility(View.GONE);
        }else{
            if(lvTopicItem.getVisibility() == View.GONE){
                lvTopicItem.setVisibility(View.VISIBLE);
                lvTopicItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
        }

        // Each flag toggles its own icon independently, so a post can show any mix of the three.
        ivHot.setVisibility(item.isHot()?View.VISIBLE:View.GONE);
        ivSupport.setVisibility(item.isTop()?View.VISIBLE:View.GONE);
        ivWonderful.setVisibility(item.isEssential()?View.VISIBLE:View.GONE);
        //内容
        String strContent= StringUtils.toNonNullString(item.getContent());

        SpannableStringBuilder ssb=new SpannableStringBuilder();
        // When post bean info exists, its content replaces the entry's own content and the time is
        // first set from the like time. The author block below may overwrite that time.
        if(item.getPostBeanInfo()!=null){
            strContent=item.getPostBeanInfo().getContent();
            tvLeftTime.setText(DateUtils2.formatRelativeTime(item.getLikeTime()));
        }

        tvCenter.setText(ContentSpanUtils.buildSpannableWithContext(viewHolder.getContext(), strContent));
        tvCenter.setOnTouchListener(ContentSpanUtils.createTouchListener());

        // Non-positive counts are stored back on the entity as 0 and replaced by a label. For
        // example, -3 likes become 0 on the item and the row shows the nice string; the comment
        // count follows the same rule.
        if(item.getZanTotal()<=0){
            item.setZanTotal(0);
            bottomPraiseTv.setText(res.getString(R.string.str_nice));
        }else{
            bottomPraiseTv.setText(item.getZanTotal()+"");
        }

        if(item.getCommentTotal()<=0){
            item.setCommentTotal(0);
            tvBottomOthers.setText(res.getString(R.string.str_no_commen_title));
        }else{
            tvBottomOthers.setText(item.getCommentTotal()+"");
        }


        // With an author, the avatar, name, post time and user id come from it. Without one, the
        // header is cleared, the user id is set to -1, and the time comes from the post time, then
        // from the post like time when that is non-blank, so the like time wins when both exist.
        if(item.getAuthor()!=null){
            ivLeftHead.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getAuthor().getAvatar())));
            tvLeftName.setText(StringUtils.toNonNullString(item.getAuthor().getNickName()));
            tvLeftTime.setText(DateUtils2.formatRelativeTime(item.getPostTime()));
            ivLeftHead.setUserId(item.getAuthor().getIntId());
        }else{
            ivLeftHead.setImageURI(Uri.parse(""));
            tvLeftName.setText("");
            if(!StringUtils.isBlank(item.getPostTime())){
                tvLeftTime.setText(DateUtils2.formatRelativeTime(item.getPostTime()));
            }
            if(!StringUtils.isBlank(item.getPostLikeTime())){
                tvLeftTime.setText(DateUtils2.formatRelativeTime(item.getPostLikeTime()));
            }
            ivLeftHead.setUserId(-1);
        }
        if(!StringUtils.isBlank(item.getParentContent())){
            CharSequence csSource= ContentSpanUtils.buildSpannableWithContext(viewHolder.getContext(), item.getParentContent());
        }
        // The like bar, the comment bar and the source view are set visible on every bind.
        bottomPraise.setVisibility(View.VISIBLE);
        bottomCommentary.setVisibility(View.VISIBLE);

        tvFromCircle.setVisibility(View.VISIBLE);
        // All five picture slots are hidden first, so a recycled row shows none of its previous
        // images unless this entry needs them.
        sdvA1.setVisibility(View.GONE);
        sdvA2.setVisibility(View.GONE);
        sdvA3.setVisibility(View.GONE);
        sdvA4.setVisibility(View.GONE);
        sdvB1.setVisibility(View.GONE);
        List<?> sitems=item.getPictures();
        if(sitems!=null){
            int sum=sitems.size();
            SimpleDraweeView sdvPickture = null;
            // Two to four pictures fill the A slots in order, one picture uses the single B slot,
            // and zero or five or more pictures show nothing. For example, three pictures show A1
            // to A3 and load indexes 0, 1 and 2.
            if(sum>=5||sum==0){
            }else if(sum>1){
                for(int i=0;i<sitems.size();i++){
                    if(i==0){
                        sdvPickture=sdvA1;
                        sdvA1.setVisibility(View.VISIBLE);
                    }else if(i==1){
                        sdvPickture=sdvA2;
                        sdvA2.setVisibility(View.VISIBLE);
                    }else if(i==2){
                        sdvPickture=sdvA3;
                        sdvA3.setVisibility(View.VISIBLE);
                    }else if(i==3){
                        sdvPickture=sdvA4;
                        sdvA4.setVisibility(View.VISIBLE);
                    }
                    loadPicture(item,sdvPickture, i);
                }
            }else if (sum == 1) {
                sdvB1.setVisibility(View.VISIBLE);
                loadPicture(item,sdvB1, 0);
            }
        }
    }
}
