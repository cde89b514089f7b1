/*
 * Collects a paged post listing, a total count plus TopicEntity rows, from five different response
 * beans: hot posts, club posts, my posts, my likes and my comments. Every constructor follows one
 * pattern. It returns on a null bean, copies total, and builds result in source order only when
 * StringUtils.isListEmpty reports items. The only difference between constructors is which
 * TopicEntity constructor turns each element into a row.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.CircleUnderPostBean;
import com.soltetia.cartoon.bean.GetHotPostBean;
import com.soltetia.cartoon.bean.GetMyCommentBean;
import com.soltetia.cartoon.bean.GetPostsByClubBean;
import com.soltetia.cartoon.bean.HotPostBean;
import com.soltetia.cartoon.bean.MyCommentBean;
import com.soltetia.cartoon.bean.MyLikeBean;
import com.soltetia.cartoon.bean.MyLikesBean;
import com.soltetia.cartoon.bean.MyPostBean;
import com.soltetia.cartoon.bean.MyPostsBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class HotTopicEntity implements Serializable {
    private static final long serialVersionUID = 383878501233931639L;
    private int total;
    /**
     * Stays null when the source has no items even if total is positive, so total and the size of
     * result need not agree.
     */
    private ArrayList<TopicEntity> result;

    public HotTopicEntity() {
    }

    public ArrayList<TopicEntity> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(ArrayList<TopicEntity> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public HotTopicEntity(GetHotPostBean bean) {
        // A null bean leaves total 0 and result null.
        if (bean == null) {
            return;
        }
        this.total = bean.getTotal();
        if (!StringUtils.isListEmpty(bean.getResult())) {
            result = new ArrayList<>();
            TopicEntity entity;
            for (HotPostBean bean1 : bean.getResult()) {
                entity = new TopicEntity(bean1);
                result.add(entity);
            }
        }
    }

    public HotTopicEntity(GetPostsByClubBean bean) {
        if (bean == null) {
            return;
        }
        this.total = bean.getTotal();
        if (!StringUtils.isListEmpty(bean.getResult())) {
            result = new ArrayList<>();
            TopicEntity entity;
            for (CircleUnderPostBean bean1 : bean.getResult()) {
                // Two-step conversion: the club post bean first becomes a CircleUnderPostEntity,
                // which is then handed to TopicEntity.
                entity = new TopicEntity(new CircleUnderPostEntity(bean1));
                result.add(entity);
            }
        }
    }

    public HotTopicEntity(MyPostsBean bean) {
        if (bean == null) {
            return;
        }
        this.total = bean.getTotal();
        if (!StringUtils.isListEmpty(bean.getResult())) {
            result = new ArrayList<>();
            TopicEntity entity;
            for (MyPostBean bean1 : bean.getResult()) {
                entity = new TopicEntity(bean1);
                result.add(entity);
            }
        }
    }

    public HotTopicEntity(MyLikesBean bean) {
        if (bean == null) {
            return;
        }
        this.total = bean.getTotal();
        if (!StringUtils.isListEmpty(bean.getResult())) {
            result = new ArrayList<>();
            TopicEntity entity;
            for (MyLikeBean bean1 : bean.getResult()) {
                entity = new TopicEntity(bean1);
                result.add(entity);
            }
        }
    }

    /**
     * Each comment becomes a TopicEntity row, so comment, like and post listings share one row
     * type.
     */
    public HotTopicEntity(GetMyCommentBean bean) {
        if (bean == null) {
            return;
        }
        this.total = bean.getTotal();
        if (!StringUtils.isListEmpty(bean.getResult())) {
            result = new ArrayList<>();
            TopicEntity entity;
            for (MyCommentBean bean1 : bean.getResult()) {
                entity = new TopicEntity(bean1);
                result.add(entity);
            }
        }
    }
}
