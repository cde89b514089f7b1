/*
 * Holds the gift-box page's trial activity as one RegActivity, which carries a gift count, a
 * status and two Info blocks. Each Info block describes an action type, button text, image and
 * message. Nothing here relates the status to which Info block applies; that choice is left to the
 * reader of the bean. Both nested classes are non-static inner classes, so an Info belongs to a
 * RegActivity, which belongs to a GetGiftActivityBean, and serializing an inner object also writes
 * its enclosing objects.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <p>
 * 游戏礼品盒首页的礼包试玩信息 解析bean
 * 
 */
public class GetGiftActivityBean implements Serializable {
	private static final long serialVersionUID = -2122391295084489524L;

	/**
	 * Despite the plural name, this holds a single RegActivity, not a list.
	 */
	private RegActivity regActivitys;

	public RegActivity getRegActivitys() {
		return regActivitys;
	}

	public void setRegActivitys(RegActivity regActivitys) {
		this.regActivitys = regActivitys;
	}

	public class RegActivity implements Serializable {
		private static final long serialVersionUID = 338764018794640581L;

		private Info bootInfo;
		private Info completeInfo;
		private int numberOfGifts;
		private int status;

		public Info getBootInfo() {
			return bootInfo;
		}

		public Info getCompleteInfo() {
			return completeInfo;
		}

		public int getNumberOfGifts() {
			return numberOfGifts;
		}

		public int getStatus() {
			return status;
		}

		public void setBootInfo(Info bootInfo) {
			this.bootInfo = bootInfo;
		}

		public void setCompleteInfo(Info completeInfo) {
			this.completeInfo = completeInfo;
		}

		public void setNumberOfGifts(int numberOfGifts) {
			this.numberOfGifts = numberOfGifts;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public class Info implements Serializable {
			private static final long serialVersionUID = -8500434370903927822L;

			private int actionType;
			private String buttonTxt;
			private String imageUrl;
			private String msg;

			public int getActionType() {
				return actionType;
			}

			public String getButtonTxt() {
				return buttonTxt;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public String getMsg() {
				return msg;
			}

			public void setActionType(int actionType) {
				this.actionType = actionType;
			}

			public void setButtonTxt(String buttonTxt) {
				this.buttonTxt = buttonTxt;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public void setMsg(String msg) {
				this.msg = msg;
			}
		}
	}
}
