/*
 * Models a feed as a list of Result entries, each pairing an int type with a Value payload. Value
 * has slots for an id, a happen-time string, a post, a user, a manga and a chapter string. Nothing
 * in these classes ties which slots are filled to the type number. Both nested classes are static,
 * so they can be created and serialized without an outer FriendCircleBean instance.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class FriendCircleBean implements Serializable {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * type starts at 0 and value at null; the code imposes no link between them, so value needs a
     * null check before use.
     */
    public static class Result implements Serializable {
        private int type;
        private Value value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Value getValue() {
            return value;
        }

        public void setValue(Value value) {
            this.value = value;
        }

        /**
         * Serializing a Value also serializes its FriendPostBean, UserInfoBean and MangaInfoBean
         * references, so each must be serializable whenever it is non-null.
         */
        public static class Value implements Serializable {
            private String id;
            private String happenTime;
            private FriendPostBean post;
            private UserInfoBean user;
            private MangaInfoBean manga;
            private String chapter;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public void setHappenTime(String happenTime) {
                this.happenTime = happenTime;
            }

            public FriendPostBean getPost() {
                return post;
            }

            public void setPost(FriendPostBean post) {
                this.post = post;
            }

            public UserInfoBean getUser() {
                return user;
            }

            public void setUser(UserInfoBean user) {
                this.user = user;
            }

            public MangaInfoBean getManga() {
                return manga;
            }

            public void setManga(MangaInfoBean manga) {
                this.manga = manga;
            }

            public String getChapter() {
                return chapter;
            }

            public void setChapter(String chapter) {
                this.chapter = chapter;
            }
        }
    }
}
