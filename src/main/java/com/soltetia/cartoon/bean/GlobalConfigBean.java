/*
 * Groups seven separately typed configuration sections into one Serializable object. Each section
 * is read and replaced on its own through a plain getter/setter pair, with no validation or
 * defaults.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GlobalConfigBean implements Serializable{
	/**
	 * Fixed version id: changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2512416097107714241L;
	/**
	 * Every section field starts null and stays null until its setter runs, so callers must
	 * null-check each getter's result. Java serialization of this object also needs the class of
	 * each non-null section to be Serializable.
	 */
	private AdConfigBean adConfig;//广告配置
	private BarrageConfigBean barrageConfig;//弹幕配置
	private GameConfigBean gameConfig;//游戏相关配置
	private GlobalConfig globalConfig;//全局配置
	private LogConfig logConfig;//日志相关配置
	private MangaPayConfig mangaPayConfig;//漫画购买配置
	private OpinionConfigBean opinionConfig;//观点相关配置
	public AdConfigBean getAdConfig() {
		return adConfig;
	}
	public BarrageConfigBean getBarrageConfig() {
		return barrageConfig;
	}
	public GameConfigBean getGameConfig() {
		return gameConfig;
	}
	public GlobalConfig getGlobalConfig() {
		return globalConfig;
	}
	public LogConfig getLogConfig() {
		return logConfig;
	}
	public MangaPayConfig getMangaPayConfig() {
		return mangaPayConfig;
	}
	public OpinionConfigBean getOpinionConfig() {
		return opinionConfig;
	}
	public void setAdConfig(AdConfigBean adConfig) {
		this.adConfig = adConfig;
	}
	public void setBarrageConfig(BarrageConfigBean barrageConfig) {
		this.barrageConfig = barrageConfig;
	}
	public void setGameConfig(GameConfigBean gameConfig) {
		this.gameConfig = gameConfig;
	}
	public void setGlobalConfig(GlobalConfig globalConfig) {
		this.globalConfig = globalConfig;
	}
	public void setLogConfig(LogConfig logConfig) {
		this.logConfig = logConfig;
	}
	public void setMangaPayConfig(MangaPayConfig mangaPayConfig) {
		this.mangaPayConfig = mangaPayConfig;
	}
	public void setOpinionConfig(OpinionConfigBean opinionConfig) {
		this.opinionConfig = opinionConfig;
	}
}
