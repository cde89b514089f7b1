/*
 * Static navigation helpers that turn a context plus an id, type code or title into a screen
 * launch. Most methods pass their arguments straight to a target screen's intoActivity.
 * openTxtListByType and openSkipTarget translate integer codes into a choice of screen.
 * openSkipTarget prefers a Router.route dispatch whenever both skipType and param are non-blank.
 * No state is kept between calls.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.txt.TxtAllClassifyActivity;
import com.soltetia.cartoon.activities.txt.TxtClassifyActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.activities.txt.TxtLimitedTimeFreeActivity;
import com.soltetia.cartoon.activities.txt.TxtOverActivity;
import com.soltetia.cartoon.activities.txt.TxtPreferenceGenderSettingActivity;
import com.soltetia.cartoon.activities.txt.TxtRankingListActivity;
import com.soltetia.cartoon.activities.txt.TxtSearchActivity;
import com.soltetia.cartoon.activities.txt.TxtSectionBookListActivity;
import com.soltetia.cartoon.activities.txt.TxtTodayRecommendActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;

public class ActivityRouter {

    /**
     * Same call as openBookDetailById, so both names open the same detail screen for a source id.
     */
    public static void openBookDetail(Context context, int sourceId) {
        TxtDetailActivity.intoActivity(context, sourceId);
    }

    /**
     * Codes 0 to 3 open the section book list, today's recommendations, the limited-time free list
     * and the finished list; sectionId is only passed for code 0, and any other code starts
     * nothing.
     */
    public static void openTxtListByType(Context context, int type, String skipTitle, int sectionId) {
        switch (type) {
            case 0:
                TxtSectionBookListActivity.intoActivity(context, skipTitle,
                        sectionId);
                break;
            case 1:
                TxtTodayRecommendActivity.intoActivity(context, skipTitle);
                break;
            case 2:
                TxtLimitedTimeFreeActivity.intoActivity(context, skipTitle);
                break;
            case 3:
                TxtOverActivity.intoActivity(context, skipTitle);
                break;
        }
    }

    /**
     * When skipType and param are both non-blank, Router handles the jump and skipOpen, adUrl and
     * skipTitle are ignored; otherwise skipOpen chooses the target.
     */
    public static void openSkipTarget(Context context, int skipOpen, String adUrl, String skipTitle, String skipType, String param) {
        if (!StringUtils.isBlank(skipType) && !StringUtils.isBlank(param)) {
            Router.route(context, skipType, param);
        } else {
            switch (skipOpen) {
                // Code 0 starts nothing from here.
                case 0://app内部
                    break;
                case 1://app内部 webview打开 adUrl
                {
                    // The intent is built on the application instance but started through the
                    // given context; null adUrl and title are turned into non-null strings before
                    // being stored as extras.
                    Intent intent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.AD);
                    intent.putExtra("webAdUrl", StringUtils.toNonNullString(adUrl));
                    intent.putExtra("webTitle", StringUtils.toNonNullString(skipTitle));
                    context.startActivity(intent);
                }
                break;
                case 2://app外部打开 adUrl
                {
                    // A blank URL returns without launching; otherwise ACTION_VIEW hands the
                    // parsed URI to whichever outside app the system resolves for it.
                    if (StringUtils.isBlank(adUrl)) {
                        return;
                    }
                    Uri uri = Uri.parse(StringUtils.toNonNullString(adUrl));
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);
                    context.startActivity(it);
                }
                break;
                // Codes 3 to 6 open the category, ranking, limited-time free and finished screens
                // with skipTitle; values outside 0 to 6 start nothing.
                case 3://小说分类
                    TxtClassifyActivity.intoActivity(context, skipTitle);
                    break;
                case 4://排行榜
                    TxtRankingListActivity.intoActivity(context, skipTitle);
                    break;
                case 5://限时免费
                    TxtLimitedTimeFreeActivity.intoActivity(context, skipTitle);
                    break;
                case 6://完结
                    TxtOverActivity.intoActivity(context, skipTitle);
                    break;
            }
        }
    }

    public static void openRankingList(Context context) {
        TxtRankingListActivity.intoActivity(context);
    }

    public static void openAllClassify(Context context, int classifyType) {
        TxtAllClassifyActivity.intoActivity(context, classifyType);
    }

    public static void openCategoryClassify(Context context, String categoryId, int categoryIndex, int classifyType) {
        TxtAllClassifyActivity.intoActivity(context, categoryId, categoryIndex, classifyType);
    }

    public static void openBookDetailById(Context context, int sourceId) {
        TxtDetailActivity.intoActivity(context, sourceId);
    }

    public static void openGenderSettings(Context context) {
        TxtPreferenceGenderSettingActivity.intoActivity(context);
    }

    public static void openSearch(Context context) {
        TxtSearchActivity.intoActivity(context);
    }

    /**
     * Thin pass-through to Router.route with the route name and its parameter string.
     */
    public static void openRoute(Context context, String route, String params) {
        Router.route(context, route, params);
    }
}
