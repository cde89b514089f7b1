/*
 * Holds the works set to auto-purchase: a display limit, a version string and a list of Work
 * entries. Each Work has a cover URL, description, id, name, a type code and two flag values.
 * Everything is stored as given, and this code does not apply the limit to the list.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * "limit": 2,
 //可显示的小说数上限
 "version": "1550718620",
 //版本
 "works":
 [{
 "isAutoPay": true,
 //作品是否开启自动购买
 "worksCoverimageUrl": "",
 //作品封面图片
 "worksId": 27,
 //作品id
 "worksName": "",
 //作品名称
 "worksDescription": "",
 "worksIsHide": false,
 //作品是否被隐藏
 "worksType": 2,
 //作品类型 1漫画 2小说
 }, {
 "isAutoPay": true,
 "worksCoverimageUrl": "",
 "worksId": 26,
 "worksName": "",
 "worksDescription": "",
 "worksIsHide": false,
 "worksType": 1,
 }]
 */
public class GetAutoPayedWorksBean implements Serializable {
    /**
     * The explicit serial version must not change, or instances serialized with the current value
     * can no longer be read.
     */
    private static final long serialVersionUID = -8574217065155670887L;
    /**
     * An upper bound on works shown, kept separately from works. Nothing here trims the list, so
     * works.size() may exceed it.
     */
    private int limit;
    private String version;
    private ArrayList<Work> works;

    public int getLimit() {
        return limit;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the stored list itself, or null if never set. Mutating the result changes this bean.
     */
    public ArrayList<Work> getWorks() {
        return works;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorks(ArrayList<Work> works) {
        this.works = works;
    }

    /**
     * An inner class holding a reference to its GetAutoPayedWorksBean. Serialization writes that
     * enclosing bean with each Work.
     */
    public class Work implements Serializable {
        private static final long serialVersionUID = -3840479582427118328L;
        /**
         * Stored as an int, so code reading it compares against numbers. The same holds for
         * worksIsHide.
         */
        private int isAutoPay;
        private String worksCoverimageUrl;
        private String worksDescription;
        private int worksId;
        private int worksIsHide;
        private String worksName;
        private int worksType;

        public int getIsAutoPay() {
            return isAutoPay;
        }

        public String getWorksCoverimageUrl() {
            return worksCoverimageUrl;
        }

        public String getWorksDescription() {
            return worksDescription;
        }

        public int getWorksId() {
            return worksId;
        }

        public int getWorksIsHide() {
            return worksIsHide;
        }

        public String getWorksName() {
            return worksName;
        }

        public int getWorksType() {
            return worksType;
        }

        public void setIsAutoPay(int isAutoPay) {
            this.isAutoPay = isAutoPay;
        }

        public void setWorksCoverimageUrl(String worksCoverimageUrl) {
            this.worksCoverimageUrl = worksCoverimageUrl;
        }

        public void setWorksDescription(String worksDescription) {
            this.worksDescription = worksDescription;
        }

        public void setWorksId(int worksId) {
            this.worksId = worksId;
        }

        public void setWorksIsHide(int worksIsHide) {
            this.worksIsHide = worksIsHide;
        }

        public void setWorksName(String worksName) {
            this.worksName = worksName;
        }

        public void setWorksType(int worksType) {
            this.worksType = worksType;
        }
    }
}
