/*
 * Reads and writes a manga's chapter list as JSON in slot 16 of JsonCacheManager, and shapes it
 * for display. getSectionsEntity calls loadSectionsBean, which parses the JSON and clears the
 * newest flag on chapters whose ids ClickSectionDao reports as clicked. It then either cuts each
 * of the three chapter groups (words, rolls, episodes) to its first 12 or, when ReadHistoryStore
 * has a record, marks the read chapter and keeps a 12-wide window around it. The result is stored
 * through SectionsEntityCache. updateReadHistory writes click records through the same
 * ClickSectionDao, and the save methods replace the JSON that every reader here parses.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.MangaSectionBean;
import com.soltetia.cartoon.common.utils.EmptyUtils;
import com.soltetia.cartoon.entity.GetSectionsEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.collect.ClickSectionDao;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.brinotor.http.util.FastJsonTools;

import java.util.ArrayList;

/**
 * 漫画章节缓存服务。
 *
 * 负责漫画章节 JSON 的缓存读取与保存、阅读进度标注、最新章节标记清除，
 * 以及章节点击时间的记录。
 */
public class MangaSectionCache {

    // ========== 查询 / 读取 ==========

    /**
     * 获取漫画章节实体。
     * <p>
     * 无阅读记录时，每组章节超过 12 个只保留前 12 个；
     * 有阅读记录时，标注阅读到的章节，超过 12 个的分组裁剪到阅读章节附近的 12 个。
     *
     * @param userId  用户 ID
     * @param mangaId 漫画 ID
     * @return {@link GetSectionsEntity}；本地无缓存或解析失败返回 null
     */
    public static GetSectionsEntity getSectionsEntity(int userId, int mangaId) {
        // Newest flags for clicked chapters are already cleared at this point; null covers both a
        // missing cache entry and a parse that returned null.
        GetSectionsBean sections = loadSectionsBean(mangaId);

        if (sections == null) {
            return null;
        }

        // History is looked up per user, while the cached chapter list is keyed only by manga id.
        ReadhistoryInfoEntity readhistoryInfoEntity = ReadHistoryStore.getReadhistory(userId, mangaId);

        if (readhistoryInfoEntity == null) {
            // Without history each group is cut to its first 12, e.g. 30 words become indices
            // 0..11. The new ArrayList copies the subList view so the result no longer shares
            // storage with the original. Groups of 12 or fewer stay unchanged, and no chapter is
            // marked read in this branch.
            if (!EmptyUtils.isEmptyList(sections.getMangaWords()) && sections.getMangaWords().size() > 12) {
                sections.setMangaWords(new ArrayList<>(sections.getMangaWords().subList(0, 12)));
            }
            if (!EmptyUtils.isEmptyList(sections.getMangaRolls()) && sections.getMangaRolls().size() > 12) {
                sections.setMangaRolls(new ArrayList<>(sections.getMangaRolls().subList(0, 12)));
            }
            if (!EmptyUtils.isEmptyList(sections.getMangaEpisode()) && sections.getMangaEpisode().size() > 12) {
                sections.setMangaEpisode(new ArrayList<>(sections.getMangaEpisode().subList(0, 12)));
            }
        } else {
            // Matching uses only the section id, but the whole history entity is attached to the
            // matched chapter.
            int readSectionId = readhistoryInfoEntity.getSectionId();

            // Groups over 12 are windowed around the read chapter, which also marks it. Shorter
            // groups, including empty or null ones, keep every chapter and only get the mark;
            // markSectionRead returns early on null.
            if (!EmptyUtils.isEmptyList(sections.getMangaWords()) && sections.getMangaWords().size() > 12) {
                sections.setMangaWords(trimAroundSection(sections.getMangaWords(), readSectionId, readhistoryInfoEntity));
            } else {
                markSectionRead(sections.getMangaWords(), readSectionId, readhistoryInfoEntity);
            }
            if (!EmptyUtils.isEmptyList(sections.getMangaRolls()) && sections.getMangaRolls().size() > 12) {
                sections.setMangaRolls(trimAroundSection(sections.getMangaRolls(), readSectionId, readhistoryInfoEntity));
            } else {
                markSectionRead(sections.getMangaRolls(), readSectionId, readhistoryInfoEntity);
            }
            if (!EmptyUtils.isEmptyList(sections.getMangaEpisode()) && sections.getMangaEpisode().size() > 12) {
                sections.setMangaEpisode(trimAroundSection(sections.getMangaEpisode(), readSectionId, readhistoryInfoEntity));
            } else {
                markSectionRead(sections.getMangaEpisode(), readSectionId, readhistoryInfoEntity);
            }
        }

        // The trimmed and marked entity is saved by manga id before it is returned, so the saved
        // copy depends on this user's read history.
        GetSectionsEntity sectionsEntity = new GetSectionsEntity(sections);
        SectionsEntityCache.saveSectionsEntity(sectionsEntity, mangaId);

        return sectionsEntity;
    }

