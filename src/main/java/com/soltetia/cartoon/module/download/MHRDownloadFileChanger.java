/*
 * Tracks file downloads by id in a static ConcurrentHashMap and broadcasts their state to
 * observers. addDownFile registers an entry only when the id is new, taking its target path from
 * DownloadHelper2.DOWNLOAD_DIR and a name built from the url and file type. Notifications send a
 * clone of DownFileInfo, either directly or inside a map tagged with source "async", or a plain
 * package-name String, so observers must check the argument type. DownFileInfo is Parcelable, so
 * it can be written to and read from a Parcel.
 */
package com.soltetia.cartoon.module.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载文件状态的被观察者
 */

public class MHRDownloadFileChanger extends Observable {

    /**
     * Map keys used by notifyAsync: KEY_SOURCE holds the source tag and KEY_DOWN_FILE_INFO the
     * cloned info.
     */
    protected static final String KEY_SOURCE = "source";
    protected static final String KEY_DOWN_FILE_INFO = "downFileInfo";
    protected static final String KEY_ASYNC = "async";
    protected static final String KEY_UI = "ui";

    /**
     * Static, so a new instance replaces it and drops all tracked entries.
     */
    private static ConcurrentHashMap<String, DownFileInfo> downFileInfos;
    private static MHRDownloadFileChanger instance;


    /**
     * Logs each time it runs, which marks when the tracked entries are reset.
     */
    protected MHRDownloadFileChanger() {
        DownloadLogger.debugMessage("MHRDownloadFileChanger====下载队列重新创建");
        downFileInfos = new ConcurrentHashMap<String, DownFileInfo>();
    }

    protected static MHRDownloadFileChanger getInstance() {
        if (instance == null) {
            synchronized (MHRDownloadFileChanger.class) {
                if (instance == null) {
                    instance = new MHRDownloadFileChanger();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the id is already tracked. The check and the put run under the same lock
     * that containsDownFile and removeDownFile use.
     */
    protected DownFileInfo addDownFile(String id, String url, String fileType) {
        synchronized (downFileInfos) {
            if (!containsDownFile(id)) {
                DownFileInfo fileInfo = new DownFileInfo();
                fileInfo.setId(id);
                fileInfo.url = url;
                // The path is the download directory followed directly by the built file name.
                fileInfo.downFile = DownloadHelper2.DOWNLOAD_DIR + DownloadHelper2.buildFileName(url, fileType);
                downFileInfos.put(id, fileInfo);
                return fileInfo;
            }
            return null;
        }
    }

    protected DownFileInfo getDownFileInfo(String id) {
        return downFileInfos.get(id);
    }

    /**
     * Always returns a new list, which is empty when nothing is tracked. Iteration reflects the
     * map as it is during the loop.
     */
    protected ArrayList<DownFileInfo> getAllDownFileInfos() {
        ArrayList<DownFileInfo> fileInfos = new ArrayList<DownFileInfo>();
        if (downFileInfos.size() != 0) {
            Set<String> keySets = downFileInfos.keySet();
            for (String keySet : keySets) {
                fileInfos.add(downFileInfos.get(keySet));
            }
        }
        return fileInfos;
    }

    protected boolean containsDownFile(String id) {
        synchronized (downFileInfos) {
            return downFileInfos.containsKey(id);
        }
    }

    protected void notifyAsync(DownFileInfo downFileInfo) {
        this.setChanged();
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_SOURCE, KEY_ASYNC);
        // The clone is shallow, but every field is a primitive or a String. Later setter calls on
        // the tracked entry therefore do not change what observers received.
        params.put(KEY_DOWN_FILE_INFO, downFileInfo.clone());
        this.notifyObservers(params);
    }

    protected void notifyChanged(DownFileInfo downFileInfo) {
        this.setChanged();
        // Unlike notifyAsync, observers get the clone itself, not a map.
        this.notifyObservers(downFileInfo.clone());
    }

    protected void notifyPackageChanged(String packageName) {
        this.setChanged();
        // Observers get a bare String here, so the argument type tells the three kinds of notice
        // apart.
        this.notifyObservers(packageName);
    }

    protected void removeDownFile(String id) {
        synchronized (downFileInfos) {
            downFileInfos.remove(id);
        }
    }

    /**
     * Holds the id, total size, percent, bytes so far, state, url and target file of one download;
     * state starts at 5.
     */
    public static class DownFileInfo implements Parcelable, Cloneable {
        private String id;
        private long count; // 文件总大小
        private int percent; // 当前百分比
        private long current;
        private int downloadState = 5;
        //文件下载路径
        private String downFile;
        //下载url
        private String url;

        protected DownFileInfo() {
        }


        public long getCount() {
            return count;
        }

        @Override
        public Object clone() {
            try {
                // The class implements Cloneable, so super.clone copies all fields; the catch
                // branch returns null.
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        public long getCurrent() {
            return current;
        }

        public String getDownFile() {
            return downFile;
        }

        public int getDownloadState() {
            return downloadState;
        }

        public String getId() {
            return id;
        }

        public int getPercent() {
            return percent;
        }

        public String getUrl() {
            return url;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public void setDownFile(String downFile) {
            this.downFile = downFile;
        }

        public void setDownloadState(int downloadState) {
            this.downloadState = downloadState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "DownFileInfo{" +
                    "id='" + id + '\'' +
                    ", count=" + count +
                    ", percent=" + percent +
                    ", current=" + current +
                    ", downloadState=" + downloadState +
                    ", url='" + url + '\'' +
                    ", downFile='" + downFile + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes must match the reads in DownFileInfo(Parcel): id, count,
            // percent, current, state, url, downFile.
            dest.writeString(this.id);
            dest.writeLong(this.count);
            dest.writeInt(this.percent);
            dest.writeLong(this.current);
            dest.writeInt(this.downloadState);
            dest.writeString(this.url);
            dest.writeString(this.downFile);
        }

        protected DownFileInfo(Parcel in) {
            this.id = in.readString();
            this.count = in.readLong();
            this.percent = in.readInt();
            this.current = in.readLong();
            this.downloadState = in.readInt();
            this.url = in.readString();
            this.downFile = in.readString();
        }

        /**
         * The Parcelable framework uses CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<DownFileInfo> CREATOR = new Creator<DownFileInfo>() {
            @Override
            public DownFileInfo createFromParcel(Parcel source) {
                return new DownFileInfo(source);
            }

            @Override
            public DownFileInfo[] newArray(int size) {
                return new DownFileInfo[size];
            }
        };
    }

}
