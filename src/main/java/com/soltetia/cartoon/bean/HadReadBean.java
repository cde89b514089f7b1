/*
 * Records one user's reading position in one comic as a Serializable set of int fields with plain
 * accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class HadReadBean implements Serializable {

    private static final long serialVersionUID = -4570963121061549344L;
    private int cartoonId;// Int 漫画id
    /**
     * Defaults to 0, so an instance whose setter never ran reads as unread.
     */
    private int isRead;// Int 是否读过完结话数 1：已读 0：未读
    /**
     * The app-local and remote page values are kept separately, and nothing here relates them or
     * clamps one to the other.
     */
    private int readAppPage;// Int 最后阅读APP本地页数
    private int remoteReadPage;// int 最后阅读远程服务器最大页数
    private int sectionId;// Int 漫画话数id(最后阅读)
    /**
     * Like every field here, this is 0 when never set, so this bean alone cannot tell a zero id
     * from one that was never supplied.
     */
    private int userId;// Int 用户id

    public int getCartoonId() {
        return cartoonId;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getReadAppPage() {
        return readAppPage;
    }

    public int getRemoteReadPage() {
        return remoteReadPage;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCartoonId(int cartoonId) {
        this.cartoonId = cartoonId;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setReadAppPage(int readAppPage) {
        this.readAppPage = readAppPage;
    }

    public void setRemoteReadPage(int remoteReadPage) {
        this.remoteReadPage = remoteReadPage;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
