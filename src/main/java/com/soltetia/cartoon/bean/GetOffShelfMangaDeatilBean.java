/*
 * Describes an off-shelf manga: name, cover image URL, description, an int type code and its list
 * of Section entries. Section is an inner class, so each instance belongs to an enclosing bean.
 * Values are stored exactly as set, with nothing derived or validated.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOffShelfMangaDeatilBean implements Serializable {

    private static final long serialVersionUID = 2748460397718235439L;
    private String mangaName;
    private String mangaCoverimageUrl;
    private String mangaDescription;
    /**
     * Type code with no meaning fixed here; 0 when unset.
     */
    private int mangaType;
    /**
     * Null until setMangaSections runs; the getter returns this list itself, so callers changing
     * it change the bean.
     */
    private ArrayList<Section> mangaSections;

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public String getMangaDescription() {
        return mangaDescription;
    }

    public int getMangaType() {
        return mangaType;
    }

    public ArrayList<Section> getMangaSections() {
        return mangaSections;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaDescription(String mangaDescription) {
        this.mangaDescription = mangaDescription;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
    }

    public void setMangaSections(ArrayList<Section> mangaSections) {
        this.mangaSections = mangaSections;
    }

    /**
     * One section entry; as an inner class it can only be created via an enclosing bean, and
     * serializing it writes that bean too.
     */
    public class Section implements Serializable {
        /**
         * sectionId : 1
         * sectionType : 0
         * otherSectionId :
         * sectionTitle : 0001 重逢
         * sectionName : 0001
         * sectionSubName : 重逢
         */

        private static final long serialVersionUID = -6622664057573228948L;
        private int sectionId;
        /**
         * Int code, 0 in the sample and also 0 when never set.
         */
        private int sectionType;
        /**
         * String, and empty in the sample, so code reading it must accept an empty value as well
         * as null.
         */
        private String otherSectionId;
        /**
         * Not listed in the sample above; null unless its setter fills it.
         */
        private String sectionUrl;
        /**
         * In the sample, sectionTitle is sectionName '0001', a space, then sectionSubName, but the
         * three are stored separately and nothing here keeps them consistent.
         */
        private String sectionTitle;
        private String sectionName;
        private String sectionSubName;

        public int getSectionId() {
            return sectionId;
        }

        public int getSectionType() {
            return sectionType;
        }

        public String getOtherSectionId() {
            return otherSectionId;
        }

        public String getSectionUrl() {
            return sectionUrl;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSectionSubName() {
            return sectionSubName;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }

        public void setOtherSectionId(String otherSectionId) {
            this.otherSectionId = otherSectionId;
        }

        public void setSectionUrl(String sectionUrl) {
            this.sectionUrl = sectionUrl;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public void setSectionSubName(String sectionSubName) {
            this.sectionSubName = sectionSubName;
        }
    }
}
