/*
 * Bundles mutable reader state: manga and section identifiers and names, local and remote picture
 * locations with a host list, several read-progress counters, layout coordinates and share text.
 * An instance can travel three ways: Java serialization, an Android Parcel (writeToParcel paired
 * with the Parcel constructor), and a shallow clone. The Parcel path writes a fixed sequence of
 * values, and the Parcel constructor must read them back in exactly the same order and with
 * matching types. Fields left out of the Parcel come back with their initializer defaults.
 */
package com.soltetia.cartoon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltetia.cartoon.bean.ReadLocationType;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadMangaEntity implements Serializable, Cloneable, Parcelable {
    /**
     * Unlike the Parcel path, Java serialization includes every non-static field, so picLocation
     * and the interstitial and change flags survive it.
     */
    private static final long serialVersionUID = 2593653424376569294L;
    /**
     * The three flags isPreloadSuccess, isCurrentInterstitial and isChangeManga start false, and
     * only isPreloadSuccess is written to a Parcel.
     */
    private boolean isPreloadSuccess = false;//是否是预加载成功
    private boolean isCurrentInterstitial = false;//是否是当前插播
    private boolean isChangeManga = false;
    /**
     * Stored as an int even though the accessors carry an Is prefix. It defaults to 0 and is
     * parceled with writeInt.
     */
    private int verticalMangaSection = 0;
    private int loadType = 0;
    private int mangaId;
    private String referer;
    private String mangaName;
    private int sectionId;
    private String sectionName;//章节名
    private String sectionTitle;//章节title
    private boolean readLocalExist;//记录本地的图片是否存在
    /**
     * readLocalBase, readLocalPic and readOldLocalPic are plain strings set from outside; the
     * class never combines them itself.
     */
    private String readLocalBase;
    private String readLocalPic;
    private String readOldLocalPic;
    private int serverCurRead;
    private int serverReadCount;
    private int appCurRead;
    private int appReadCount;
    private int curReadProgress;
    private int seeReadLen;
    private int seeOriginalReadLen;
    private int secondaryProgress;//二级进度数
    private int topY;
    private int bottomY;
    /**
     * Starts at ReadLocationType.NORMAL and is not parceled, so an instance rebuilt from a Parcel
     * always has NORMAL here, whatever the sender held.
     */
    private ReadLocationType picLocation = ReadLocationType.NORMAL;
    /**
     * Parceled with writeStringList and read back with createStringArrayList, which builds a new
     * ArrayList on the receiving side, so the receiver never shares the sender's instance.
     */
    private ArrayList<String> hostList;
    private int hostCurCount = 0;
    private String readPic;
    private String query;
    private int width = 0;
    private int height = 0;
    private int division = 0;
    private int type;
    /**
     * coordinateInfo and bitmapLocation hold lists of int arrays. They cross a Parcel as
     * Serializable objects, so the receiver gets a deserialized copy of each list and its arrays.
     */
    private ArrayList<int[]> coordinateInfo;
    private int locationInt;
    private ArrayList<int[]> bitmapLocation;
    private String shareIcon;
    private String shareUrl;
    private String shareContent;
    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ReadMangaEntity> CREATOR = new Creator<ReadMangaEntity>() {
        @Override
        public ReadMangaEntity createFromParcel(Parcel in) {
            return new ReadMangaEntity(in);
        }

        @Override
        public ReadMangaEntity[] newArray(int size) {
            return new ReadMangaEntity[size];
        }
    };

    /**
     * Relies on Object.clone, which copies fields one by one. Strings and ints end up independent,
     * but hostList, coordinateInfo and bitmapLocation are shared with the original, so changing a
     * list in the copy changes it in the original too. The class implements Cloneable, so the
     * catch branch is not reached in practice; if it were, null would be returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ReadMangaEntity) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int getAppCurRead() {
        return appCurRead;
    }

    public int getAppReadCount() {
        return appReadCount;
    }

    public ArrayList<int[]> getBitmapLocation() {
        return bitmapLocation;
    }

    public int getBottomY() {
        return bottomY;
    }

    public ArrayList<int[]> getCoordinateInfo() {
        return coordinateInfo;
    }

    public int getCurReadProgress() {
        return curReadProgress;
    }

    public int getDivision() {
        return division;
    }

    public int getHeight() {
        return height;
    }

    public int getHostCurCount() {
        return hostCurCount;
    }

    public ArrayList<String> getHostList() {
        return hostList;
    }

    /**
     * Returns the int verticalMangaSection, not a boolean, despite the Is in the name.
     */
    public int getIsVerticalMangaSection() {
        return verticalMangaSection;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getLocationInt() {
        return locationInt;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public ReadLocationType getPicLocation() {
        return picLocation;
    }

    public String getQuery() {
        return query;
    }

    public String getReadLocalBase() {
        return readLocalBase;
    }

    public String getReadLocalPic() {
        return readLocalPic;
    }

    public String getReadOldLocalPic() {
        return readOldLocalPic;
    }

    public String getReadPic() {
        return readPic;
    }

    public String getReferer() {
        return referer;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSeeOriginalReadLen() {
        return seeOriginalReadLen;
    }

    public int getSeeReadLen() {
        return seeReadLen;
    }

    public int getServerCurRead() {
        return serverCurRead;
    }

    public int getServerReadCount() {
        return serverReadCount;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTopY() {
        return topY;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isChangeManga() {
        return isChangeManga;
    }

    public boolean isCurrentInterstitial() {
        return isCurrentInterstitial;
    }

    public boolean isPreloadSuccess() {
        return isPreloadSuccess;
    }

    public boolean isReadLocalExist() {
        return readLocalExist;
    }

    public void setAppCurRead(int appCurRead) {
        this.appCurRead = appCurRead;
    }

    public void setAppReadCount(int appReadCount) {
        this.appReadCount = appReadCount;
    }

    public void setBitmapLocation(ArrayList<int[]> bitmapLocation) {
        this.bitmapLocation = bitmapLocation;
    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    public void setCoordinateInfo(ArrayList<int[]> coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
    }

    public void setCurReadProgress(int curReadProgress) {
        this.curReadProgress = curReadProgress;
    }

    public void setDivision(int division) {
        this.division = division;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHostCurCount(int hostCurCount) {
        this.hostCurCount = hostCurCount;
    }

    public void setHostList(ArrayList<String> hostList) {
        this.hostList = hostList;
    }

    public void setIsChangeManga(boolean changeManga) {
        isChangeManga = changeManga;
    }

    public void setIsCurrentInterstitial(boolean currentInterstitial) {
        isCurrentInterstitial = currentInterstitial;
    }

    public void setIsPreloadSuccess(boolean preloadSuccess) {
        isPreloadSuccess = preloadSuccess;
    }

    public void setIsVerticalMangaSection(int isVerticalMangaSection) {
        this.verticalMangaSection = isVerticalMangaSection;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setLocationInt(int locationInt) {
        this.locationInt = locationInt;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setPicLocation(ReadLocationType picLocation) {
        this.picLocation = picLocation;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setReadLocalBase(String readLocalBase) {
        this.readLocalBase = readLocalBase;
    }

    public void setReadLocalExist(boolean readLocalExist) {
        this.readLocalExist = readLocalExist;
    }

    public void setReadLocalPic(String readLocalPic) {
        this.readLocalPic = readLocalPic;
    }

    public void setReadOldLocalPic(String readOldLocalPic) {
        this.readOldLocalPic = readOldLocalPic;
    }

    public void setReadPic(String readPic) {
        this.readPic = readPic;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSeeOriginalReadLen(int seeOriginalReadLen) {
        this.seeOriginalReadLen = seeOriginalReadLen;
    }

    public void setSeeReadLen(int seeReadLen) {
        this.seeReadLen = seeReadLen;
    }

    public void setServerCurRead(int serverCurRead) {
        this.serverCurRead = serverCurRead;
    }

    public void setServerReadCount(int serverReadCount) {
        this.serverReadCount = serverReadCount;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopY(int topY) {
        this.topY = topY;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Leaves out isPreloadSuccess, isCurrentInterstitial, isChangeManga, verticalMangaSection,
     * referer, readOldLocalPic, seeOriginalReadLen and the three share fields, so two entities
     * that print alike can still differ in these. The int arrays inside coordinateInfo and
     * bitmapLocation print as array type and identity hash, not as their contents.
     */
    @Override
    public String toString() {
        return "ReadMangaEntity{" +
                "loadType=" + loadType +
                ", mangaId=" + mangaId +
                ", mangaName='" + mangaName + '\'' +
                ", sectionId=" + sectionId +
                ", sectionName='" + sectionName + '\'' +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", readLocalExist=" + readLocalExist +
                ", readLocalBase='" + readLocalBase + '\'' +
                ", readLocalPic='" + readLocalPic + '\'' +
                ", serverCurRead=" + serverCurRead +
                ", serverReadCount=" + serverReadCount +
                ", appCurRead=" + appCurRead +
                ", appReadCount=" + appReadCount +
                ", curReadProgress=" + curReadProgress +
                ", seeReadLen=" + seeReadLen +
                ", secondaryProgress=" + secondaryProgress +
                ", topY=" + topY +
                ", bottomY=" + bottomY +
                ", picLocation=" + picLocation +
                ", hostList=" + hostList +
                ", hostCurCount=" + hostCurCount +
                ", readPic='" + readPic + '\'' +
                ", query='" + query + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", division=" + division +
                ", type=" + type +
                ", coordinateInfo=" + coordinateInfo +
                ", locationInt=" + locationInt +
                ", bitmapLocation=" + bitmapLocation +
                '}';
    }

    /**
     * Zero signals that the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types here form a contract with the Parcel constructor: each write must be
     * matched by the same kind of read in the same position. A new field must be added at the same
     * spot in both places, because a mismatch shifts every later read. isCurrentInterstitial,
     * isChangeManga and picLocation are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go over as a single byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.isPreloadSuccess ? 1 : 0));
        dest.writeInt(this.verticalMangaSection);
        dest.writeInt(this.loadType);
        dest.writeString(this.referer);
        dest.writeString(this.shareIcon);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareContent);
        dest.writeInt(this.mangaId);
        dest.writeString(this.mangaName);
        dest.writeInt(this.sectionId);
        dest.writeString(this.sectionName);
        dest.writeString(this.sectionTitle);
        dest.writeByte((byte) (this.readLocalExist ? 1 : 0));
        dest.writeString(this.readLocalBase);
        dest.writeString(this.readLocalPic);
        dest.writeString(this.readOldLocalPic);
        dest.writeInt(this.serverCurRead);
        dest.writeInt(this.serverReadCount);
        dest.writeInt(this.appCurRead);
        dest.writeInt(this.appReadCount);
        dest.writeInt(this.curReadProgress);
        dest.writeInt(this.seeReadLen);
        dest.writeInt(this.seeOriginalReadLen);
        dest.writeInt(this.secondaryProgress);
        dest.writeInt(this.topY);
        dest.writeInt(this.bottomY);
        dest.writeStringList(this.hostList);
        dest.writeInt(this.hostCurCount);
        dest.writeString(this.readPic);
        dest.writeString(this.query);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.division);
        dest.writeInt(this.type);
        dest.writeSerializable(this.coordinateInfo);
        dest.writeInt(this.locationInt);
        dest.writeSerializable(this.bitmapLocation);
    }

    /**
     * Used by callers that fill the entity through setters; all fields start at their declared
     * defaults.
     */
    public ReadMangaEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. For example, the first byte
     * becomes isPreloadSuccess and the next two ints become verticalMangaSection and then
     * loadType. Fields not read here keep their initializers: isCurrentInterstitial and
     * isChangeManga are false, and picLocation is NORMAL.
     */
    protected ReadMangaEntity(Parcel in) {
        this.isPreloadSuccess = in.readByte() != 0;
        this.verticalMangaSection = in.readInt();
        this.loadType = in.readInt();
        this.referer = in.readString();
        this.shareIcon = in.readString();
        this.shareUrl = in.readString();
        this.shareContent = in.readString();
        this.mangaId = in.readInt();
        this.mangaName = in.readString();
        this.sectionId = in.readInt();
        this.sectionName = in.readString();
        this.sectionTitle = in.readString();
        this.readLocalExist = in.readByte() != 0;
        this.readLocalBase = in.readString();
        this.readLocalPic = in.readString();
        this.readOldLocalPic = in.readString();
        this.serverCurRead = in.readInt();
        this.serverReadCount = in.readInt();
        this.appCurRead = in.readInt();
        this.appReadCount = in.readInt();
        this.curReadProgress = in.readInt();
        this.seeReadLen = in.readInt();
        this.seeOriginalReadLen = in.readInt();
        this.secondaryProgress = in.readInt();
        this.topY = in.readInt();
        this.bottomY = in.readInt();
        this.hostList = in.createStringArrayList();
        this.hostCurCount = in.readInt();
        this.readPic = in.readString();
        this.query = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.division = in.readInt();
        this.type = in.readInt();
        // This is an unchecked cast. readSerializable returns whatever object was written at this
        // position, which in writeToParcel is coordinateInfo, an ArrayList of int arrays.
        this.coordinateInfo = (ArrayList<int[]>) in.readSerializable();
        this.locationInt = in.readInt();
        this.bitmapLocation = (ArrayList<int[]>) in.readSerializable();
    }
}
