/*
 * Holds one gift activation code and its expiry text. The bean constructor takes the code from the
 * bean's secret key and passes the expiry date through DateUtils2.formatGmtDateTime. A null bean,
 * or the no-argument constructor, leaves both fields null until the setters fill them.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameGiftCodeBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 礼品激活码
 */
public class GameCodeEntity implements Serializable{

	private static final long serialVersionUID = 5986889552833093591L;
	private String gameCode;			//礼品码
	private String gameCodeTime;		//礼品过期时间
	public GameCodeEntity() {
		
	}
	public String getGameCode() {
		return gameCode;
	}
	public String getGameCodeTime() {
		return gameCodeTime;
	}
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public void setGameCodeTime(String gameCodeTime) {
		this.gameCodeTime = gameCodeTime;
	}
	public GameCodeEntity(GameGiftCodeBean gameGiftCodeBean) {
		if (gameGiftCodeBean != null) {
			gameCode = StringUtils.toNonNullString(gameGiftCodeBean.getSecretKey());
			gameCodeTime = DateUtils2.formatGmtDateTime(StringUtils.toNonNullString(gameGiftCodeBean.getGiftExpiryDate()));
		}
	}
}
