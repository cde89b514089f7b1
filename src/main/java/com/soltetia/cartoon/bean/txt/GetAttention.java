/*
 * Wraps one recommended book in the static nested TodayRecommend, which holds a text line, a name,
 * an image URL and an integer id. Both classes override toString to print their fields, and the
 * outer toString embeds the nested object's own string.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;

public class GetAttention implements Serializable {

    private TodayRecommend todayRecommend;

    public TodayRecommend getTodayRecommend() {
        return todayRecommend;
    }

    public void setTodayRecommend(TodayRecommend todayRecommend) {
        this.todayRecommend = todayRecommend;
    }

    @Override
    public String toString() {
        // String concatenation calls todayRecommend.toString(), or inserts the text null when no
        // recommendation was set, so an empty bean still prints without throwing.
        return "GetAttention{" +
                "todayRecommend=" + todayRecommend +
                '}';
    }

    public static class TodayRecommend implements Serializable {

        private String recommendStr;
        private String bookName;
        private String bookPicimageUrl;
        private int bookId;

        public String getRecommendStr() {
            return recommendStr;
        }

        public void setRecommendStr(String recommendStr) {
            this.recommendStr = recommendStr;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookPicimageUrl() {
            return bookPicimageUrl;
        }

        public void setBookPicimageUrl(String bookPicimageUrl) {
            this.bookPicimageUrl = bookPicimageUrl;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and bookId is not, e.g.
            // TodayRecommend{recommendStr='x', bookName='y', bookPicimageUrl='z', bookId=7}.
            return "TodayRecommend{" +
                    "recommendStr='" + recommendStr + '\'' +
                    ", bookName='" + bookName + '\'' +
                    ", bookPicimageUrl='" + bookPicimageUrl + '\'' +
                    ", bookId=" + bookId +
                    '}';
        }
    }
}
