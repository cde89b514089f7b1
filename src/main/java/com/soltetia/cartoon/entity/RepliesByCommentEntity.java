/*
 * Holds a Serializable page of replies to a comment: a total count, plus replies converted one by
 * one from a RepliesByCommentBean into ReplyInfoEntity objects in the bean's list order.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.RepliesByCommentBean;
import com.soltetia.cartoon.bean.ReplyInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class RepliesByCommentEntity  implements Serializable {

    private static final long serialVersionUID = 5278534055048202815L;

    private int total;
    private ArrayList<ReplyInfoEntity> replies;

    public RepliesByCommentEntity() {
        super();
    }

    public RepliesByCommentEntity(RepliesByCommentBean bean) {
        if (bean == null)
            return;
        this.total = bean.getTotal();
        // The list is created only when StringUtils.isListEmpty returns false. Otherwise replies
        // stays null rather than becoming an empty list; a null bean also leaves it null and total
        // at 0.
        if (!StringUtils.isListEmpty(bean.getResult())) {
            this.replies = new ArrayList<>();
            for (ReplyInfoBean result : bean.getResult()) {
                this.replies.add(new ReplyInfoEntity(result));
            }
        }
    }
}
