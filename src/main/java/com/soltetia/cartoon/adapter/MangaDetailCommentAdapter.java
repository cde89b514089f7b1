/*
 * Binds a mixed list of HotCommentEntity rows (comments, section titles and ad slots) into list
 * views, choosing each row's layout from its title and view type. Comment rows wire buttons that
 * praise or unpraise through MangaApi, delete after a confirmation dialog, and open the dialogue
 * screen, a profile, a report or admin actions. Network results change the entity in place or
 * remove rows from the shared item list, then call notifyDataSetChanged to redraw. The owner
 * supplies the activity, the DeleteCallback and the manga id through setters before rows are
 * drawn. Deletions and comment taps are reported back through DeleteCallback.
 */
package com.soltetia.cartoon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MangaCommentDialogActivity;
import com.soltetia.cartoon.activities.OtherHomeActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.PraiseCommentBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.ExpandableTextView;
import com.soltetia.cartoon.common.view.adview.DetailCommentAdView;
import com.soltetia.cartoon.common.view.adview.HotCommentAdDescriptor;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class MangaDetailCommentAdapter extends BaseListAdapter<HotCommentEntity> {
    /**
     * These three values are what getItemViewType returns. They must stay in the range 0 to 2
     * because getViewTypeCount reports 3 and the list recycles views separately for each type.
     */
    public static final int TYPE_COMMENT = 0;//普通评论数据
    public static final int TYPE_TITLE = 1;//标题
    public static final int TYPE_AD = 2;//广告数据
    /**
     * Shows and hides the progress spinner around a deletion, and is handed to every new ad view.
     * While it is null, deletion runs with no spinner.
     */
    private BaseActivity activity;
    private DeleteCallback deleteCallback;
    /**
     * Loaded lazily on the first comment row bind and never reloaded once it is non-null. A change
     * to the cached audit flag therefore only shows up in a new adapter instance.
     */
    private GetUserInfoBean userInfo;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setDeleteCallback(DeleteCallback mDelCallback) {
        deleteCallback = mDelCallback;
    }

    /**
     * Stays -1 until setMangaId is called. It is only forwarded as the "mangaId" extra when the
     * dialogue screen is opened.
     */
    private int mangaId = -1;

    public void setMangaId(int mMangaId) {
        mangaId = mMangaId;
    }

    /**
     * Sends a praise request for the comment. A non-null response adds one to the local hot count
     * and marks the comment praised, so the row redraws without refetching. A null response
     * changes nothing, and errors show a failure toast.
     */
    private void praiseComment(HotCommentEntity comment) {
        if (comment == null) {
            return;
        }
        MangaApi.praiseComment(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onSuccess(PraiseCommentBean bean) {
                if (bean == null) {
                    return;
                }
                // Example: a count of 4 becomes 5 and the row shows "5". A count of 0 becomes 1,
                // which replaces the "click nice" label with the number.
                comment.setCommentHots(comment.getCommentHots() + 1);
                comment.setIsPraise(1);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException reason) {
                if (reason != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(reason.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onAsyncPreOriginal(String result) {
                AppLogger.debug(result);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);

            }
        });
    }

    /**
     * Mirror of praiseComment. On a non-null response it subtracts one and clears the praised
     * flag. Example: a count of 1 drops to 0, and getItemView then shows the label again because
     * it shows the label for any count of 0 or less.
     */
    private void cancelPraise(HotCommentEntity comment) {
        if (comment == null) {
            return;
        }
        MangaApi.cancelCommentPraise(comment.getCommentId(), new MHRCallbackListener<PraiseCommentBean>() {
            @Override
            public void onSuccess(PraiseCommentBean bean) {
                if (bean == null) {
                    return;
                }
                comment.setCommentHots(comment.getCommentHots() - 1);
                comment.setIsPraise(0);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException reason) {
                if (reason != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(reason.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onAsyncPreOriginal(String result) {
                AppLogger.debug(result);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }


    /**
     * Holds the adapter, the comment and the position captured at bind time. A tap opens a
     * confirmation dialog, and only the confirm button goes on to deleteComment.
     */
    static class DeleteCommentClickListener implements View.OnClickListener {
        final MangaDetailCommentAdapter adapter;
        final HotCommentEntity comment;
        final int position;

        DeleteCommentClickListener(final MangaDetailCommentAdapter adapter, final HotCommentEntity comment, final int position) {
            this.adapter = adapter;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final SimpleDialog dialog = new SimpleDialog(v.getContext());
            dialog.setContentText(v.getContext().getString(R.string.str_comment_delete));
            dialog.setLeftButtonText(v.getContext().getString(R.string.str_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    AnalyticsEvents.trackDetailDelDialogCancelButton(v.getContext());
                }
            });

            dialog.setRightButtonText(v.getContext().getString(R.string.str_confirm_d), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts, so the progress spinner
                    // in deleteComment is not hidden behind it.
                    dialog.dismiss();
                    adapter.deleteComment(comment.getCommentId(), comment.getTopicId(), position);

                    AnalyticsEvents.trackDetailDelDialogConfirmButton(v.getContext());
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Recorded each time the dialog opens, whichever button the user later presses.
            AnalyticsEvents.trackDetailDelDialogButton(v.getContext());
        }
    }

    /**
     * Shows the spinner when an activity is set, and dismisses it on success, on failure and on a
     * custom exception alike. When the success payload is null, it returns after hiding the
     * spinner without removing rows or calling back.
     */
    final void deleteComment(int commentId, int topicId, final int position) {
        if (activity != null) {
            activity.showCircularProgress();
        }
        MangaApi.deleteMangaComment(commentId, topicId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                if (stringStringHashMap == null) {
                    return;
                }
                // Shows the response's "message" entry as the success toast.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(stringStringHashMap.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                // The row is removed and redrawn before the callback runs, so the callback sees
                // the list already updated.
                // Removes every row of this comment by id, as rows may have moved since the tap.
                for (int i = getItems2().size() - 1; i >= 0; i--) {
                    if (getItems2().get(i) != null && getItems2().get(i).getCommentId() == commentId) {
                        removeAt(i);
                    }
                }
                notifyDataSetChanged();
                // The owner is told only after every matching row is gone and the redraw has been
                // requested.
                if (deleteCallback != null) {
                    deleteCallback.onCommentDeleted();
                }
            }

            @Override
            public void onFailure(HttpException reason) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                if (reason != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(reason.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (activity != null) {
                    activity.dismissCircularProgress();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    @Override
    protected View getItemView(final int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        CommentViewHolder holder = null;
        TitleViewHolder titleViewHolder = null;
        AdViewHolder adViewHolder = null;
        View view = convertView;
        if (convertView != null) {
            if (type == TYPE_COMMENT) {
                holder = (CommentViewHolder) convertView.getTag();
            } else if (type == TYPE_TITLE) {
                titleViewHolder = (TitleViewHolder) convertView.getTag();
            } else if (type == TYPE_AD) {
                adViewHolder = (AdViewHolder) convertView.getTag();
            }

        } else {
            if (type == TYPE_COMMENT) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_item, null);
                holder = new CommentViewHolder(view);
                view.setTag(holder);
            } else if (type == TYPE_TITLE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_title, null);
                titleViewHolder = new TitleViewHolder(view);
                view.setTag(titleViewHolder);
            } else if (type == TYPE_AD) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_md_comment_ad, null);
                // The holder receives the adapter's activity field at inflation time, so
                // setActivity has to be called before the first ad row is created for that ad view
                // to receive it.
                adViewHolder = new AdViewHolder(activity, view);
                view.setTag(adViewHolder);
            }
        }
        // Every listener below captures this entity, so a click acts on the comment that was bound
        // in this call.
        final HotCommentEntity comment = getItem(position);
        if (type == TYPE_COMMENT) {
            holder.avatarView.setImageURI(Uri.parse(StringUtils.toNonNullString(comment.getUserHeadimageUrl())));
            holder.userNameView.setText(StringUtils.toNonNullString(comment.getUserName()));
            holder.timeView.setText(DateUtils2.formatRelativeTime(StringUtils.toNonNullString(comment.getCommentTime())));
            // A count of 0 or less shows the "click nice" label instead of a number. Example: 0
            // shows the label, and 12 shows "12".
            if (comment.getCommentHots() <= 0) {
                holder.niceCountView.setText(parent.getContext().getResources().getString(R.string.str_d_comment_click_nice));
            } else {
                holder.niceCountView.setText("" + comment.getCommentHots());
            }
            // A praise flag of 1 selects the view and tints it with the main color. The same flag
            // decides whether a tap praises or cancels.
            if (comment.getIsPraise() == 1) {
                holder.niceCountView.setSelected(true);
                holder.niceCountView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_main));
            } else {
                holder.niceCountView.setSelected(false);
                holder.niceCountView.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front2));
            }

            if (StringUtils.isBlank(comment.getSectionTopicName())) {
                holder.sectionTopicView.setVisibility(View.GONE);
            } else {
                holder.sectionTopicView.setVisibility(View.VISIBLE);
                holder.sectionTopicView.setText(comment.getSectionTopicName());
            }
            holder.contentView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), StringUtils.toNonNullString(comment.getCommentContent())));

            // The delete icon shows only when the comment has a user id and either that id matches
            // the current user id as text or the authority type is 1. Example: user 42 sees it on
            // a comment whose userId is "42".
            if (StringUtils.isBlank(comment.getUserId())) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                if (("" + UserSession.getUserId()).equals(comment.getUserId()) || UserSession.getAuthorityType() == 1) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }
            // Cleared first so that a recycled view never keeps the previous row's area or reply
            // text.
            holder.areaView.setText("");
            holder.replyContentView.setText("");
            if (StringUtils.isBlank(comment.getCommentArea())) {
                holder.areaView.setVisibility(View.GONE);
            } else {
                holder.areaView.setVisibility(View.VISIBLE);
                holder.areaView.setText(StringUtils.toNonNullString(comment.getCommentArea()));
            }
            if (StringUtils.isBlank(comment.getToUserName())) {
                holder.citeLayout.setVisibility(View.GONE);
            } else {
                holder.citeLayout.setVisibility(View.VISIBLE);
            }
            // The reply name and reply content are set even while citeLayout is hidden. With a
            // blank target name the name text is just ":".
            holder.replyNameView.setText(StringUtils.toNonNullString(comment.getToUserName()) + ":");
            holder.replyNameTagView.setVisibility(View.GONE);
            holder.replyContentView.setText(StringUtils.toNonNullString(comment.getToCommentContent()));
            // Only a value of 0 hides the dialogue button; any other value shows it.
            if (comment.getIsShowDialog() == 0) {
                holder.dialogueLookButton.setVisibility(View.GONE);
            } else {
                holder.dialogueLookButton.setVisibility(View.VISIBLE);
            }
            holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, comment, position));
            holder.dialogueLookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(parent.getContext(), MangaCommentDialogActivity.class);
                    intent.putExtra("mangaCommentId", comment.getCommentId());
                    intent.putExtra("mangaTopicId", comment.getTopicId());
                    intent.putExtra("mangaUserId", comment.getUserId());
                    intent.putExtra("mangaToUserId", comment.getToUserId());
                    intent.putExtra("mangaId", mangaId);
                    parent.getContext().startActivity(intent);
                }
            });
            holder.niceCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branches on the current flag, so the praised state is only updated once the
                    // server answers, not when the user taps.
                    if (comment.getIsPraise() == 1) {
                        cancelPraise(comment);
                    } else {
                        praiseComment(comment);
                    }

                    AnalyticsEvents.trackMangaCommentLikeButton(parent.getContext());
                }
            });
            holder.reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportHelper.report(v.getContext(), comment.getUserId(), comment.getUserName(), 0, "" + comment.getTopicId(),
                            "" + comment.getCommentId(), StringUtils.toNonNullString(comment.getCommentContent()));
                }
            });
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id must be a decimal integer string, because parseInt below throws
                    // on anything else. Blank ids are ignored here.
                    if (StringUtils.isBlank(comment.getUserId())) {
                        return;
                    }
                    Intent intent = new Intent(parent.getContext(), OtherHomeActivity.class);
                    intent.putExtra("userId", Integer.parseInt(StringUtils.toNonNullString(comment.getUserId())));
                    parent.getContext().startActivity(intent);

                    AnalyticsEvents.trackMangaCommentHeadButton(v.getContext());
                }
            });
            // Exactly one spacing style shows: when isShowLine is true, the divider and line
            // spacing show; when it is false, only the plain space shows.
            holder.line.setVisibility(comment.isShowLine() ? View.VISIBLE : View.GONE);
            holder.lineSpace.setVisibility(comment.isShowLine() ? View.VISIBLE : View.GONE);
            holder.space.setVisibility(comment.isShowLine() ? View.GONE : View.VISIBLE);
            // The offset adds space_35 when the level icon is visible and space_36 when the yearly
            // level icon is visible. bindVipIcons must run first because it sets the visibility of
            // those icons. Example: with both icons shown, the offset is the sum of the two
            // dimensions.
            int userHaloOffset = 0;
            //头像等级
            UserInfoViews.bindVipIcons(comment.getVip(), holder.vipHatView, holder.levelView, holder.levelYearView);
            if (holder.levelView.getVisibility() == View.VISIBLE) {
                userHaloOffset += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
            }
            if (holder.levelYearView.getVisibility() == View.VISIBLE) {
                userHaloOffset += (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_36);
            }
            UserInfoViews.bindUserTagWithOffset(comment.getIdTags(), holder.userNameView, holder.userTagView, holder.tagLayout, userHaloOffset);
            if (userInfo == null) {
                userInfo = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserId());
            }
            // An audit flag of 1 shows the admin controls and makes the praise count INVISIBLE,
            // which keeps its space in the layout. Any other value, or no cached info, hides the
            // admin controls and shows the count.
            if (userInfo != null && userInfo.getIsAudit() == 1) {
                holder.adminLayout.setVisibility(View.VISIBLE);
                holder.adminMoreOpView.setVisibility(View.VISIBLE);
                holder.niceCountView.setVisibility(View.INVISIBLE);
            } else {
                holder.adminLayout.setVisibility(View.GONE);
                holder.adminMoreOpView.setVisibility(View.GONE);
                holder.niceCountView.setVisibility(View.VISIBLE);
            }
            //漫画管理员
            if (parent.getContext() instanceof BaseActivity) {
                holder.adminMoreOpView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminListener, comment));//漫画管理员
                holder.adminDeletePushView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminListener, comment));
                holder.adminDeleteView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminListener, comment));
                holder.adminPassView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerManga(comment.getCommentId(), comment.getTopicId(), StringUtils.toIntOrZero(comment.getUserId()), comment.getUserName(), adminListener, comment));
            }
        } else if (type == TYPE_TITLE) {
            titleViewHolder.titleView.setText(StringUtils.toNonNullString(comment.getTitle()));
        }else if (type == TYPE_AD) {
            // The descriptor comes from the recycled ad view and is fully reconfigured on every
            // bind: it gets the ads, the position, the index reset to 0 and both flags, then the
            // view is reset. An ad row's getAd() must be non-null here.
            HotCommentAdDescriptor descriptor = adViewHolder.adView.getDescriptor();
            descriptor.setAds(comment.getAd().getAds());
            descriptor.setPosition(position);
            descriptor.setCurrentIndex(0);
            descriptor.setShowLine(comment.isShowLine());
            descriptor.setHotCommentAd(comment.isHotComment());
            adViewHolder.adView.setDescriptor(descriptor);
            adViewHolder.adView.reset();
            // Removes the entry at the position the ad view reports from the backing list, then
            // redraws.
            adViewHolder.adView.setCloseAdCallback(new DetailCommentAdView.CloseAdCallback() {
                @Override
                public void onClose(int position) {
                    getItems2().remove(position);
                    notifyDataSetChanged();

                }
            });
        }
        if (type == TYPE_AD) {
            adViewHolder.adView.getDescriptor().getCurrentAd();
        }
        if (view != null) {
            // Row taps on title rows do nothing. Taps on ad rows are handled and then return. Only
            // comment rows reach onCommentClicked, which receives the bind-time position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (comment == null || comment.getViewType() == TYPE_TITLE) {
                        return;
                    }
                    if (comment.getViewType() == TYPE_AD) {
                        //广告
                        if (view instanceof DetailCommentAdView) {
                            DetailCommentAdView descendant = (DetailCommentAdView) view;
                            HotCommentAdDescriptor descriptor = descendant.getDescriptor();
                            AdEntity.Ad.Ads ad = descriptor.getCurrentAd();
                            if (ad == null) {
                                return;
                            }
                            // An integration value of 1 reports a click using the place ids joined
                            // from all of the descriptor's ads. A value of 0 branches on the
                            // vendor code: code 1 opens the promote route and reports the item's
                            // title, but only when an ad item exists, and code 16 only reports.
                            // Any other value does nothing.
                            if (ad.getIsIntergrated() == 1) {
                                //聚合广告
                                if(descriptor.isHotCommentAd()){
                                    //漫画详情-精彩吐槽
                                    AdEventTracker.reportMangaDetailHotCommentsClick(view.getContext(),AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAds())), position, "manyPlatformAd", "api");
                                }else{
                                    //漫画详情-吐槽信息流
                                    AdEventTracker.reportMangaDetailCommentsClick(view.getContext(),AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAds())), position, "manyPlatformAd", "api");
                                }
                            } else if (ad.getIsIntergrated() == 0) {
                                // 非聚合广告
                                if (ad.getVendor() == 1) {
                                    if (ad.getGetAditem() != null) {
                                        if(descriptor.isHotCommentAd()){
                                            //漫画详情-精彩吐槽
                                            PromoteRouter.openPromoteRoute(view.getContext(), ad.getAdId() + "", ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(), "mangaDetailHotComments-" + position, ad.getVendorName());
                                            AdEventTracker.reportMangaDetailHotCommentsClick(view.getContext(), ad.getVendorPid(), position, ad.getGetAditem().getAdTitle(), StringUtils.toNonNullString(ad.getVendorName()));
                                        }else{
                                            //漫画详情-吐槽信息流
                                            PromoteRouter.openPromoteRoute(view.getContext(), ad.getAdId() + "", ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(), "mangaDetailComments-" + position, ad.getVendorName());
                                            AdEventTracker.reportMangaDetailCommentsClick(view.getContext(), ad.getVendorPid(), position, ad.getGetAditem().getAdTitle(), StringUtils.toNonNullString(ad.getVendorName()));
                                        }
                                    }
                                } else if (ad.getVendor() == 16) {
                                    if(descriptor.isHotCommentAd()){
                                        //漫画详情-精彩吐槽
                                        AdEventTracker.reportMangaDetailHotCommentsClick(view.getContext(), ad.getVendorPid(), position, "guangdiantong", ad.getVendorName());
                                    }else{
                                        //漫画详情-吐槽信息流
                                        AdEventTracker.reportMangaDetailCommentsClick(view.getContext(), ad.getVendorPid(), position, "guangdiantong", ad.getVendorName());
                                    }
                                }
                            }
                        }
                        return;
                    }
                    if (deleteCallback != null) {
                        deleteCallback.onCommentClicked(comment, position);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list returns the comment type. A non-blank title forces the title type whatever
        // the entity's view type is; otherwise the entity's own view type is returned. Example: an
        // entity with title "Hot" and view type 2 yields TYPE_TITLE.
        if (StringUtils.isListEmpty(getItems2())) {
            return TYPE_COMMENT;
        } else if (StringUtils.isBlank(getItem(position).getTitle())) {
            return getItem(position).getViewType();
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which are the three
        // constants above.
        return 3;
    }

    /**
     * onCommentDeleted fires after a successful delete once rows are removed. onCommentClicked
     * fires for taps on comment rows only, never on title or ad rows.
     */
    @SuppressWarnings("WeakerAccess")
    public interface DeleteCallback {
        void onCommentDeleted();

        void onCommentClicked(HotCommentEntity entity, int position);
    }

    /**
     * Looks up each child view once per inflated comment layout, so later binds skip the view
     * searches.
     */
    public class CommentViewHolder {
        private SimpleDraweeView avatarView;
        private TextView userNameView;
        private TextView timeView;
        private ImageView deleteButton;
        private TextView dialogueLookButton;
        private TextView userTagView;
        private TextView niceCountView;
        private ImageView reportButton;
        private ExpandableTextView contentView;
        private TextView sectionTopicView;
        private TextView areaView;
        private LinearLayout citeLayout;
        private TextView replyNameView;
        private TextView replyNameTagView;
        private ExpandableTextView replyContentView;
        private View line, space, lineSpace;
        private LinearLayout tagLayout;
        //新等级铭牌图标
        private ImageView vipHatView, levelView, levelYearView;
        //管理员操作
        private LinearLayout adminLayout;
        private TextView adminDeleteView, adminDeletePushView, adminPassView, adminMoreOpView;

        public CommentViewHolder(View v) {
            avatarView = (SimpleDraweeView) v.findViewById(R.id.sdv_head);
            userNameView = (TextView) v.findViewById(R.id.tv_user_name);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            deleteButton = (ImageView) v.findViewById(R.id.iv_delete_comment);
            dialogueLookButton = (TextView) v.findViewById(R.id.tv_dialogue_look);
            userTagView = (TextView) v.findViewById(R.id.tv_user_tag);
            niceCountView = (TextView) v.findViewById(R.id.tv_comment_nice);
            reportButton = (ImageView) v.findViewById(R.id.iv_report);
            contentView = (ExpandableTextView) v.findViewById(R.id.text_view_expandable);
            sectionTopicView = (TextView) v.findViewById(R.id.tv_section_topic_name);
            areaView = (TextView) v.findViewById(R.id.tv_area);
            citeLayout = (LinearLayout) v.findViewById(R.id.ll_comment_cite);
            replyNameView = (TextView) v.findViewById(R.id.tv_be_replyname);
            replyNameTagView = (TextView) v.findViewById(R.id.tv_be_replyname_tag);
            replyContentView = (ExpandableTextView) v.findViewById(R.id.etv_be_replyname_context);
            line = v.findViewById(R.id.line);
            space = v.findViewById(R.id.space);
            lineSpace = v.findViewById(R.id.line_space);
            tagLayout = (LinearLayout) v.findViewById(R.id.ll_tag);
            vipHatView = (ImageView) v.findViewById(R.id.iv_vip_hat);
            levelView = (ImageView) v.findViewById(R.id.iv_level);
            levelYearView = (ImageView) v.findViewById(R.id.iv_level_year);
            adminLayout = (LinearLayout) v.findViewById(R.id.ll_admin);
            adminDeleteView = (TextView) v.findViewById(R.id.tv_admin_del);
            adminDeletePushView = (TextView) v.findViewById(R.id.tv_admin_del_push);
            adminPassView = (TextView) v.findViewById(R.id.tv_admin_pass);
            adminMoreOpView = (TextView) v.findViewById(R.id.tv_admin_more_op);
            // setFlags replaces the whole paint flag set with underline only, so anti-aliasing is
            // switched back on right after it.
            adminDeleteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDeleteView.getPaint().setAntiAlias(true);
            adminDeletePushView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDeletePushView.getPaint().setAntiAlias(true);
            adminPassView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminPassView.getPaint().setAntiAlias(true);
            adminMoreOpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminMoreOpView.getPaint().setAntiAlias(true);
        }
    }

    public class TitleViewHolder {
        private TextView titleView;

        public TitleViewHolder(View v) {
            titleView = (TextView) v.findViewById(R.id.tv_title);
        }
    }

    public class AdViewHolder {
        private DetailCommentAdView adView;

        /**
         * Passes the activity on to the ad view at creation. That activity is the adapter's field
         * as it was when the row was inflated.
         */
        public AdViewHolder(Activity activity, View v) {
            adView = (DetailCommentAdView) v.findViewById(R.id.adview);
            adView.setActivity(activity);
        }
    }

    /**
     * Ignores results that are null or not a HotCommentEntity. Otherwise it removes the returned
     * object, then removes the first other entry with the same comment id, which covers a separate
     * object for the same comment. The break stops the for-each right after that removal, before
     * it steps over a changed list.
     */
    private ResultCallback2 adminListener = new ResultCallback2() {
        @Override
        public void onResult(Object object) {
            if (object == null || !(object instanceof HotCommentEntity)) {
                return;
            }
            HotCommentEntity bean = (HotCommentEntity) object;
            removeItem(bean);
            if (StringUtils.isListEmpty(items)) {
                return;
            }
            for (HotCommentEntity entity : items) {
                if (entity.getCommentId() == bean.getCommentId()) {
                    removeItem(entity);
                    break;
                }
            }
        }
    };
}