    /**
     * 查询本地缓存的漫画章节列表，并清除已点击章节的最新标记。
     *
     * @param mangaId 漫画ID
     * @return {@link GetSectionsBean}；本地无缓存或解析失败返回 null
     */
    public static GetSectionsBean loadSectionsBean(int mangaId) {
        // Slot 16 is the same key that saveSectionsJson and saveSectionsBean write, so a save
        // replaces what every loader here parses.
        String jsonSections = JsonCacheManager.getJsonById(16, mangaId);

        if (!EmptyUtils.isEmptyString(jsonSections)) {
            GetSectionsBean sections = FastJsonTools.fromJson(jsonSections, GetSectionsBean.class);

            if (sections == null) {
                return null;
            }

            // One list of clicked ids is shared by the three calls below, and each call removes
            // the ids it matched. An id cleared in the words group is therefore no longer
            // available to the episode or roll groups, so the order words, episode, rolls decides
            // which group's copy gets cleared.
            ArrayList<Integer> list = ClickSectionDao.getClickedSectionIds(mangaId);

            clearNewestSections(list, sections.getMangaWords());
            clearNewestSections(list, sections.getMangaEpisode());
            clearNewestSections(list, sections.getMangaRolls());

            return sections;
        }

        return null;
    }


    /**
     * 查询漫画章节的原始 JSON（未处理状态）。
     * <p>
     * 与 {@link #loadSectionsBean} 的区别：本方法不触碰点击记录，只反序列化 JSON。
     *
     * @param mangaId 漫画 ID
     * @return {@link GetSectionsBean}；本地无缓存或解析失败返回 null
     */
    public static GetSectionsBean loadSectionsBeanRaw(int mangaId) {
        String jsonSections = JsonCacheManager.getJsonById(16, mangaId);

        if (!EmptyUtils.isEmptyString(jsonSections)) {
            return FastJsonTools.fromJson(jsonSections, GetSectionsBean.class);
        }

        return null;
    }

    /**
     * 获取单章
     */
    public static MangaSectionBean findSection(int mangaId, int sectionId) {
        // The JSON is parsed afresh, so newest flags stay as stored and no trimming or read marks
        // apply.
        String t = JsonCacheManager.getJsonById(16, mangaId);

        if (EmptyUtils.isEmptyString(t)) {
            return null;
        }

        GetSectionsBean sections;

        sections = FastJsonTools.fromJson(t, GetSectionsBean.class);

        if (sections == null) {
            return null;
        }

        MangaSectionBean sectionBean = null;

        // Groups are searched in the order words, rolls, episodes, and the first chapter with a
        // matching id wins. A null group is skipped, and an id found in no group gives null.
        if (sections.getMangaWords() != null) {
            for (MangaSectionBean sectionBean2 : sections.getMangaWords()) {
                if (sectionBean2.getSectionId() == sectionId) {
                    sectionBean = sectionBean2;
                    break;
                }
            }
        }

        if (sectionBean == null && sections.getMangaRolls() != null) {
            for (MangaSectionBean sectionBean2 : sections.getMangaRolls()) {
                if (sectionBean2.getSectionId() == sectionId) {
                    sectionBean = sectionBean2;
                    break;
                }
            }
        }

        if (sectionBean == null && sections.getMangaEpisode() != null) {
            for (MangaSectionBean sectionBean2 : sections.getMangaEpisode()) {
                if (sectionBean2.getSectionId() == sectionId) {
                    sectionBean = sectionBean2;
                    break;
                }
            }
        }

        return sectionBean;
    }

    // ========== 保存章节缓存 ==========

    /**
     * 保存漫画章节列表的原始 JSON（仅落盘，不做其他处理）。
     *
     * @param managId 漫画 ID
     * @param JSON    章节列表 JSON 字符串
     */
    public static void saveSectionsJson(int managId, String JSON) {
        // The string is stored as given, replacing whatever slot 16 held for this manga.
        JsonCacheManager.saveJsonById(JSON, 16, managId);
    }

    /**
     * 将漫画章节列表 Bean 序列化后保存；bean 为 null 时不做任何事。
     *
     * @param managId  漫画 ID
     * @param sections 章节列表 Bean
     */
    public static void saveSectionsBean(int managId, GetSectionsBean sections) {
        if (sections == null) {
            return;
        }

        // In-memory changes to the bean, such as cleared newest flags or read marks, reach the
        // cache only when a caller saves the bean through this method.
        JsonCacheManager.saveJsonById(FastJsonTools.toJson(sections), 16, managId);
    }

