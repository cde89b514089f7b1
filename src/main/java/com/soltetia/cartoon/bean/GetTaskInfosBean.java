/*
 * Holds a task list response: a today's reward string and themed groups of tasks, each group with
 * a title and a list of TaskInfoBean entries. Both nested types are non-static inner classes, and
 * every member is a plain field with accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTaskInfosBean implements Serializable {
    /**
     * 今天的奖励
     */
    private String todayReward;

    /**
     * Null until setTaskThemes is called; each theme's taskInfos list is likewise null until its
     * setter runs.
     */
    private ArrayList<TaskThemeBean> taskThemes;

    public String getTodayReward() {
        return todayReward;
    }

    public void setTodayReward(String todayReward) {
        this.todayReward = todayReward;
    }

    public ArrayList<TaskThemeBean> getTaskThemes() {
        return taskThemes;
    }

    public void setTaskThemes(ArrayList<TaskThemeBean> taskThemes) {
        this.taskThemes = taskThemes;
    }

    public class TaskThemeBean implements Serializable {
        /**
         * 标题（每日任务，自定义任务）
         */
        private String title;
        private ArrayList<TaskInfoBean> taskInfos;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<TaskInfoBean> getTaskInfos() {
            return taskInfos;
        }

        public void setTaskInfos(ArrayList<TaskInfoBean> taskInfos) {
            this.taskInfos = taskInfos;
        }
    }

    /**
     * Plain holder of three integer amounts; as an inner class it needs an enclosing
     * GetTaskInfosBean to be constructed.
     */
    public class TodayRewardBean implements Serializable {
        private int mangaCoin;
        private int readingCoupon;
        private int giftCoin;

        public int getMangaCoin() {
            return mangaCoin;
        }

        public void setMangaCoin(int mangaCoin) {
            this.mangaCoin = mangaCoin;
        }

        public int getReadingCoupon() {
            return readingCoupon;
        }

        public void setReadingCoupon(int readingCoupon) {
            this.readingCoupon = readingCoupon;
        }

        public int getGiftCoin() {
            return giftCoin;
        }

        public void setGiftCoin(int giftCoin) {
            this.giftCoin = giftCoin;
        }
    }
}
