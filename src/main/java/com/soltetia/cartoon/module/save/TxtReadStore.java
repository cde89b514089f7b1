package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetTxtReadBean;
import com.soltetia.cartoon.module.save.collect.TxtSectionContentDao;

/**
 * txt 阅读内容缓存服务（底层实现在 {@link TxtSectionContentDao}）。
 *
 * 负责小说章节内容的本地读取、保存与清除。
 */
public class TxtReadStore {

    // ========== txt 阅读内容 ==========

    /**
     * 获取小说章节的缓存内容。
     *
     * @param bookId    小说 id
     * @param sectionId 章节 id
     */
    public static String getTxtRead(int bookId, int sectionId) {
        // Cached content is looked up by both book id and section id.
        return TxtSectionContentDao.getTxtSectionContent(bookId, sectionId);
    }

    /**
     * 保存小说阅读内容
     *
     * @param getReadBean 小说阅读内容
     */
    public static void saveTxtRead(GetTxtReadBean getReadBean) {
        TxtSectionContentDao.saveTxtSectionContent(getReadBean);
    }

    /**
     * 清除小说阅读内容
     */
    public static void clearTxtRead() {
        // Takes no book or section id, so whatever reset clears is not limited to one book.
        TxtSectionContentDao.reset();
    }

}
