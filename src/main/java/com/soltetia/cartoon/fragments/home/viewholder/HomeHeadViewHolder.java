/*
 * Fills the home header row: a row of shortcut menus, a vertically scrolling notice ticker and a
 * quick-login prompt for anonymous users. bindView rebuilds the menu views on each bind and picks
 * each icon either from a local resource chosen by skip type or from a remote image, with a
 * dark-mode variant. Menu clicks prefer a route URL and otherwise jump by skip type. Notice titles
 * feed the ticker, and a tap opens the matching notice URL in the web activity. The login prompt
 * is hidden for the rest of the day once dismissed, using a stored close time, and viewRecycled
 * stops the ticker's scrolling.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.view.VerticalTextView;
import com.soltetia.cartoon.entity.HomeHeadEntity;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.ArrayList;
import java.util.Date;

public class HomeHeadViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout menusLl;
    private VerticalTextView notice;
    private RelativeLayout noticeRl;
    private View mIvQuickLogin;
    private View mViewCancel;

    public HomeHeadViewHolder(View view) {
        super(view);
        menusLl = view.findViewById(R.id.ll_menus);
        notice = view.findViewById(R.id.tv_notice);
        noticeRl = view.findViewById(R.id.rl_notice);
        // The notice area starts hidden and is only shown by bindView when there are notices.
        noticeRl.setVisibility(View.GONE);

        mIvQuickLogin = view.findViewById(R.id.iv_quickLogin);
        mViewCancel = view.findViewById(R.id.view_cancel);
    }

    /**
     * 是否处于暗黑模式
     */
    private boolean getDarkModeStatus(Context context) {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so
        // NIGHT_NO or UNDEFINED both give false.
        int  mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return Configuration.UI_MODE_NIGHT_YES==mode ;
    }

    /**
     * The login image and its cancel control always share one visibility.
     */
    private void resetQuickLoginVisibility(boolean visibility) {
        int visible = visibility ? View.VISIBLE : View.GONE;
        mViewCancel.setVisibility(visible);
        mIvQuickLogin.setVisibility(visible);
    }

    /**
     * A null entity returns early and leaves the previous bind's views as they were. Otherwise the
     * menus, notices and login prompt are each set up again.
     */
    public void bindView(final Context context, final HomeHeadEntity headEntity) {
        if (null == headEntity) {
            return;
        }
        if (StringUtils.isListEmpty(headEntity.getMenus())) {
            menusLl.setVisibility(View.GONE);
        } else {
            menusLl.setVisibility(View.VISIBLE);
            // Old menu views are removed first so a recycled holder does not accumulate items
            // across binds.
            menusLl.removeAllViews();
            for (final GetHomeV2Bean.Menu menu : headEntity.getMenus()) {
                // Inflated with no parent; the LayoutParams are supplied when the view is added
                // below.
                View itemMenu = LayoutInflater.from(context).inflate(R.layout.item_menu_view, null);
                ImageView icon = itemMenu.findViewById(R.id.iv_icon);

                // With no remote icon, the skip type picks a bundled image: 4, 5, 7, 10 and 11
                // each have their own, and any other value falls back to the default.
                if (StringUtils.isBlank(menu.getIcon())) {
                    int mipmap = R.mipmap.h_icon_head_new;
                    switch (menu.getSkipType()) {
                        case 4:
                            mipmap = R.mipmap.h_icon_head_update;
                            break;
                        case 5:
                            mipmap = R.mipmap.h_icon_head_classify;
                            break;
                        case 7:
                            mipmap = R.mipmap.h_icon_head_hot;
                            break;
                        case 10:
                            mipmap = R.mipmap.h_icon_head_book;
                            break;
                        case 11:
                            mipmap = R.mipmap.h_icon_head_game;
                            break;
                        default:
                            mipmap = R.mipmap.h_icon_head_new;
                            break;
                    }
                    icon.setImageResource(mipmap);
                } else {
                    // In dark mode the black icon URL is loaded instead of the normal one; a null
                    // URL becomes a non-null string before loading.
                    if (getDarkModeStatus(context)){
                        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(menu.getBlackIcon()), icon, DisplayOptions.getFadeOptions());
                    }else {
                        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(menu.getIcon()), icon, DisplayOptions.getFadeOptions());
                    }
                }

                TextView content = itemMenu.findViewById(R.id.tv_content);
                content.setText(StringUtils.toNonNullString(menu.getTitle()));
                // Weight 1 makes every menu item take an equal share of the LinearLayout's space.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // A skip type of 0 leaves the item without a click listener, so it does nothing
                // when tapped.
                if (menu.getSkipType() != 0) {
                    itemMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-blank route URL wins; only without one does the click fall
                            // back to a skip-type jump, with or without stats depending on
                            // isNovel.
                            if (!StringUtils.isBlank(menu.getRouteUrl())){
                                Router.route(context,menu.getRouteUrl(),menu.getRouteParams());
                            }else {
                                // 小说 添加小说过来的类型判断
                                if (headEntity.isNovel()) {
                                    SkipUtils.jumpByType(context, menu.getSkipType(), menu.getBrowserUrl(), menu.getTitle());
                                } else {
                                    SkipUtils.jumpByTypeWithStats(context, menu.getSkipType(), menu.getBrowserUrl(), menu.getTitle());
                                }
                            }


                        }
                    });
                }
                menusLl.addView(itemMenu, param);
            }
        }

        if (StringUtils.isListEmpty(headEntity.getNotices())) {
            noticeRl.setVisibility(View.GONE);
        } else {
            noticeRl.setVisibility(View.VISIBLE);

            // The ticker receives titles only; click positions are mapped back to the entity's
            // notice list.
            ArrayList<String> noticesTitle = new ArrayList<>();
            for (GetHomeV2Bean.Notice notices : headEntity.getNotices()) {
                noticesTitle.add(notices.getTitle());
            }
            notice.setTextList(noticesTitle);
            // Scrolling starts on bind and is stopped by viewRecycled.
            notice.startScroll();

            notice.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Out-of-range positions and notices with a blank URL are ignored, so only
                    // notices with a URL open a page.
                    if (pos >= headEntity.getNotices().size() || pos < 0) {
                        return;
                    }
                    if (StringUtils.isBlank(headEntity.getNotices().get(pos).getUrl())) {
                        return;
                    }
                    Intent intent = new Intent(context, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.AD);
                    intent.putExtra("webAdUrl", headEntity.getNotices().get(pos).getUrl());
                    context.startActivity(intent);
                }
            });
        }

        // Logged-in users never see the quick-login prompt.
        if (UserSession.isAnonymous()) {
            long closeTime = PreferenceFacade.getLong("home_login_close_time");
            boolean isShowVisibility = true;
            // A positive stored close time is checked against today's date; if the prompt was
            // closed today it stays hidden, and on a later day it shows again.
            if (closeTime > 0) {
                boolean isToday = DateUtils2.isToday(DateUtils2.formatDateWithPattern(new Date(closeTime), "yyyy-MM-dd"));
                if (isToday) {//今天已关闭当前弹窗
                    isShowVisibility = false;
                }
            }
            if (isShowVisibility){
                // 展示
                resetQuickLoginVisibility(true);
                mIvQuickLogin.setOnClickListener(v -> LoginActivity.intoActivity(v.getContext()));
                mViewCancel.setOnClickListener(v -> {
                   resetQuickLoginVisibility(false);
                   // Dismissing hides the prompt at once and records the server's current time,
                   // which the same-day check above reads on later binds.
                   PreferenceFacade.putLong("home_login_close_time", ServerTimeSync.getServerMillis());
                });
            }else {
                resetQuickLoginVisibility(false);
            }
        } else {
            resetQuickLoginVisibility(false);
        }
    }

    /*
     * 停止公告滚动 释放资源
     */
    public void viewRecycled() {
        // Stops the ticker so it does not keep scrolling for a row that is no longer shown.
        if (null != notice) {
            notice.stopScroll();
        }
    }
}
