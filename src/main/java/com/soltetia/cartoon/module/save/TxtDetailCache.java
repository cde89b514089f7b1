/*
 * Connects novel detail and section data to DownloadManager so they carry offline download state.
 * Both methods delegate directly with the bookId: one updates a detail and returns nothing, the
 * other converts a section bean into an entity.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;

/**
 * 小说详情与章节的离线状态（底层实现在 {@link DownloadManager}）。
 */
public class TxtDetailCache {

    /**
     * 把离线下载状态写到详情的章节上。
     */
    public static void saveDetail(int bookId, GetTxtDetailEntity detail) {
        DownloadManager.updateTxtSectionWords(bookId, detail);
    }

    /**
     * 章节数据转为带离线状态的章节实体，bean 为 null 时返回 null。
     */
    public static GetTxtSectionEntity toSectionEntity(int bookId, GetTxtSectionBean bean) {
        return DownloadManager.createTxtSection(bookId, bean);
    }
}