    // ========== 点击时间更新 ==========

    /**
     * 以当前服务器时间记录章节的点击时间。
     *
     * @param mangaId   漫画 ID
     * @param sectionId 章节 ID
     */
    public static void updateReadHistory(int mangaId, int sectionId) {
        // The click time is the zoned server clock in milliseconds, stored as its decimal string.
        ClickSectionDao.saveSectionClick(mangaId, sectionId,
                String.valueOf(ServerTimeSync.getServerMillisWithZone()));
    }

    // ========== 辅助方法 ==========

    /**
     * 对同时出现在点击记录中的最新章节，清除其 {@code sectionIsNewest == 1} 标记，
     * 并将对应章节 ID 从点击记录列表中移除。
     */
    public static void clearNewestSections(ArrayList<Integer> arr,
                                            ArrayList<MangaSectionBean> mangaSectionArr) {
        // If either list is null or empty, the method does nothing.
        if (!EmptyUtils.isEmptyList(mangaSectionArr) && !EmptyUtils.isEmptyList(arr)) {
            // Matched ids are collected first and removed only after the loops, because removing
            // from arr while the inner for-each walks it would throw
            // ConcurrentModificationException.
            ArrayList<Integer> list = new ArrayList<>();

            for (MangaSectionBean bean : mangaSectionArr) {
                // Only chapters flagged 1 are checked. A match sets the flag to 0 and stops at the
                // first equal id.
                if (bean.getSectionIsNewest() == 1) {
                    for (int i : arr) {
                        if (i == bean.getSectionId()) {
                            list.add(i);

                            bean.setSectionIsNewest(0);

                            break;
                        }
                    }
                }
            }

            for (int i : list) {
                // The cast selects remove(Object), which drops the first equal value; remove(int)
                // would treat the id as an index. Example: arr [5, 9, 12] with newest chapters 9
                // and 12 leaves arr as [5].
                arr.remove((Integer) i);
            }
        }
    }

    /**
     * 裁剪章节列表，只保留阅读点附近的 12 个章节，并标记阅读到的章节。
     *
     * @param arr                原始章节列表
     * @param readSectionId      最后阅读（滚动到）的 sectionId
     * @param readhistoryInfoEntity 阅读历史实体
     * @return 裁剪后的列表
     */
    private static ArrayList<MangaSectionBean> trimAroundSection(ArrayList<MangaSectionBean> arr, int readSectionId, ReadhistoryInfoEntity readhistoryInfoEntity) {
        // 定位阅读到的章节，未找到时从列表开头算起。
        int readPos = 0;
        // If the read section id is not in the list, readPos stays 0, no chapter is marked, and
        // the window starts at the head.
        for (int i = 0; i < arr.size(); i++) {
            MangaSectionBean bean = arr.get(i);
            if (bean.getSectionId() == readSectionId) {
                bean.setIsRead(0);
                bean.setReadHistoryEntity(readhistoryInfoEntity);
                readPos = i;
                break;
            }
        }

        // 从阅读章节向两侧扩展，直到区间包含 12 个章节。
        int start = readPos;
        int end = readPos;
        // Each pass widens the range by up to one on each side. Callers only pass lists longer
        // than 12, which the loop needs to reach a width of 12. Example: with 20 chapters and
        // readPos 5, the range goes (4,6), (3,7) through (0,10); start then stays at 0 while end
        // climbs to 12, keeping indices 0..11. With readPos 18 the range ends at start 8, end 20,
        // keeping indices 8..19.
        while (end - start < 12) {
            if (start > 0) {
                start--;
            }
            if (end < arr.size()) {
                end++;
            }
        }

        // end is exclusive, so the copy holds end - start = 12 chapters and no longer shares
        // storage with arr.
        return new ArrayList<>(arr.subList(start, end));
    }

    /**
     * 标记阅读滚动到的章节
     */
    private static void markSectionRead(ArrayList<MangaSectionBean> arr, int readSectionId, ReadhistoryInfoEntity readhistoryInfoEntity) {
        // Unlike trimAroundSection, this keeps every chapter; only the first chapter with the
        // matching id is marked.
        if (arr == null) {
            return;
        }
        for (int i = 0; i < arr.size(); i++) {
            MangaSectionBean bean = arr.get(i);
            if (bean.getSectionId() == readSectionId) {
                bean.setIsRead(0);
                bean.setReadHistoryEntity(readhistoryInfoEntity);
                break;
            }
        }
    }
}
