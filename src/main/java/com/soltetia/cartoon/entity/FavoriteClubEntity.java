/*
 * Holds a total count and a list of ClubInfoEntity converted from a FavoriteClubBean, one entity
 * per ClubInfoBean, in the same order.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ClubInfoBean;
import com.soltetia.cartoon.bean.FavoriteClubBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收藏的社团列表实体
 */
public class FavoriteClubEntity implements Serializable {

	private static final long serialVersionUID = -7319798125816731237L;
	private int total;
	private ArrayList<ClubInfoEntity> result;

	public ArrayList<ClubInfoEntity> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(ArrayList<ClubInfoEntity> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public FavoriteClubEntity(FavoriteClubBean favoriteClubBean) {
		if (null == favoriteClubBean) {
			return;
		}
		// total is copied independently of the list, so total can be non-zero while result is
		// null; result is left null, not empty, when the bean's list is null or has no items.
		this.total = favoriteClubBean.getTotal();
		if (null != favoriteClubBean.getResult()
				&& favoriteClubBean.getResult().size() > 0) {
			this.result = new ArrayList<ClubInfoEntity>();
			for (ClubInfoBean bean : favoriteClubBean.getResult()) {
				ClubInfoEntity cartoonClubEntity = new ClubInfoEntity(bean);
				this.result.add(cartoonClubEntity);
			}
		}
	}

	public FavoriteClubEntity() {
		super();
	}
}
