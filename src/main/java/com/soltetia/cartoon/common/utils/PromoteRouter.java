/*
 * Turns ad and banner click data into navigation. openPromoteRoute chooses by the route URL's
 * prefix: a deep link, an app download with tracking, or an activity class name.
 * handleBannerEntity chooses by a banner's numeric type among a web page and the detail, club,
 * topic, external link and game screens, and passes type -1 back to openPromoteRoute. The
 * convenience overloads fill the unused position and vendor arguments with "" and lead into these
 * two methods; the banner ones first wrap their arguments in a HomeBannerEntity.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.activities.game.GameDetailActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;
import com.soltetia.cartoon.analytics.AdEventTracker;

public class PromoteRouter {


    /**
     * Same as openPromoteRoute with an empty ad position and vendor.
     */
    public static void openPromoteRouteSimple(Context context, String plateId, String advertUrl, String advertParams) {
        openPromoteRoute(context, plateId, advertUrl, advertParams, "", "");
    }

    public static void openPromoteRouteWithPosition(Context context, String plateId, String updateUrl, String updateParams, String adPosition) {
        openPromoteRoute(context, plateId, updateUrl, updateParams, adPosition, "");
    }

    /**
     * A blank URL does nothing. Every exception, such as one for a missing activity, is swallowed,
     * so a bad route fails silently.
     */
    public static void openPromoteRoute(Context context, String plateId, String updateUrl, String updateParams, String adPosition, String gdtOrTencent) {
        if (StringUtils.isBlank(updateUrl)) {
            return;
        }
        try {
            // For this prefix the target comes from updateParams, not updateUrl: the params string
            // is parsed as the URI and opened with ACTION_VIEW.
            if (updateUrl.startsWith("manhuaren://")) {
                Uri uri = Uri.parse(StringUtils.toNonNullString(updateParams));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else if (updateUrl.startsWith("download://")) {
                downloadThenOpen(plateId, updateUrl.substring(11), updateParams, adPosition, gdtOrTencent);
                AdEventTracker.reportAdDownload(ManhuarenApplication.getInstance(), plateId, adPosition, updateParams, gdtOrTencent);
            } else {
                Intent intent = new Intent();
                // Any other URL is treated as a fully qualified activity class name within this
                // application's package; an unknown class throws at startActivity and the
                // exception is swallowed above.
                intent.setClassName(ManhuarenApplication.getInstance(), updateUrl);
                if (!StringUtils.isBlank(updateParams)) {
                    // Params are attached only when nonblank; otherwise the activity starts with a
                    // bare intent.
                    IntentUtils.putRouteParams(intent, updateParams);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public static void openBannerSkip(Context context, int skipType, String skipUrl, String skipbookid, String BannerTitle) {
        openBannerSkipFull(context, skipType, skipUrl, skipbookid, BannerTitle, "", "");
    }

    public static void openBannerSkipWithVendor(Context context, int skipType, String skipUrl, String skipbookid, String BannerTitle, String gdtOrTencent) {
        openBannerSkipFull(context, skipType, skipUrl, skipbookid, BannerTitle, "", gdtOrTencent);
    }

    /**
     * Wraps the arguments in a temporary HomeBannerEntity so banner clicks from different callers
     * share handleBannerEntity.
     */
    public static void openBannerSkipFull(Context context, int skipType, String skipUrl, String skipbookid, String BannerTitle, String adPosition, String gdtOrTencent) {
        HomeBannerEntity homeBannerEntity = new HomeBannerEntity();
        homeBannerEntity.setId(skipbookid);
        homeBannerEntity.setType(skipType);
        homeBannerEntity.setUrl(skipUrl);
        homeBannerEntity.setTitle(BannerTitle);
        handleBannerEntity(context, homeBannerEntity, adPosition, gdtOrTencent);
    }


    private static void downloadThenOpen(final String plateId, final String packageName, String updateParams, final String adPosition, final String gdtOrTencent) {
        // The download is started before the observer is added.
        DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).startDownload(plateId, updateParams);
        DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).addObserver(new DownloadObserver() {
            @Override
            public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downloadInfo) {
                // The observer sees changes for every download, so it ignores any whose id differs
                // from plateId.
                if (!StringUtils.isEqual(plateId, downloadInfo.getId())) {
                    return;
                }
                // State 6 sends the download-finish report and state 9 the install report; other
                // states are ignored.
                if (downloadInfo.getDownloadState() == 6) {
                    AdEventTracker.reportAdDownloadFinish(ManhuarenApplication.getInstance(), plateId, adPosition, packageName, gdtOrTencent);
                } else if (downloadInfo.getDownloadState() == 9) {
                    AdEventTracker.reportInstallAd(ManhuarenApplication.getInstance(), plateId, adPosition, packageName, gdtOrTencent);
                }
            }

            @Override
            public void onDownloadIdChanged(String packageName2) {
                // The observer removes itself on its first id change, whether or not the package
                // matches. So it sends at most one install-finish report, and it gets no events
                // after that.
                if (packageName.equals(packageName2)) {
                    AdEventTracker.reportInstallAdFinish(ManhuarenApplication.getInstance(), plateId, adPosition, packageName, gdtOrTencent);
                }
                DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).removeObserver(this);
            }
        });
    }

    /**
     * Null does nothing, and types outside -1 to 5 do nothing. Intents are built on the
     * application context but started from the given context. Unlike openPromoteRoute, these
     * branches do not catch exceptions from startActivity.
     */
    public static void handleBannerEntity(Context context, HomeBannerEntity homeBannerEntity, String adPosition, String gdtOrTencent) {
        if (null == homeBannerEntity)
            return;
        if (homeBannerEntity.getType() == -1) {
            // The banner id is turned into a string to serve as the plate id; for example, 42
            // becomes "42".
            PromoteRouter.openPromoteRoute(context, homeBannerEntity.getBannerid() + "", homeBannerEntity.getModuleRouteURL(), homeBannerEntity.getModuleRouteParams(), adPosition, gdtOrTencent);
        } else if (homeBannerEntity.getType() == 0) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.AD);
            intent.putExtra("webAdUrl", StringUtils.toNonNullString(homeBannerEntity.getUrl()));
            intent.putExtra("webTitle", StringUtils.toNonNullString(homeBannerEntity.getTitle()));
            context.startActivity(intent);
        } else if (homeBannerEntity.getType() == 1) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), DetailActivity.class);
            // The id is passed as an int through StringUtils.toIntOr with a fallback of 0.
            intent.putExtra("mangaId", StringUtils.toIntOr(homeBannerEntity.getId(), 0));
            context.startActivity(intent);
        } else if (homeBannerEntity.getType() == 2) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), CircleContentsActivity.class);
            intent.putExtra("clubId", homeBannerEntity.getId());
            context.startActivity(intent);
        } else if (homeBannerEntity.getType() == 3) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyId", homeBannerEntity.getId());
            context.startActivity(intent);
        } else if (homeBannerEntity.getType() == 4) {
            // A blank URL is skipped so that no ACTION_VIEW intent is started without data.
            if (StringUtils.isBlank(homeBannerEntity.getUrl())) {
                return;
            }
            Uri uri = Uri.parse(StringUtils.toNonNullString(homeBannerEntity.getUrl()));
            final Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(uri);
            context.startActivity(it);
        } else if (homeBannerEntity.getType() == 5) {
            Intent intent = new Intent(ManhuarenApplication.getInstance(), GameDetailActivity.class);
            intent.putExtra("gameId", homeBannerEntity.getId());
            intent.putExtra("gameName", homeBannerEntity.getTitle());
            context.startActivity(intent);
        }
    }

}
