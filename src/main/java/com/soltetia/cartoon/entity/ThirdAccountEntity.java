/*
 * Plain serializable holder for a third-party account entry, with account type, bind flag, logo id
 * and display name, all set and read through accessors that do no checking.
 */
package com.soltetia.cartoon.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one leaves the ints at 0 and thirdName null.
 */
public class ThirdAccountEntity implements Serializable {
	
	private static final long serialVersionUID = -7419899007068623614L;
	
	private int accountType;
	private int isBind;
	private int logoId;
	private String thirdName;
	
	public int getAccountType() {
		return accountType;
	}
	
	public int getIsBind() {
		return isBind;
	}
	
	public int getLogoId() {
		return logoId;
	}
	
	public String getThirdName() {
		return thirdName;
	}
	
	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}
	
	public void setIsBind(int isBind) {
		this.isBind = isBind;
	}
	
	public void setLogoId(int logoId) {
		this.logoId = logoId;
	}
	
	public void setThirdName(String thirdName) {
		this.thirdName = thirdName;
	}

}
