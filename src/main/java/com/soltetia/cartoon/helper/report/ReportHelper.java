package com.soltetia.cartoon.helper.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.common.dialog.ReportDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 举报入口：作品/章节举报与评论举报都打开举报网页（MHRWebActivity.POST_REPORT）。
 * type：0 漫画，1 小说，2 帖子。
 */
public class ReportHelper {

    /**
     * 作品（章节）举报。sectionId 为 -1 时举报整部作品。
     */
    public static void report(Context context, int type, long id, long sectionId, String name, String sectionName) {
        String content = StringUtils.isBlank(sectionName) ? StringUtils.toNonNullString(name)
                : StringUtils.toNonNullString(name) + " " + sectionName;
        String pid = sectionId > 0 ? id + "_" + sectionId : String.valueOf(id);
        startReportPage(context, -1, "", content, pid);
    }

    public static void openReport(Context context, int type, int id, long sectionId, String name, String sectionName) {
        report(context, type, (long) id, sectionId, name, sectionName);
    }

    public static void showReportDialog(Context context, int type, long id, long sectionId, String name, String sectionName) {
        report(context, type, id, sectionId, name, sectionName);
    }

    public static void startReport(Context context, int type, long id, long sectionId, String name, String sectionName) {
        report(context, type, id, sectionId, name, sectionName);
    }

    public static void showReport(Context context, int type, long id, long sectionId, String name, String sectionName) {
        report(context, type, id, sectionId, name, sectionName);
    }

    /**
     * 详情页右上角“更多”弹框，点举报后进入举报页。
     */
    public static void showMoreDialog(final Context context, final int type, final long id, final long sectionId,
                                      final String name, final String sectionName) {
        final ReportDialog dialog = new ReportDialog(context);
        dialog.setReportClickListener(new ReportDialog.ReportClickListener() {
            @Override
            public void onShare(View v) {
                dialog.dismiss();
            }

            @Override
            public void onReport(View v) {
                dialog.dismiss();
                report(context, type, id, sectionId, name, sectionName);
            }
        });
        dialog.show();
    }

    /**
     * 评论举报。userId、topicId、commentId 可为数字或文本。
     */
    public static void report(Context context, Object userId, String userName, int type, Object topicId,
                              Object commentId, String content) {
        int uid = StringUtils.toIntOr(userId == null ? null : String.valueOf(userId), -1);
        String pid = StringUtils.toNonNullString(topicId) + "_" + StringUtils.toNonNullString(commentId);
        startReportPage(context, uid, userName, content, pid);
    }

    public static void openReport(Context context, Object userId, String userName, int type, Object topicId,
                                  Object commentId, String content) {
        report(context, userId, userName, type, topicId, commentId, content);
    }

    public static void showReportDialog(Context context, Object userId, String userName, int type, Object topicId,
                                        Object commentId, String content) {
        report(context, userId, userName, type, topicId, commentId, content);
    }

    public static void reportComment(Context context, Object userId, String userName, int type, Object topicId,
                                     Object commentId, String content) {
        report(context, userId, userName, type, topicId, commentId, content);
    }

    private static void startReportPage(Context context, int userId, String userName, String content, String pid) {
        Intent intent = new Intent(context, MHRWebActivity.class);
        intent.putExtra("webType", MHRWebActivity.POST_REPORT);
        intent.putExtra("topicDetailPostNameId", userId);
        intent.putExtra("topicDetailPostName", StringUtils.toNonNullString(userName));
        intent.putExtra("topicDetailPostContent", StringUtils.toNonNullString(content));
        intent.putExtra("topicDetailPostId", StringUtils.toNonNullString(pid));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
