/*
 * Holds payment feature switches and plugin settings as int flags and Strings, each passed through
 * a getter and setter without checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class MangaPayConfig implements Serializable {
	private static final long serialVersionUID = 6795861566808261674L;

	/**
	 * Has no initializer, so this field and enableReward read 0 until set; for enableReward, 0
	 * means off.
	 */
	private int enableAutoPayPrompt;// int 是否开启自动包月的相关提示
	private int enableReward;// int 是否开启打赏功能 1开启 0关闭
	/**
	 * The plugin fields start non-null: the store value at 1, the three Strings empty and the use
	 * flag at 0, so a new config reads as plugin not in use.
	 */
	private int googlePluginFromStore = 1;// int 插件来源店铺
	private String googlePluginAction = "";// String 插件action
	private String googlePluginIcon = "";// String 插件图标
	private String googlePluginPackageName = "";// String 插件包名
	private int isUseGooglePlugin = 0;// int 是否使用插件 0不使用 1使用

	public int getEnableAutoPayPrompt() {
		return enableAutoPayPrompt;
	}

	public int getEnableReward() {
		return enableReward;
	}

	public String getGooglePluginAction() {
		return googlePluginAction;
	}

	public int getGooglePluginFromStore() {
		return googlePluginFromStore;
	}

	public String getGooglePluginIcon() {
		return googlePluginIcon;
	}

	public String getGooglePluginPackageName() {
		return googlePluginPackageName;
	}

	public int getIsUseGooglePlugin() {
		return isUseGooglePlugin;
	}

	public void setEnableAutoPayPrompt(int enableAutoPayPrompt) {
		this.enableAutoPayPrompt = enableAutoPayPrompt;
	}

	public void setEnableReward(int enableReward) {
		this.enableReward = enableReward;
	}

	public void setGooglePluginAction(String googlePluginAction) {
		this.googlePluginAction = googlePluginAction;
	}

	public void setGooglePluginFromStore(int googlePluginFromStore) {
		this.googlePluginFromStore = googlePluginFromStore;
	}

	public void setGooglePluginIcon(String googlePluginIcon) {
		this.googlePluginIcon = googlePluginIcon;
	}

	public void setGooglePluginPackageName(String googlePluginPackageName) {
		this.googlePluginPackageName = googlePluginPackageName;
	}

	public void setIsUseGooglePlugin(int isUseGooglePlugin) {
		this.isUseGooglePlugin = isUseGooglePlugin;
	}

	/**
	 * A static accessor that returns the same constant as the serialVersionUID field; it needs no
	 * instance, and its value never varies.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
