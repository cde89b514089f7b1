/*
 * Wraps a club's member list from GetUsersByClubBean, turning each UserInfoBean into a
 * MemberEntity and keeping the bean's total count unchanged.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetUsersByClubBean;
import com.soltetia.cartoon.bean.UserInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUsersByClubEntity implements Serializable {

	private static final long serialVersionUID = 6980588674405963865L;

	private ArrayList<MemberEntity> result;
	private int total;

	/**
	 * The only constructor requires a bean; a null bean leaves total at 0 and result null.
	 */
	public GetUsersByClubEntity(GetUsersByClubBean bean) {
		if (bean==null) {
			return;
		}
		// total is copied independently of the list size; for example, a bean reporting 40 with 3
		// results keeps total 40 and a 3-element result.
		this.total=bean.getTotal();
		 
		// When StringUtils.isListEmpty reports the bean's list as empty, result stays null instead
		// of becoming an empty list, so callers must null-check it.
		if (!StringUtils.isListEmpty(bean.getResult())) {
			result=new ArrayList<MemberEntity>();
			for (UserInfoBean temp : bean.getResult()) {
				result.add(new MemberEntity(temp));
			}
		}
	}

	public ArrayList<MemberEntity> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(ArrayList<MemberEntity> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
