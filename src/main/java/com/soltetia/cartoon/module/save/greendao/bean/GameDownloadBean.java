/*
 * Holds one game entry together with the state of its APK download: the game's descriptive fields,
 * the download URL and target file, byte lengths, progress, several boolean status flags and a
 * time value. It is Serializable, so an instance can be passed through Java serialization as well
 * as stored as a row. All twenty-six fields are copied by the full constructor. Each getter and
 * setter handles one field, and none of them derives one value from another. As a result, lengths,
 * progress and flags stay only as consistent as the callers keep them.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

import java.io.Serializable;

public class GameDownloadBean implements Serializable {

    /**
     * Fixed serial version for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7069804052602133301L;
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    /** 游戏ID */
    private String gameId;
    /** 游戏名称 */
    private String gameName;
    /** 游戏图标 */
    private String gameIcon;
    /** 游戏介绍 */
    private String gameIntroduction;
    /** 游戏类型 */
    private String gameType;
    /** Android包名 */
    private String packName;
    /** 跳转类型 */
    private int jumpType;
    /** 跳转链接 */
    private String jumpUrl;
    /** 游戏正在玩人数 */
    private int gamePlayingNum;
    /** 游戏标签 */
    private String label;

    /**
     * 下载地址
     */
    private String downloadUrl;
    /**
     * 文件名字
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 进度
     */
    private long progress;
    /**
     * 文件全部长度
     */
    private long fileLength;
    /**
     * 文件下载的长度
     */
    private long downloadFileLength;
    /**
     * 文件剩余的长度
     */
    private long fileLengthBalance;
    /**
     * 是否停止下载
     */
    private boolean isDownloadStop;
    /**
     * 是否正在下载
     */
    private boolean isDownload;

    /**
     * 游戏是否安装
     */
    private String apkIsInstalled;
    /**
     * 游戏是否安装刷新
     */
    private boolean isInstalledRefresh;
    /**
     * 游戏是否安装清理单击记录
     */
    private boolean isInstalledNoteClean;

    /**
     * 时间
     */
    private long time;
    /**
     * No comment of its own; it is a free-form String that the constructor, getType and setType
     * pass through unchanged.
     */
    private String type;

    /**
     * 是否结束下载
     */
    private boolean isDownloadDone;

    /**
     * Arguments map to fields in declaration order. The four longs progress, fileLength,
     * downloadFileLength and fileLengthBalance are adjacent, as are the booleans isDownloadStop
     * and isDownload. Swapping any of these compiles but corrupts the download state.
     */
    public GameDownloadBean(Long rowId, String gameId, String gameName, String gameIcon, String gameIntroduction, String gameType, String packName, int jumpType, String jumpUrl, int gamePlayingNum, String label, String downloadUrl, String fileName, String filePath, long progress, long fileLength, long downloadFileLength, long fileLengthBalance, boolean isDownloadStop, boolean isDownload, String apkIsInstalled, boolean isInstalledRefresh, boolean isInstalledNoteClean, long time, String type, boolean isDownloadDone) {
        this.rowId = rowId;
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.gameIntroduction = gameIntroduction;
        this.gameType = gameType;
        this.packName = packName;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.gamePlayingNum = gamePlayingNum;
        this.label = label;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.filePath = filePath;
        this.progress = progress;
        this.fileLength = fileLength;
        this.downloadFileLength = downloadFileLength;
        this.fileLengthBalance = fileLengthBalance;
        this.isDownloadStop = isDownloadStop;
        this.isDownload = isDownload;
        this.apkIsInstalled = apkIsInstalled;
        this.isInstalledRefresh = isInstalledRefresh;
        this.isInstalledNoteClean = isInstalledNoteClean;
        this.time = time;
        this.type = type;
        this.isDownloadDone = isDownloadDone;
    }

    /**
     * Exposes rowId under the name _id instead of getRowId, unlike the other beans in this
     * package, so code written against getRowId will not compile against this class.
     */
    public Long get_id() {
        return rowId;
    }

    /**
     * Counterpart of get_id; writes rowId.
     */
    public void set_id(Long rowId) {
        this.rowId = rowId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public void setGameIntroduction(String gameIntroduction) {
        this.gameIntroduction = gameIntroduction;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getGamePlayingNum() {
        return gamePlayingNum;
    }

    public void setGamePlayingNum(int gamePlayingNum) {
        this.gamePlayingNum = gamePlayingNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @see #downloadUrl
     **/
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * @see #downloadUrl
     **/
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @see #fileName
     **/
    public String getFileName() {
        return this.fileName;
    }

    /**
     * @see #fileName
     **/
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @see #filePath
     **/
    public String getFilePath() {
        return this.filePath;
    }

    /**
     * @see #filePath
     **/
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @see #progress
     **/
    public long getProgress() {
        return this.progress;
    }

    /**
     * @see #progress
     **/
    public void setProgress(long progress) {
        // Only stores the value. Setting progress leaves downloadFileLength and fileLength
        // unchanged, and setting those leaves progress unchanged.
        this.progress = progress;
    }

    /**
     * @see #fileLength
     **/
    public long getFileLength() {
        return this.fileLength;
    }

    /**
     * @see #fileLength
     **/
    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    /**
     * @see #downloadFileLength
     **/
    public long getDownloadFileLength() {
        return this.downloadFileLength;
    }

    /**
     * @see #downloadFileLength
     **/
    public void setDownloadFileLength(long downloadFileLength) {
        // Does not update fileLengthBalance. For example, after setFileLength(1000) and
        // setDownloadFileLength(400), getFileLengthBalance still returns whatever was last set,
        // not 600, until setFileLengthBalance is called.
        this.downloadFileLength = downloadFileLength;
    }

    public long getFileLengthBalance() {
        return fileLengthBalance;
    }

    public void setFileLengthBalance(long fileLengthBalance) {
        // Stored independently of fileLength and downloadFileLength; no subtraction happens here.
        this.fileLengthBalance = fileLengthBalance;
    }

    public boolean getIsDownloadStop() {
        return this.isDownloadStop;
    }

    public void setIsDownloadStop(boolean isDownloadStop) {
        // isDownloadStop, isDownload and isDownloadDone are three independent flags. Setting one
        // to true does not clear the others, so every combination can exist.
        this.isDownloadStop = isDownloadStop;
    }

    public boolean getIsDownload() {
        return this.isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getApkIsInstalled() {
        return apkIsInstalled;
    }

    public void setApkIsInstalled(String apkIsInstalled) {
        // Kept as a String rather than a boolean, so it holds whatever text the caller stores,
        // including null.
        this.apkIsInstalled = apkIsInstalled;
    }

    public boolean getIsInstalledRefresh() {
        return isInstalledRefresh;
    }

    public void setIsInstalledRefresh(boolean installedRefresh) {
        // The parameter name differs from the field name, so the assignment works without this.
        // Renaming the parameter to isInstalledRefresh would make the line assign the parameter to
        // itself and leave the field unchanged.
        isInstalledRefresh = installedRefresh;
    }

    public boolean getIsInstalledNoteClean() {
        return isInstalledNoteClean;
    }

    public void setIsInstalledNoteClean(boolean installedNoteClean) {
        // Same pattern as setIsInstalledRefresh: a parameter renamed to match the field would
        // shadow it and the field would never be written.
        isInstalledNoteClean = installedNoteClean;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        // A long with no unit or epoch defined in this class; it is stored as given.
        this.time = time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsDownloadDone() {
        return isDownloadDone;
    }

    public void setIsDownloadDone(boolean downloadDone) {
        // Relies on the differing parameter name as in setIsInstalledRefresh. Setting this flag
        // does not change isDownload or isDownloadStop.
        isDownloadDone = downloadDone;
    }

    public GameDownloadBean() {
        // Leaves references null, longs and ints 0, and every boolean false.
        super();
    }
}
