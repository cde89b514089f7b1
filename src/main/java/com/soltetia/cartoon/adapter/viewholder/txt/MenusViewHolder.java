/*
 * Binds the four fixed shortcut buttons of the novel home page from a server menu list and routes
 * taps on them. bindView copies each menu's title, icon, skip type, browser URL, route URL and
 * route params into that button's fields, slot by slot. The listener from onBtnClick reads those
 * fields at tap time and passes them to ActivityRouter.openSkipTarget, picking the button by view
 * id. The fields start with defaults (skip types 3 to 6 and empty strings), so a button tapped
 * without matching server data still has a target, and values from one bind stay until a later
 * bind overwrites them.
 */
package com.soltetia.cartoon.adapter.viewholder.txt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.txt.TxtHomeBean;
import com.soltetia.cartoon.common.utils.ActivityRouter;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.txt.TxtHomeMenusEntity;
import com.soltetia.cartoon.image.DisplayOptions;

import java.util.List;

/**
 * 小说首页 菜单布局
 */
public class MenusViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout mMenusRootLl, mClassifyRootLl, mRankingRootLl, mFreeRootLl, mCompleteRootLl;
    private ImageView mClassifyIv, mRankingIv, mFreeIv, mCompleteIv;
    private TextView mClassifyTv, mRankingTv, mFreeTv, mCompleteTv;
    /**
     * Set only in bindView; a tap before the first bind passes null as the context to the router.
     */
    private Context context;

    //默认跳转类型 3:顶部分类，4:榜单排名，5:免费专区，6:精品完结
    private int mClassifySkipType = 3;
    private int mRankingSkipType = 4;
    private int mFreeSkipType = 5;
    private int mCompleteSkipType = 6;

    /**
     * Browser URL, title, route URL and route params for each button. They stay empty until a
     * bound menu supplies them, and each button's group is passed as one set to openSkipTarget.
     */
    private String mClassifyBrowserUrl = "";
    private String mRankingBrowserUrl = "";
    private String mFreeBrowserUrl = "";
    private String mCompleteBrowserUrl = "";

    /**
     * A title field is replaced only by a non-blank menu title, so a blank one keeps the previous
     * title.
     */
    private String mClassifyTitle = "";
    private String mRankingTitle = "";
    private String mFreeTitle = "";
    private String mCompleteTitle = "";

    private String mClassifyRouteUrl = "";
    private String mRankingRouteUrl = "";
    private String mFreeRouteUrl = "";
    private String mCompleteRouteUrl = "";

    private String mClassifyRouteParams = "";
    private String mRankingRouteParams = "";
    private String mFreeRouteParams = "";
    private String mCompleteRouteParams = "";

    /**
     * Each root gets its own listener from onBtnClick, but all four act the same way because the
     * listener branches on the tapped view's id.
     */
    public MenusViewHolder(@NonNull View itemView) {
        super(itemView);
        mMenusRootLl = itemView.findViewById(R.id.ll_menus_root);
        mClassifyRootLl = itemView.findViewById(R.id.ll_classify_root);
        mClassifyRootLl.setOnClickListener(onBtnClick());
        mClassifyIv = itemView.findViewById(R.id.iv_classify);
        mClassifyTv = itemView.findViewById(R.id.tv_classify);
        mRankingRootLl = itemView.findViewById(R.id.ll_ranking_root);
        mRankingRootLl.setOnClickListener(onBtnClick());
        mRankingIv = itemView.findViewById(R.id.iv_ranking);
        mRankingTv = itemView.findViewById(R.id.tv_ranking);
        mFreeRootLl = itemView.findViewById(R.id.ll_free_root);
        mFreeRootLl.setOnClickListener(onBtnClick());
        mFreeIv = itemView.findViewById(R.id.iv_free);
        mFreeTv = itemView.findViewById(R.id.tv_free);
        mCompleteRootLl = itemView.findViewById(R.id.ll_complete_root);
        mCompleteRootLl.setOnClickListener(onBtnClick());
        mCompleteIv = itemView.findViewById(R.id.iv_complete);
        mCompleteTv = itemView.findViewById(R.id.tv_complete);
    }

    /**
     * menusEntity must be non-null. If the menu list is missing, empty or has fewer than four
     * entries, the method returns before touching any view or field, so the defaults or the
     * previous bind's values stay; entries after index 3 are ignored.
     */
    public void bindView(Context mContext, TxtHomeMenusEntity menusEntity) {
        context = mContext;

        List<TxtHomeBean.Menu> menus = menusEntity.getMenus();
        if (StringUtils.isListEmpty(menus)) {
            return;
        }

        if (menus.size() < 4) {
            return;
        }

        // Slot order is fixed: index 0 feeds the classify button, 1 ranking, 2 free and 3
        // complete. A null entry leaves that button's views and fields unchanged.
        TxtHomeBean.Menu classifyMenu = menus.get(0);
        if (classifyMenu != null) {
            if (!StringUtils.isBlank(classifyMenu.getTitle())) {
                mClassifyTv.setText(StringUtils.toNonNullString(classifyMenu.getTitle()));
            }
            // A non-blank icon is loaded from its URL with a fade; otherwise the bundled classify
            // icon is set, which also replaces a remote icon left by an earlier bind.
            if (!StringUtils.isBlank(classifyMenu.getIcon())) {
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(classifyMenu.getIcon()), mClassifyIv, DisplayOptions.getFadeOptions());
            } else {
                mClassifyIv.setImageResource(R.mipmap.icon_txt_home_menus_classify);
            }

            // Whenever the entry exists, the converted skip type replaces the default 3, whatever
            // the server sent.
            mClassifySkipType = StringUtils.toIntOrZero(classifyMenu.getSkipType());
            mClassifyBrowserUrl = StringUtils.toNonNullString(classifyMenu.getBrowserUrl());
            if (!StringUtils.isBlank(classifyMenu.getTitle())) {
                mClassifyTitle = StringUtils.toNonNullString(classifyMenu.getTitle());
            }
            mClassifyRouteUrl = StringUtils.toNonNullString(classifyMenu.getRouteUrl());
            mClassifyRouteParams = StringUtils.toNonNullString(classifyMenu.getRouteParams());
        }

        // Same rules as slot 0, with the ranking default of 4 and the bundled ranking icon.
        TxtHomeBean.Menu rankingMenu = menus.get(1);
        if (rankingMenu != null) {
            if (!StringUtils.isBlank(rankingMenu.getTitle())) {
                mRankingTv.setText(StringUtils.toNonNullString(rankingMenu.getTitle()));
            }
            if (!StringUtils.isBlank(rankingMenu.getIcon())) {
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(rankingMenu.getIcon()), mRankingIv, DisplayOptions.getFadeOptions());
            } else {
                mRankingIv.setImageResource(R.mipmap.icon_txt_home_menus_ranking);
            }

            mRankingSkipType = StringUtils.toIntOrZero(rankingMenu.getSkipType());
            mRankingBrowserUrl = StringUtils.toNonNullString(rankingMenu.getBrowserUrl());
            if (!StringUtils.isBlank(rankingMenu.getTitle())) {
                mRankingTitle = StringUtils.toNonNullString(rankingMenu.getTitle());
            }
            mRankingRouteUrl = StringUtils.toNonNullString(rankingMenu.getRouteUrl());
            mRankingRouteParams = StringUtils.toNonNullString(rankingMenu.getRouteParams());
        }

        // Same rules as slot 0, with the free default of 5 and the bundled free icon.
        TxtHomeBean.Menu freeMenu = menus.get(2);
        if (freeMenu != null) {
            if (!StringUtils.isBlank(freeMenu.getTitle())) {
                mFreeTv.setText(StringUtils.toNonNullString(freeMenu.getTitle()));
            }
            if (!StringUtils.isBlank(freeMenu.getIcon())) {
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(freeMenu.getIcon()), mFreeIv, DisplayOptions.getFadeOptions());
            } else {
                mFreeIv.setImageResource(R.mipmap.icon_txt_home_menus_free);
            }

            mFreeSkipType = StringUtils.toIntOrZero(freeMenu.getSkipType());
            mFreeBrowserUrl = StringUtils.toNonNullString(freeMenu.getBrowserUrl());
            if (!StringUtils.isBlank(freeMenu.getTitle())) {
                mFreeTitle = StringUtils.toNonNullString(freeMenu.getTitle());
            }
            mFreeRouteUrl = StringUtils.toNonNullString(freeMenu.getRouteUrl());
            mFreeRouteParams = StringUtils.toNonNullString(freeMenu.getRouteParams());
        }

        // Same rules as slot 0, with the complete default of 6 and the bundled complete icon.
        TxtHomeBean.Menu completeMenu = menus.get(3);
        if (completeMenu != null) {
            if (!StringUtils.isBlank(completeMenu.getTitle())) {
                mCompleteTv.setText(StringUtils.toNonNullString(completeMenu.getTitle()));
            }
            if (!StringUtils.isBlank(completeMenu.getIcon())) {
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(completeMenu.getIcon()), mCompleteIv, DisplayOptions.getFadeOptions());
            } else {
                mCompleteIv.setImageResource(R.mipmap.icon_txt_home_menus_complete);
            }

            mCompleteSkipType = StringUtils.toIntOrZero(completeMenu.getSkipType());
            mCompleteBrowserUrl = StringUtils.toNonNullString(completeMenu.getBrowserUrl());
            if (!StringUtils.isBlank(completeMenu.getTitle())) {
                mCompleteTitle = StringUtils.toNonNullString(completeMenu.getTitle());
            }
            mCompleteRouteUrl = StringUtils.toNonNullString(completeMenu.getRouteUrl());
            mCompleteRouteParams = StringUtils.toNonNullString(completeMenu.getRouteParams());
        }
    }

    /**
     * Returns a new listener on each call. The switch maps each of the four root ids to its field
     * group, and any other view id does nothing.
     */
    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read when the tap happens, not when the listener is created, so each
                // tap uses whatever the latest bindView stored.
                switch (v.getId()) {
                    case R.id.ll_classify_root:
                        ActivityRouter.openSkipTarget(context, mClassifySkipType, mClassifyBrowserUrl, mClassifyTitle, mClassifyRouteUrl, mClassifyRouteParams);
                        break;
                    case R.id.ll_ranking_root:
                        ActivityRouter.openSkipTarget(context, mRankingSkipType, mRankingBrowserUrl, mRankingTitle, mRankingRouteUrl, mRankingRouteParams);
                        break;
                    case R.id.ll_free_root:
                        ActivityRouter.openSkipTarget(context, mFreeSkipType, mFreeBrowserUrl, mFreeTitle, mFreeRouteUrl, mFreeRouteParams);
                        break;
                    case R.id.ll_complete_root:
                        ActivityRouter.openSkipTarget(context, mCompleteSkipType, mCompleteBrowserUrl, mCompleteTitle, mCompleteRouteUrl, mCompleteRouteParams);
                        break;
                    default:
                        break;
                }
            }
        };
    }

}
