/*
 * Routes the reader to a manga section according to its section type, with an adult-content dialog
 * gating access when the manga has no offline package. Types 0 and 1 mean normal reading in
 * ReadActivity, types 2 and 3 are locked and only show a toast, type 4 opens an in-app web page or
 * a third-party app, and type 5 opens the browser or a third-party app. Accepting the dialog
 * records the read time for the user and manga, then continues into the same section-type routing.
 * A third-party app launch that throws falls back to the web or browser URL.
 */
package com.soltetia.cartoon.common.read;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.bean.AppDiversion;
import com.soltetia.cartoon.common.dialog.Adult18Dialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.save.OfflineReadManager;
import com.soltetia.cartoon.module.save.UserSession;

/**
 * 阅读总管 提供各种跳转
 */
public class ReadJumpHelper {

    /**
     * Returns true when the caller should stop because a dialog is already up or was just shown,
     * and false when reading may go on. The dialog appears only for a manga flagged vulgar (value
     * 1), of a section type other than 2 or 3, with no offline package. The activity's isShowed18X
     * field guards against stacking dialogs.
     */
    public static boolean showAdultWarningDialog(final ReadActivity readActivity, final int mangaId, final int mangaIsVulgar, final int sectionType, final String hideReason,
                                                 final String mangaName, final String sectionUrl, final boolean isRead, final boolean isFrameApp, final String androidAppUrl,
                                                 String content, String imageUrl, String title, AppDiversion bean) {
        // A dialog is already showing, so report the request as handled rather than opening a
        // second one.
        if (readActivity.isShowed18X) {
            return true;
        }
        //有离线包, 不显示18x
        if (!OfflineReadManager.isAvailableOffline(mangaId)) {
            // Types 2 and 3 are locked sections, which handleSectionAccess handles with a toast,
            // so no adult dialog is shown for them.
            if (mangaIsVulgar == 1 && sectionType != 2 && sectionType != 3) {
                Adult18Dialog dialog = new Adult18Dialog(readActivity, bean);
                // The flag is set before show() so that any re-entrant call returns early at the
                // check above.
                readActivity.isShowed18X = true;

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The flag is cleared on every dismissal. If adult mode was not accepted
                        // and the call came from the reader, the reader is closed so the content
                        // stays hidden.
                        readActivity.isShowed18X = false;
                        if (!dialog.getAdultMode() && isRead) {
                            if (readActivity != null) {
                                readActivity.finish();
                            }
                        }
                    }
                });
                dialog.setData(content, imageUrl, title);
                dialog.setBottomClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (isRead) {
                            if (readActivity != null) {
                                readActivity.finish();
                            }
                        }
                    }
                });
                dialog.setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adult mode is set before dismiss() below, so the dismiss listener sees
                        // it accepted and does not finish the reader. Swapping these steps would
                        // close the page the user just agreed to read.
                        dialog.setAdultMode(true);
                        //缓存到列表,方便无网络时直接开放访问
                        OfflineReadManager.recordReadTime(UserSession.getUserIdFromSession(), mangaId);
                        // For types 0 and 1 this does nothing and returns false, so reading
                        // carries on in the current activity. Types 4 and 5 open the external
                        // target instead.
                        handleSectionAccess(readActivity, sectionType, hideReason, mangaName, sectionUrl, isRead, isFrameApp, androidAppUrl);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * 打开章节锁链接
     *
     * @param sectionId    章节ID
     * @param sectionType  章节类型
     * @param url          章节跳转Url
     */
    public static boolean showSectionLockDialog(final Context context, final int mangaId, final int sectionId, final String mangaName, final int sectionType,
                                                final String url, final int updateReadLog, final int isMust, final boolean isFrameApp, final String androidAppUrl,
                                                final int isover, String content, String imageUrl, String title, AppDiversion bean) {
        //有离线包, 不显示18x
        if (!OfflineReadManager.isAvailableOffline(mangaId)) {
            // Unlike showAdultWarningDialog, there is no vulgar flag and no already-showing guard
            // here. Any section type except 2 and 3 gets the dialog when no offline package
            // exists, and the method then returns true.
            if (sectionType != 2 && sectionType != 3) {
                Adult18Dialog dialog = new Adult18Dialog(context, bean);
                dialog.setData(content, imageUrl, title);
                dialog.setBottomClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before navigating, so it does not stay over the
                        // launched page.
                        dialog.dismiss();
                        //缓存到列表,方便无网络时直接开放访问
                        OfflineReadManager.recordReadTime(UserSession.getUserIdFromSession(), mangaId);
                        switch (sectionType) {
                            case 0:
                            case 1:
                                // The extras map updateReadLog to "appReadPage" and put isMust
                                // under both "remoteReadPage" and "isMustPay"; ReadActivity reads
                                // these keys.
                                Intent intent = new Intent(context, ReadActivity.class);
                                intent.putExtra("mangaId", mangaId);
                                intent.putExtra("mangaName", mangaName);
                                intent.putExtra("appReadPage", updateReadLog);
                                intent.putExtra("remoteReadPage", isMust);
                                intent.putExtra("sectionId", sectionId);
                                intent.putExtra("isMustPay", isMust);
                                context.startActivity(intent);
                                break;
                            case 2:
                            // Locked types do nothing after acceptance.
                            case 3:
                                break;
                            case 4:
                                openWebOrFrameApp(context, mangaName, url, isFrameApp, androidAppUrl);
                                break;
                            case 5:
                                openUrlOrFrameApp(context, url, isFrameApp, androidAppUrl);
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * 打开URL
     */
    public static void openUrlInBrowser(Context context, String url) {
        // Blank URLs are ignored. ACTION_VIEW lets the system choose the handler. This call has no
        // try block, so a startActivity failure reaches the caller.
        if (!StringUtils.isBlank(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 若安装第三方App则打开 否则打开跳转URL
     */
    public static void openUrlOrFrameApp(Context context, String url, boolean isFrameApp, String frameAppUrl) {
        // The method goes on if either URL is non-blank. For example, with a blank url, a set
        // frameAppUrl and isFrameApp false, openUrlInBrowser receives the blank url and returns
        // without doing anything.
        if (!StringUtils.isBlank(url) || !StringUtils.isBlank(frameAppUrl)) {
            if (isFrameApp) { //使用三方App展示
                try {
                    // startActivity throws when no installed app handles the frame-app URI, and
                    // that case falls back to opening the plain URL in a browser.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(frameAppUrl)));
                } catch (Exception e) {
                    openUrlInBrowser(context, url);
                }
            } else {
                openUrlInBrowser(context, url);
            }
        }
    }

    /**
     * 处理是否收费或跳转
     */
    public static boolean handleSectionAccess(Context context, int sectionType, String mangaHideReason,
                                              String mangaName, String sectionUrl, boolean isRead, boolean isFrameApp,
                                              String frameAppUrl) {
        // Returns true only for locked types 2 and 3, telling the caller to stop. Types 0 and 1
        // return false with no action, types 4 and 5 open their target and return false, and any
        // other type falls through to false.
        if (sectionType == 0 || sectionType == 1) {
            return false;
        }

        if (sectionType == 2 || sectionType == 3) {
            // The toast is shown only when running on the main thread. Off the main thread it is
            // skipped, but the reader may still be finished.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A non-blank hide reason is shown as the toast text; otherwise the generic lock
                // string is used.
                if (!StringUtils.isBlankObject(mangaHideReason)) {
                    ToastUtils.showShortToast(mangaHideReason);
                } else {
                    ToastUtils.showToast(R.string.str_lock);
                }
            }
            // 关闭阅读页
            if (isRead) {
                ((Activity) context).finish();
            }
            return true;
        } else if (sectionType == 4) {
            // When isRead is true, context must be an Activity for the cast in the finish step
            // below.
            openWebOrFrameApp(context, mangaName, sectionUrl, isFrameApp, frameAppUrl);
            // 关闭阅读页
            if (isRead) {
                ((Activity) context).finish();
            }
        } else if (sectionType == 5) {
            openUrlOrFrameApp(context, sectionUrl, isFrameApp, frameAppUrl);
            // 关闭阅读页
            if (isRead) {
                ((Activity) context).finish();
            }
        }
        return false;
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Context context, String name, String url) {
        // Blank URLs open nothing.
        if (StringUtils.isBlank(url)) {
            return;
        }
        Intent intent = new Intent(context, MHRWebActivity.class);
        // THIRD_READ tells MHRWebActivity which kind of page it is showing, and the name becomes
        // the page title.
        intent.putExtra("webType", MHRWebActivity.THIRD_READ);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", name);
        context.startActivity(intent);
    }


    /**
     * 若安装第三方App则打开 否则打开网页
     */
    public static void openWebOrFrameApp(Context context, String name, String url, boolean isFrameApp, String frameAppUrl) {
        // The method returns only when both URLs are blank. With a blank url but a set frameAppUrl
        // and isFrameApp false, openWebPage still receives the blank url and returns.
        if (StringUtils.isBlank(url) && StringUtils.isBlank(frameAppUrl)) {
            return;
        }
        if (isFrameApp) { //使用三方App展示
            try {
                // If the app launch throws, the in-app web page for the plain URL is opened
                // instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(frameAppUrl)));
            } catch (Exception e) {
                openWebPage(context, name, url);
            }
        } else {
            openWebPage(context, name, url);
        }
    }

}
