/*
 * Holds one page of club results built from either a hot-club bean or an added-club bean. Each
 * constructor copies the bean's total and turns every result element, in order, into the matching
 * entity type. The hot-club constructor fills only clubInfoEntityList and the added-club
 * constructor fills only addedClubInfoEntityList, so the other list stays null. A null bean leaves
 * total at 0 and both lists null.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.AddedClubInfoBean;
import com.soltetia.cartoon.bean.ClubInfoBean;
import com.soltetia.cartoon.bean.GetAddedClubBean;
import com.soltetia.cartoon.bean.GetHotClubBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetClubInfoEntity implements Serializable {

    private static final long serialVersionUID = -2302308889047408866L;

    private List<AddedClubInfoEntity> addedClubInfoEntityList;
    private List<ClubInfoEntity> clubInfoEntityList;
    /**
     * Copied from the bean and not recomputed, so it need not match the size of either list.
     */
    private int total;

    public GetClubInfoEntity() {
    }

    public List<AddedClubInfoEntity> getAddedClubInfoEntityList() {
        return addedClubInfoEntityList;
    }

    public List<ClubInfoEntity> getClubInfoEntityList() {
        return clubInfoEntityList;
    }

    public int getTotal() {
        return total;
    }

    public void setAddedClubInfoEntityList(List<AddedClubInfoEntity> addedClubInfoEntityList) {
        this.addedClubInfoEntityList = addedClubInfoEntityList;
    }

    public void setClubInfoEntityList(List<ClubInfoEntity> clubInfoEntityList) {
        this.clubInfoEntityList = clubInfoEntityList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetClubInfoEntity(GetHotClubBean hotClubBean) {
        super();
        if (hotClubBean == null) return;
        this.total = hotClubBean.getTotal();
        // Created before the emptiness check, so a hot-club bean with no results yields an empty
        // list rather than null.
        this.clubInfoEntityList  = new ArrayList<>();
        if (!StringUtils.isListEmpty(hotClubBean.getResult())) {
            for (ClubInfoBean bean : hotClubBean.getResult()) {
                ClubInfoEntity clubInfoEntity = new ClubInfoEntity(bean);
                this.clubInfoEntityList.add(clubInfoEntity);
            }
        }
    }

    public GetClubInfoEntity(GetAddedClubBean addedClubBean) {
        super();
        if (addedClubBean == null) return;
        this.total = addedClubBean.getTotal();
        if (!StringUtils.isListEmpty(addedClubBean.getResult())){
            // Created only inside the check, so an added-club bean with no results leaves this
            // list null. Callers must treat this list and the hot list differently.
            this.addedClubInfoEntityList = new ArrayList<>();
            for(AddedClubInfoBean bean:addedClubBean.getResult()){
                AddedClubInfoEntity addedclubinfoentity = new AddedClubInfoEntity(bean);
                this.addedClubInfoEntityList.add(addedclubinfoentity);
            }
        }
    }
}
