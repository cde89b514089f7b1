/*
 * Turns a GetFollowersBean into a serializable total plus a list of MemberEntity objects, one per
 * MemberBean in the bean's result, in the same order. The no-arg constructor and the setters let
 * callers fill it by hand.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetFollowersBean;
import com.soltetia.cartoon.bean.MemberBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetFollowersEntity implements Serializable {

    private static final long serialVersionUID = 1799412460952672458L;
    private int total;

    private List<MemberEntity> memberEntityList;

    public GetFollowersEntity() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MemberEntity> getMemberEntityList() {
        return memberEntityList;
    }

    public void setMemberEntityList(List<MemberEntity> memberEntityList) {
        this.memberEntityList = memberEntityList;
    }

    /**
     * A null bean leaves total at 0 and the list null. When isListEmpty reports the result empty,
     * the list also stays null, so callers must check for null rather than for an empty list.
     */
    public GetFollowersEntity(GetFollowersBean getFollowersBean) {
        if (getFollowersBean != null){
            total = getFollowersBean.getTotal();
            if (!StringUtils.isListEmpty(getFollowersBean.getResult())){
                memberEntityList = new ArrayList<>();
                for (MemberBean memberBean : getFollowersBean.getResult()){
                    MemberEntity memberEntity = new MemberEntity(memberBean);
                    memberEntityList.add(memberEntity);
                }
            }
        }
    }
}
