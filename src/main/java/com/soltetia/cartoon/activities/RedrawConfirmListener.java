/*
 * Handles the confirm button of the changed-images dialog. It resets the reader's section and
 * pages, requests the same chapter again with the original callback's manga, section, direction
 * and page positions, and then dismisses the dialog.
 */
package com.soltetia.cartoon.activities;

import android.view.View;

import com.soltetia.cartoon.common.dialog.SimpleDialog;

class RedrawConfirmListener implements View.OnClickListener {
    final ReadChapterCallback callback;
    final SimpleDialog dialog;

    RedrawConfirmListener(final ReadChapterCallback callback, final SimpleDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.readActivity.resetSection();
        callback.readActivity.clearReadManga();
        ReadChapterCallback readChapterCallback = callback;
        readChapterCallback.readActivity.getHttpRead(false, readChapterCallback.mangaId, readChapterCallback.sectionId,
                readChapterCallback.isNext, readChapterCallback.appReadPage, readChapterCallback.remoteReadPage,
                readChapterCallback.clipPage, false);
        dialog.dismiss();
    }
}
