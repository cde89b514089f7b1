/*
 * Writes a comic's chapter entity to ChapterCacheStore under the prefix plus mangaId; for example,
 * mangaId 7 gives the key manga_sections_entity_7.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.entity.GetSectionsEntity;

/**
 * 漫画详情页显示用的章节实体缓存（已标注阅读进度并裁剪），按漫画 id 保存
 * （底层实现在 {@link ChapterCacheStore}）。
 */
public class SectionsEntityCache {

    private static final String KEY_PREFIX = "manga_sections_entity_";

    public static void saveSectionsEntity(GetSectionsEntity sectionsEntity, int mangaId) {
        // A null entity writes nothing, so any earlier cached entity stays.
        if (sectionsEntity == null) {
            return;
        }
        ChapterCacheStore.writeCacheObject(sectionsEntity, KEY_PREFIX + mangaId);
    }
}
