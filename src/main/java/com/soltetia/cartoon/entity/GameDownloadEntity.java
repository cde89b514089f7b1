/*
 * Holds the state of one game download as the UI shows and updates it: identity and link fields,
 * plus progress, byte counts and install flags. Five constructors build it from different sources.
 * Those taking GameDownloadBean or GameCenterErectionItemEntity copy the download and progress
 * state. Those taking GameCommonItemEntity, GameDetailEntity or GameCommonItemBean fill only
 * identity, link and install-status fields, so the flags stay false and the counters stay 0. No
 * constructor sets installedRefresh; it changes only through its setter.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import java.io.Serializable;

public class GameDownloadEntity implements Serializable{
    private static final long serialVersionUID = 7565334615163545317L;
    private String gameId; // 游戏id
    private String gameIcon; // 游戏icon
    private String gameName; // 游戏名字
    private String downPath; // 下载链接
    private String packageName; // 包名
    /**
     * Read through isDownload and written through setIsDownload; the other boolean flags follow
     * the same is/setIs naming.
     */
    private boolean download; // 是否正在下载
    private boolean downloadStop; // 是否停止下载
    private int downloadProgress; // 下载进度值
    /**
     * Kept as a String, copied unchanged from whichever source supplies it.
     */
    private String apkIsInstalled; // 是否安装
    private long fileLength;//文件的总字节
    /**
     * Stored independently of fileLength and downloadProgress; nothing in this class keeps the
     * three values consistent with each other.
     */
    private long downloadFileLength;//文件下载时需要的字节
    /**
     * Starts false and is changed only through setIsInstalledRefresh.
     */
    private boolean installedRefresh = false;// 是否刷新安装状态
    private boolean installedNoteClean = false;// 是否清除安装提示
    
    public GameDownloadEntity() {
        super();
    }
    
    public String getApkIsInstalled() {
        return apkIsInstalled;
    }
    
    public String getDownPath() {
        return downPath;
    }
    
    public long getDownloadFileLength() {
        return downloadFileLength;
    }
    
    public int getDownloadProgress() {
        return downloadProgress;
    }
    
    public long getFileLength() {
        return fileLength;
    }
    
    public String getGameIcon() {
        return gameIcon;
    }
    
    public String getGameId() {
        return gameId;
    }
    
    public String getGameName() {
        return gameName;
    }
    
    public String getPackageName() {
        return packageName;
    }
    
    public boolean isDownload() {
        return download;
    }
    
    public boolean isDownloadStop() {
        return downloadStop;
    }

    public boolean isInstalledNoteClean() {
        return installedNoteClean;
    }

    public boolean isInstalledRefresh() {
        return installedRefresh;
    }

    public void setApkIsInstalled(String apkIsInstalled) {
        this.apkIsInstalled = apkIsInstalled;
    }
    
    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }
    
    public void setDownloadFileLength(long downloadFileLength) {
        this.downloadFileLength = downloadFileLength;
    }
    
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
    
    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
    
    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }
    
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    
    public void setIsDownload(boolean isDownload) {
        this.download = isDownload;
    }
    
    public void setIsDownloadStop(boolean isDownloadStop) {
        this.downloadStop = isDownloadStop;
    }

    public void setIsInstalledNoteClean(boolean isInstalledNoteClean) {
        this.installedNoteClean = isInstalledNoteClean;
    }

    public void setIsInstalledRefresh(boolean isInstalledRefresh) {
        this.installedRefresh = isInstalledRefresh;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Rebuilds the entity from the stored download record. Field names differ between the two,
     * with downloadUrl mapped to downPath and packName to packageName. installedRefresh keeps its
     * false default.
     */
    public GameDownloadEntity(GameDownloadBean bean) {
        super();
        if (null != bean) {
            this.gameId = bean.getGameId();
            this.gameIcon = bean.getGameIcon();
            this.gameName = bean.getGameName();
            this.downPath = bean.getDownloadUrl();
            this.packageName = bean.getPackName();
            this.download = bean.getIsDownload();
            this.downloadStop = bean.getIsDownloadStop();
            // The stored progress is narrowed by an int cast before it is kept as the progress
            // value.
            this.downloadProgress = (int)bean.getProgress();
            this.apkIsInstalled = bean.getApkIsInstalled();
            this.fileLength = bean.getFileLength();
            this.downloadFileLength = bean.getDownloadFileLength();
            this.installedNoteClean = bean.getIsInstalledNoteClean();
        }
    }

    /**
     * Copies the same twelve fields as the stored-bean constructor, so converting between these
     * two types keeps progress, byte counts and install state.
     */
    public GameDownloadEntity(GameCenterErectionItemEntity newEntity) {
        super();
        if (null != newEntity) {
            this.gameId = newEntity.getGameId();
            this.gameIcon = newEntity.getGameHeadIcon();
            this.gameName = newEntity.getGameName();
            this.downPath = newEntity.getDownPath();
            this.packageName = newEntity.getPackName();
            this.download = newEntity.isDownload();
            this.downloadStop = newEntity.isDownloadStop();
            this.downloadProgress = newEntity.getDownloadProgress();
            this.apkIsInstalled = newEntity.getApkIsInstalled();
            this.fileLength = newEntity.getFileLength();
            this.downloadFileLength = newEntity.getDownloadFileLength();
            this.installedNoteClean = newEntity.isInstalledNoteClean();
        }
    }

    /**
     * Fills only identity, link and install-status fields; the download flags stay false and the
     * lengths and progress stay 0.
     */
    public GameDownloadEntity(GameCommonItemEntity gameItem) {
        super();
        if (null != gameItem) {
            this.gameId = gameItem.getId();
            this.gameIcon = gameItem.getIcon();
            this.gameName = gameItem.getName();
            this.downPath = gameItem.getDownPath();
            this.packageName = gameItem.getPackageName();
            this.apkIsInstalled = gameItem.getApkIsInstalled();
        }
    }

    /**
     * Unlike the list-item constructors, this one leaves apkIsInstalled null, since
     * GameDetailEntity has no such field to copy.
     */
    public GameDownloadEntity(GameDetailEntity gameDetailEntity) {
        super();
        if (null != gameDetailEntity) {
            this.gameId = gameDetailEntity.getGameId();
            this.gameIcon = gameDetailEntity.getGameHead();
            this.gameName = gameDetailEntity.getGameName();
            this.downPath = gameDetailEntity.getDownPath();
            this.packageName = gameDetailEntity.getPackageName();
        }
    }

    /**
     * Mirrors the GameCommonItemEntity constructor field for field, reading the same six values
     * from the raw bean instead.
     */
    public GameDownloadEntity(GameCommonItemBean gameItem) {
        super();
        if (null != gameItem) {
            this.gameId = gameItem.getId();
            this.gameIcon = gameItem.getIcon();
            this.gameName = gameItem.getName();
            this.downPath = gameItem.getDownPath();
            this.packageName = gameItem.getPackageName();
            this.apkIsInstalled = gameItem.getApkIsInstalled();
        }
    }
}
