/*
 * Keeps the ordered pages of a manga reader with a current position and a scroll offset. Both
 * addEntities and setEntities first drop adjacent duplicate top entries, then split whole images
 * into one entry per coordinate piece. addEntities grows the live list and moves the index to the
 * first appended or last prepended entry. setEntities replaces the list and finds the index again
 * from the entity given earlier to setCurrentEntity.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadMangaPageList implements ViewDescriptor {
    /**
     * Stored and returned for the caller only; nothing in this class reads it.
     */
    private int scrollY;
    private int currentIndex;
    private ArrayList<ReadMangaEntity> entities = new ArrayList<>();
    //当前阅读页面
    private ReadMangaEntity currentEntity;
    /**
     * Overwritten by each addEntities or setEntities call: false if that call dropped at least one
     * duplicate, true otherwise.
     */
    private boolean isAppPage = true;

    public ReadMangaPageList appendEntities(ArrayList<ReadMangaEntity> entities) {
        return addEntities(entities, false);
    }

    public ReadMangaPageList prependEntities(ArrayList<ReadMangaEntity> entities) {
        return addEntities(entities, true);
    }

    /**
     * Works on a copy, so the caller's list is left as it was; a null list makes addAll throw.
     */
    public ReadMangaPageList addEntities(ArrayList<ReadMangaEntity> entities, boolean prepend) {
        ArrayList<ReadMangaEntity> tmp = new ArrayList<>();
        tmp.addAll(entities);
        ReadMangaEntity last = null;
        boolean appPage = true;
        //返回的数据去重
        for (int i = 0; i < tmp.size(); i++) {
            ReadMangaEntity ele = tmp.get(i);
            if (last != null) {
                // Only two consecutive TOP entries can match, and all three fields must agree.
                // Because last also moves to a removed entry, a run collapses: three equal TOP
                // entries in a row leave just the first.
                if (last.getPicLocation() == ReadLocationType.TOP
                        && ele.getPicLocation() == ReadLocationType.TOP) {
//                                    1.serverCurRead
//                                    2.readPic
//                                    3.hostList
                    if (ele.getServerCurRead() == last.getServerCurRead()
                            && ele.getReadPic().equals(last.getReadPic())
                            && ele.getHostList().equals(last.getHostList())) {
                        tmp.remove(i);
                        i--;
                        appPage = false;
                    }
                }
            }
            last = ele;
        }
        setAppPage(appPage);

        //将完整的漫画拆分成小图
        for (int i = 0; i < tmp.size(); i++) {
            ReadMangaEntity ele = tmp.get(i);
            // An entry is split only if it has no bitmap location yet, has type 1 and a non-empty
            // coordinate list; for example three coordinates give three clones with locationInt 0,
            // 1 and 2 in place of the original.
            if (ele.getBitmapLocation() == null && ele.getType() == 1
                    && ele.getCoordinateInfo() != null
                    && ele.getCoordinateInfo().size() > 0) {
                ArrayList<ReadMangaEntity> childs = new ArrayList<>();
                for (int j = 0; j < ele.getCoordinateInfo().size(); j++) {
                    ReadMangaEntity child = (ReadMangaEntity) ele.clone();
                    child.setLocationInt(j);
                    child.setBitmapLocation(child.getCoordinateInfo());
                    childs.add(child);
                }
                tmp.remove(i);
                tmp.addAll(i, childs);
                // Skips the inserted pieces: replacing index 2 with three pieces puts them at 2 to
                // 4, i becomes 4 and the loop goes on at 5.
                i = i + childs.size() - 1;
            }
        }

        if (prepend) {
            if (tmp.size() > 0) {
                // Points at the last new entry, which sits just before the old first entry. The
                // index is unchanged when nothing is added.
                currentIndex = tmp.size() - 1;
            }
            this.entities.addAll(0, tmp);
        } else {
            if (tmp.size() > 0) {
                // Points at the first appended entry: with 10 entries already held and 4 new ones,
                // the index becomes 10.
                currentIndex = this.entities.size();
            }
            this.entities.addAll(tmp);
        }

        return this;
    }

    public ReadMangaEntity getCurrentEntity() {
        return currentEntity;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public ArrayList<ReadMangaEntity> getEntities() {
        return entities;
    }

    public int getScrollY() {
        return scrollY;
    }

    /**
     * 是否有应用页
     *
     * @return true有，false没有
     */
    public boolean isAppPage() {
        return isAppPage;
    }

    public ReadMangaPageList setAppPage(boolean appPage) {
        this.isAppPage = appPage;
        return this;
    }

    /**
     * Stores the entity even when no equal entry is held, and then the index keeps its old value;
     * the first equal entry wins.
     */
    public ReadMangaPageList setCurrentEntity(ReadMangaEntity entity) {
        this.currentEntity = entity;

        //获取该item 的索引
        for (int i = 0; i < this.entities.size(); i++) {
            ReadMangaEntity ele = this.entities.get(i);
            if (entity != null && entity.equals(ele)) {
                currentIndex = i;
                break;
            }
        }
        return this;
    }

    public ReadMangaPageList setCurrentIndex(int currentIndex) {
        // Out-of-range values are ignored without error, so on an empty list the index never
        // changes here.
        if (currentIndex >= 0 && currentIndex < this.entities.size()) {
            this.currentIndex = currentIndex;
        }
        return this;
    }

    /**
     * Replaces the list object itself, so a list got earlier from getEntities no longer reflects
     * this object; the index is placed from currentEntity set beforehand.
     */
    public ReadMangaPageList setEntities(ArrayList<ReadMangaEntity> entities) {
        this.currentIndex = 0;
        ArrayList<ReadMangaEntity> tmp = new ArrayList<>();
        tmp.addAll(entities);
        ReadMangaEntity last = null;
        boolean appPage = true;
//        设置手动去重，serverCurRead，readPic，hostList
        for (int i = 0; i < tmp.size(); i++) {
            ReadMangaEntity ele = tmp.get(i);
            if (last != null) {
                if (last.getPicLocation() == ReadLocationType.TOP
                        && ele.getPicLocation() == ReadLocationType.TOP) {
//                                    1.serverCurRead
//                                    2.readPic
//                                    3.hostList
                    if (ele.getServerCurRead() == last.getServerCurRead()
                            && ele.getReadPic().equals(last.getReadPic())
                            && ele.getHostList().equals(last.getHostList())) {
                        tmp.remove(i);
                        i--;
                        appPage = false;
                    }
                }
            }
            // This index is into the deduplicated list; the splitting below moves it past the
            // pieces of each earlier whole image. It stays 0 when there is no match.
            if (currentEntity != null && currentEntity.equals(ele)) {
                // If the entry was just removed as a duplicate, i has already stepped back, so the
                // index lands on the kept copy; a later equal entry overrides an earlier one.
                currentIndex = i;
            }
            last = ele;
        }
        //将完整的漫画拆分成小图
        for (int i = 0; i < tmp.size(); i++) {
            ReadMangaEntity ele = tmp.get(i);
            if (ele.getBitmapLocation() == null && ele.getType() == 1 && ele.getCoordinateInfo() != null && ele.getCoordinateInfo().size() > 0) {
                ArrayList<ReadMangaEntity> childs = new ArrayList<>();
                for (int j = 0; j < ele.getCoordinateInfo().size(); j++) {
                    ReadMangaEntity child = (ReadMangaEntity) ele.clone();
                    child.setLocationInt(j);
                    child.setBitmapLocation(child.getCoordinateInfo());
                    childs.add(child);
                }
                tmp.remove(i);
                tmp.addAll(i, childs);
                // Only splits before the current entry shift it: index 3 with the entry at 1 split
                // into four pieces becomes 6; if the current entry itself is split, the index
                // stays on its first piece.
                if (i < currentIndex) {
                    currentIndex += childs.size() - 1;
                }
                i = i + childs.size() - 1;
            }
        }
        setAppPage(appPage);
        this.entities = tmp;
        return this;
    }

    public ReadMangaPageList setScrollY(int scrollY) {
        this.scrollY = scrollY;
        return this;
    }

}
