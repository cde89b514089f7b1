/*
 * Keeps the game download lists in memory and writes each entry's status through
 * GameDownloadHelper. Entries are sorted by status string into pending ("0"), an active queue
 * ("4", holding at most maxQueueSize entries) and an overflow waiting list ("5"). loadDisplayList
 * rebuilds all of them from storage and creates a display list for the UI, framed by a header
 * marker and an end marker. The lists are static but are created in the constructor. Mutating
 * methods synchronize on the instance.
 */
package com.soltetia.cartoon.module.download;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.GameDownloadHelper;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏下载队列管理类
 */

public class GameDownloadManager {
    private static GameDownloadManager instance;
    /**
     * Static fields that every constructor call reassigns, so constructing any new instance resets
     * the lists that the singleton uses.
     */
    private static List<GameDownloadBean> pendingList; //待下载

    private static List<GameDownloadBean> queueList; //下载列表

    private static List<GameDownloadBean> overflowList; //下载列表，超限部分，排队

    //下载队列显示列表。
    private static List<GameDownloadBean> displayList; //游戏下载队列列表。

    //下载队列最大值。
    private int maxQueueSize = 3;
    /**
     * The constructor is public, so creating an instance outside getInstance replaces the shared
     * static lists with empty ones.
     */
    public GameDownloadManager(){
        pendingList = new ArrayList<>();
        queueList = new ArrayList<>();
        overflowList = new ArrayList<>();
        displayList = new ArrayList<>();
    }
    public static GameDownloadManager getInstance(){
        if(instance == null){
            synchronized(GameDownloadManager.class){
                if(instance == null){
                    instance = new GameDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清空待下载队列。
     * */
    public synchronized void clearPending(){
        if(StringUtils.isListEmpty(pendingList)){
            return;
        }
        pendingList.clear();
    }

    /**
     * 添加到下载队列。
     *
     * @param gameDownloadBean  队列数据。
     * */
    public synchronized void enqueueDownload(GameDownloadBean gameDownloadBean){
        if(gameDownloadBean == null){
            return;
        }
        // A record stored for this gameId only has its status refreshed and saved. The bean is not
        // added to any in-memory list.
        GameDownloadBean localFind = GameDownloadHelper.loadGame(gameDownloadBean.getGameId());
        // The status is chosen from the queue size before anything is added. For example, a queue
        // of 3 gives "5", and a queue of 2 gives "4" and then grows to 3.
        if(queueList.size() >= maxQueueSize){
            //已达最大下载队列， 放到等待队列。
            gameDownloadBean.setApkIsInstalled("5");
        }else{
            gameDownloadBean.setApkIsInstalled("4");
        }
        if(localFind == null){
            if(queueList.size() >= maxQueueSize){
                // New entries go to index 0, so each list holds the newest entries first.
                overflowList.add(0, gameDownloadBean);
            }else{
                //放入下载队列
                queueList.add(0, gameDownloadBean);
            }
        }
        // The status is saved for both new and existing records.
        GameDownloadHelper.updateGame(gameDownloadBean);
    }

    /**
     * 添加到待下载队列。
     * @param gameDownloadBean 待加入队列的对象
     * */
    public synchronized void addPending(GameDownloadBean gameDownloadBean){
        if(gameDownloadBean == null){
            return;
        }
        // Pending entries are also kept newest first. Duplicates are not checked.
        pendingList.add(0, gameDownloadBean);
    }

    public List<GameDownloadBean> getPendingList(){
        // The lock is released on return, so callers get the live shared list, not a copy.
        synchronized (pendingList){
            return pendingList;
        }
    }

    public List<GameDownloadBean> getDisplayList(){
        // Returns the live display list with no lock held, so the next loadDisplayList call clears
        // and refills it.
        return displayList;
    }

    public List<GameDownloadBean> getOverflowList(){
        synchronized (overflowList){
            return overflowList;
        }
    }
    public List<GameDownloadBean> getQueueList(){
        synchronized (queueList){
            return queueList;
        }
    }

    /**
     * 游戏下载显示列表
     * */
    public synchronized List<GameDownloadBean> loadDisplayList(){
        // Clearing first means the reload branches below always find empty lists, so every call
        // reads queue, overflow and pending state back from storage.
        pendingList.clear();
        queueList.clear();
        overflowList.clear();
        displayList.clear();
        // Marker beans with no game: type "0" is the header at index 0, and type "100" marks the
        // end of the queue and overflow section. Real entries are tagged type "2".
        GameDownloadBean tongBean = new GameDownloadBean();
        tongBean.setType("0");

        GameDownloadBean endBean = new GameDownloadBean();
        endBean.setType("100");

        if(StringUtils.isListEmpty(queueList)){
            // These assignments replace the list references. The queue comes from status "4"
            // records, and the overflow list comes from loadDownloadedGames rather than from a
            // status query.
            queueList = GameDownloadHelper.loadGamesByStatus("4");
            overflowList = GameDownloadHelper.loadDownloadedGames();
        }

        for(GameDownloadBean gameDownloadBean : queueList){
            gameDownloadBean.setType("2");
            displayList.add(gameDownloadBean);
        }
        for(GameDownloadBean gameDownloadBean : overflowList){
            gameDownloadBean.setType("2");
            displayList.add(gameDownloadBean);
        }
        displayList.add(0, tongBean);

        if(StringUtils.isListEmpty(pendingList)){
            // Pending is rebuilt from status "0" records. Null beans, beans with a blank gameId
            // and beans flagged by getIsInstalledNoteClean are skipped.
            List<GameDownloadBean> storing = GameDownloadHelper.loadGamesByStatus("0");
            if(!StringUtils.isListEmpty(storing)){
                for (GameDownloadBean gameDownloadBean : storing) {
                    if (gameDownloadBean != null) {
                        if (StringUtils.isBlank(gameDownloadBean.getGameId())) {
                            continue;
                        }
                        if (gameDownloadBean.getIsInstalledNoteClean()) {
                            // 跳过标记为清理的记录。
                            continue;
                        }
                        pendingList.add(gameDownloadBean);
                    }
                }
            }
        }
        for(GameDownloadBean gameDownloadBean : pendingList){
            gameDownloadBean.setType("2");
            displayList.add(gameDownloadBean);
        }
        // The +1 accounts for the header. For example, 2 queued and 1 overflow entry put the
        // header at 0, entries at 1–3 and the end marker at 4, ahead of the pending entries.
        displayList.add(queueList.size()+overflowList.size()+1, endBean);
        return displayList;
    }

    /**
     * 从下载队列，等待队列中移除
     * */
    public synchronized void removeFromQueue(GameDownloadBean gameDownloadBean){
        if(gameDownloadBean == null || gameDownloadBean.getGameId() == null){
            return;
        }
        // The list is chosen by the bean's own status: "5" means overflow, anything else means the
        // active queue. Matching is by gameId, with a null stored gameId treated as a non-null
        // string.
        if(gameDownloadBean.getApkIsInstalled().equals("5")){
            //等待队列
            if(StringUtils.isListEmpty(overflowList)){
                return;
            }

            for(int i = 0; i < overflowList.size(); i++){
                GameDownloadBean ignore = overflowList.get(i);
                if (ignore != null) {
                    if (gameDownloadBean.getGameId().equals(StringUtils.toNonNullString(ignore.getGameId()))) {
                        // 移除限制列表的gameId对象。
                        overflowList.remove(i);
                    }
                }
            }
        }else{
            //下载队列
            for(int i = 0; i < queueList.size(); i++){
                if(StringUtils.isListEmpty(queueList)){
                    return;
                }
                GameDownloadBean ignore = queueList.get(i);
                if (ignore != null) {
                    if (gameDownloadBean.getGameId().equals(StringUtils.toNonNullString(ignore.getGameId()))) {
                        // 移除限制列表的gameId对象。
                        queueList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 从待下载队列中移除。
     * @param gameDownloadBean 目标游戏对象。
     * */
    public synchronized void removePending(GameDownloadBean gameDownloadBean){
        if(gameDownloadBean == null || gameDownloadBean.getGameId() == null){
            return;
        }
        // Only acts on beans whose status is "0"; beans in any other status leave pendingList
        // untouched.
        if(gameDownloadBean.getApkIsInstalled().equals("0")){
            //待下载队列
            if(StringUtils.isListEmpty(pendingList)){
                return;
            }

            for(int i = 0; i < pendingList.size(); i++){
                GameDownloadBean ignore = pendingList.get(i);
                if (ignore != null) {
                    if (gameDownloadBean.getGameId().equals(StringUtils.toNonNullString(ignore.getGameId()))) {
                        // 移除限制列表的gameId对象。
                        pendingList.remove(i);
                    }
                }
            }
        }

    }

    /**
     * Only saves the bean's current fields; no in-memory list is changed.
     */
    public synchronized void saveDownload(GameDownloadBean gameDownloadBean){
        if(gameDownloadBean == null){
            return;
        }
        GameDownloadHelper.updateGame(gameDownloadBean);
    }
}
