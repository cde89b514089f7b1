/*
 * Describes one user message through a string id, an int targetId, time and version strings, and
 * three nested parts. RelatedContent holds a picture and text, Source holds club, manga and post
 * fields, and Subject holds text, a reply id, a UserInfoBean and a reply flag. Every nested type
 * is static and Serializable, so the whole message serializes if its UserInfoBean does. The
 * accessors only store and return references.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetUserMessagesResultBean implements Serializable {

    /**
     * A String, while targetId below is an int; the two are separate values.
     */
    private String id;
    private RelatedContent relatedContent;
    private Source source;
    private Subject subject;
    private int targetId;
    /**
     * Kept as text; nothing here parses it into a time value.
     */
    private String time;
    private String version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RelatedContent getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(RelatedContent relatedContent) {
        this.relatedContent = relatedContent;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class RelatedContent implements Serializable {
        private String picture;
        private String text;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds both club fields and manga fields. The boolean manga flag is stored separately, and
     * nothing here clears the group that is not used.
     */
    public static class Source implements Serializable {
        private String clubId;
        private String clubName;
        /**
         * An int, while clubId and postId are strings; reads as 0 when unset.
         */
        private int mangaId;
        private String mangaName;
        private String postId;
        /**
         * Read through isManga, following the JavaBeans naming of boolean getters; defaults to
         * false.
         */
        private boolean manga;

        public String getClubId() {
            return clubId;
        }

        public void setClubId(String clubId) {
            this.clubId = clubId;
        }

        public String getClubName() {
            return clubName;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public boolean isManga() {
            return manga;
        }

        public void setManga(boolean manga) {
            this.manga = manga;
        }
    }

    /**
     * The reply flag and replyId are separate fields, and setting one never changes the other.
     */
    public static class Subject implements Serializable {
        private String replyId;
        private String text;
        /**
         * The only reference type among Subject's fields that is not defined in this file, so its
         * serializability decides whether a Subject can be serialized.
         */
        private UserInfoBean user;
        private boolean reply;

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public UserInfoBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean user) {
            this.user = user;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }
    }
}
