/*
 * Converts a followings response bean into a serializable holder of MemberEntity items plus a
 * total count. The constructor copies the total, then wraps each FollowingBean of the result list
 * in a MemberEntity, in the same order. Getters and setters expose both fields afterwards.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.FollowingBean;
import com.soltetia.cartoon.bean.GetFollowingBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表实体类
 */
public class GetFollowingEntity implements Serializable{

    private static final long serialVersionUID = -1008949392982009505L;
    /**
     * 关注信息
     */
    private List<MemberEntity> followingEntities;
    /**
     * total : 统计数量
     */

    private int total;

    public List<MemberEntity> getFollowingEntities() {
        return followingEntities;
    }

    public int getTotal() {
        return total;
    }

    public void setFollowingEntities(List<MemberEntity> followingEntities) {
        this.followingEntities = followingEntities;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetFollowingEntity(GetFollowingBean getFollowersBean){
        if (getFollowersBean!=null){
            this.total=getFollowersBean.getTotal();
            // A null bean leaves total at 0. A missing or empty result list leaves
            // followingEntities null rather than an empty list, so callers must null-check it. In
            // that case total is still copied from a non-null bean.
            if (!StringUtils.isListEmpty(getFollowersBean.getResult())){
                followingEntities = new ArrayList<MemberEntity>();
                for (FollowingBean bean:getFollowersBean.getResult()){
                    MemberEntity item = new MemberEntity(bean);
                    followingEntities.add(item);
                }
            }
        }
    }
}
