/*
 * Turns one of several source objects into a single serializable row model for a game-center list.
 * Each constructor reads one kind of source (a game-center bean, a common item, a download record,
 * a common-item bean, a hot club, a recommended gift or gift details) and fills only the fields
 * that source carries. Every other field keeps its Java default of null, 0 or false. Banner,
 * theme, packet and hot-gift lists are built by wrapping each source bean in its entity type,
 * while tag and gift-content lists are stored as the object the source getter returns. Layout
 * control, sub-item lists, file lengths, install flags and circle-join fields change only through
 * setters.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GameCommonItemBean;
import com.soltetia.cartoon.bean.GameGiftDetailsBean;
import com.soltetia.cartoon.bean.GameGiftItemBean;
import com.soltetia.cartoon.bean.GetGameCenterBean;
import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.bean.HotClubBean;
import com.soltetia.cartoon.bean.HotGiftItemBean;
import com.soltetia.cartoon.bean.RecommendedGiftBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏中心列表项
 */
public class GameCenterErectionItemEntity implements Serializable{


	/**
	 * Fixed serialization id; Java serialization rejects previously stored instances whose id
	 * differs, so changing it breaks reading them back.
	 */
	private static final long serialVersionUID = 4778748692670676689L;
	/**
	 * 横竖等控制
	 */
	private int lineControl;
	/**
	 * 是否更多
	 */
	private boolean itemMore;
	/**
	 * 游戏item更多
	 */
	private List<GameCommonItemEntity> gameItems;
	/**
	 * 游戏id
	 */
	private String gameId;
	/**
	 * 游戏名称
	 */
	private String gameName;
	/**
	 * 游戏头像
	 */
	private String gameHeadIcon;
	/**
	 * 游戏简介
	 */
	private String gameIntroduction;
	/**
	 * 游戏标签
	 */
	private List<String> gameType;

	/**
	 * 玩游戏人数
	 */
	private int gamePeopleNum;

	/**
	 * type 2游戏圈
	 */
	private String type;
	/**
	 * banner
	 */
	private List<GameBannerEntity> gameBannerEntityList;
	/**
	 * 主题
	 */
	private List<GameHomeThemeEntity> gameHomeThemeEntityList;
	/**
	 * 子项标题
	 */
	private String itemName;
	/**
	 * 游戏圈信息
	 */
	private List<GameHotClubEntity> hotClubItems;
	/**
	 * 游戏圈人数
	 */
	private int gameCircleNum;

	/**
	 * These three come from the GameDownloadEntity constructor or the setters; every other
	 * constructor leaves them false, false and 0.
	 */
	private boolean downloadStop;
	private boolean download;
	private int downloadProgress;
	/**
	 * Both lengths start at 0 and change only through their setters.
	 */
	private long downloadFileLength;//下载文件的长度
	private long fileLength;//服务器上文件的长度
	/**
	 * 推荐游戏
	 */
	private boolean recommendGame;

	/**
	 * 礼包数据
	 */
	private List<GamePacketEntity> packetList;
	//礼包详情

	/**
	 * 礼品所属游戏信息
	 */
	private String label;		//游戏标签
	private String downPath;	//下载路径
	private String packName;		//包名

	/**
	 * Only the GameCommonItemEntity constructor fills this; the GameCommonItemBean constructor
	 * leaves it null even though that bean has the same value.
	 */
	private String apkIsInstalled;
	/**
	 * The GameCommonItemEntity, GameCommonItemBean and RecommendedGiftBean constructors copy
	 * jumpType and jumpUrl; the other constructors leave them 0 and null.
	 */
	private int jumpType;
	private String jumpUrl;

	/**
	 * The gift fields below are filled only by the GameGiftDetailsBean constructor or by setters.
	 */
	private String giftId;		//礼品ID
	private String giftName;	//礼品名称
	private String giftSurplus; //剩余数量
	private ArrayList<String> giftContent;		//礼品内容
	private String giftInstructions;	//使用说明
	private List<GameHotGiftItemEntity> hotGiftItems;			//热门礼包
	private String giftStartDate;		//开始日期
	/**
	 * The gift-details constructor fills this from getGiftExpiryDate.
	 */
	private String giftPeriod;		//有效期

	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean installedRefresh;
	private boolean installedNoteClean;

	/**
	 * Set only through setters; no constructor touches the circle-join name or count.
	 */
	private String addCircleName;//加入游戏圈名称
	private int addCircleNum;//加入游戏圈后的人数

	//构造方法
	public GameCenterErectionItemEntity() {

	}
	/**
	 * Builds only the banner and theme lists and leaves every game field at its default. Each list
	 * keeps the source order, so three banners become a three-element list in the same order.
	 */
	public GameCenterErectionItemEntity(GetGameCenterBean getGameCenterBean) {
		//banner
		if(!StringUtils.isListEmpty(getGameCenterBean.getBanners())){
			// The list is created inside the emptiness check, so a source with no banners leaves
			// gameBannerEntityList null rather than empty; readers must handle null.
			gameBannerEntityList = new ArrayList<GameBannerEntity>();
			for (HomeBannerBean homeBannerBean  : getGameCenterBean.getBanners()) {
				GameBannerEntity gameBannerEntity = new GameBannerEntity(homeBannerBean);
				gameBannerEntityList.add(gameBannerEntity);
			}
		}
		//主题
		if(!StringUtils.isListEmpty(getGameCenterBean.getThemes())){
			gameHomeThemeEntityList = new ArrayList<GameHomeThemeEntity>();
			for (GetGameCenterBean.GameHomeThemeBean gameHomeThemeBean : getGameCenterBean.getThemes()) {
				GameHomeThemeEntity gameHomeThemeEntity = new GameHomeThemeEntity(gameHomeThemeBean);
				gameHomeThemeEntityList.add(gameHomeThemeEntity);
			}
		}
	}
	/**
	 * Copies a common item field by field. A null argument leaves every field at its default
	 * instead of throwing.
	 */
	public GameCenterErectionItemEntity(GameCommonItemEntity gameCommonItemEntity) {
		if (gameCommonItemEntity != null) {
			gameId = StringUtils.toNonNullString(gameCommonItemEntity.getId());
			gameName = StringUtils.toNonNullString(gameCommonItemEntity.getName());
			gameHeadIcon = StringUtils.toNonNullString(gameCommonItemEntity.getIcon());
			gameIntroduction = StringUtils.toNonNullString(gameCommonItemEntity.getIntro());
			gamePeopleNum = gameCommonItemEntity.getJoinNum();
			if(!StringUtils.isListEmpty(gameCommonItemEntity.getTag())){
				// GameCommonItemEntity.getTag returns its own field, so this entity and the source
				// share one list object and a change made through either is seen by both.
				gameType = gameCommonItemEntity.getTag();
			}
			label = StringUtils.toNonNullString(gameCommonItemEntity.getLabel());
			downPath = StringUtils.toNonNullString(gameCommonItemEntity.getDownPath());
			packName = StringUtils.toNonNullString(gameCommonItemEntity.getPackageName());
			apkIsInstalled = StringUtils.toNonNullString(gameCommonItemEntity.getApkIsInstalled());

			jumpType = gameCommonItemEntity.getJumpType();
			jumpUrl = StringUtils.toNonNullString(gameCommonItemEntity.getJumpUrl());
		}
	}

	/**
	 * Takes only identity, path, package and the three download-state values; icon, introduction,
	 * tags and jump data stay null or 0.
	 */
	public GameCenterErectionItemEntity(GameDownloadEntity gameDownloadEntity) {
		if (gameDownloadEntity != null) {
			gameId = StringUtils.toNonNullString(gameDownloadEntity.getGameId());
			gameName = StringUtils.toNonNullString(gameDownloadEntity.getGameName());
			downPath = StringUtils.toNonNullString(gameDownloadEntity.getDownPath());
			packName = StringUtils.toNonNullString(gameDownloadEntity.getPackageName());
			download = gameDownloadEntity.isDownload();
			downloadStop = gameDownloadEntity.isDownloadStop();
			downloadProgress = gameDownloadEntity.getDownloadProgress();

		}
	}

	/**
	 * 通用Item 不显示Type
	 */
	public GameCenterErectionItemEntity(GameCommonItemBean gameCommonItemBean) {
		// Fills the same fields as the GameCommonItemEntity constructor except apkIsInstalled,
		// which stays null here.
		if (gameCommonItemBean != null) {
			gameId = StringUtils.toNonNullString(gameCommonItemBean.getId());
			gameHeadIcon = StringUtils.toNonNullString(gameCommonItemBean.getIcon());
			gameIntroduction = StringUtils.toNonNullString(gameCommonItemBean.getIntro());
			gameName = StringUtils.toNonNullString(gameCommonItemBean.getName());
			gamePeopleNum = gameCommonItemBean.getJoinNum();
			if(!StringUtils.isListEmpty(gameCommonItemBean.getTag())){
				gameType = gameCommonItemBean.getTag();
			}
			label = StringUtils.toNonNullString(gameCommonItemBean.getLabel());
			downPath = StringUtils.toNonNullString(gameCommonItemBean.getDownPath());
			packName = StringUtils.toNonNullString(gameCommonItemBean.getPackageName());

			jumpType = gameCommonItemBean.getJumpType();
			jumpUrl = StringUtils.toNonNullString(gameCommonItemBean.getJumpUrl());

		}
	}
	/**
	 * 游戏圈数据
	 */
	public GameCenterErectionItemEntity(HotClubBean hotClubBean) {
		// Marks the row as a game circle with type "2" and copies the club's identity and text
		// fields.
		if (hotClubBean != null) {
			itemMore = false;
			type = "2";
			// The circle count is taken from the club's message count, not from a member count.
			gameCircleNum = hotClubBean.getMessageNum();
			gameName = StringUtils.toNonNullString(hotClubBean.getName());
			gameHeadIcon = StringUtils.toNonNullString(hotClubBean.getIcon());
			gameIntroduction = StringUtils.toNonNullString(hotClubBean.getIntro());
			gameId = StringUtils.toNonNullString(hotClubBean.getId());
		}
	}
	/**
	 * 推荐游戏
	 */
	public GameCenterErectionItemEntity(RecommendedGiftBean recommendedGiftBean) {
		// Besides the game fields, each gift item in the bean is wrapped in a GamePacketEntity, so
		// two gift items give a two-element packetList in the same order.
		if (recommendedGiftBean != null) {
			gameId = StringUtils.toNonNullString(recommendedGiftBean.getId());
			gameName = StringUtils.toNonNullString(recommendedGiftBean.getName());
			gameIntroduction = StringUtils.toNonNullString(recommendedGiftBean.getIntro());
			if(!StringUtils.isListEmpty(recommendedGiftBean.getTag())){
				gameType = recommendedGiftBean.getTag();
			}
			gameHeadIcon = StringUtils.toNonNullString(recommendedGiftBean.getIcon());
			gamePeopleNum = recommendedGiftBean.getJoinNum();
			if (!StringUtils.isListEmpty(recommendedGiftBean.getGameGiftItems())) {
				// As with banners, packetList stays null when the bean reports no gift items.
				packetList = new ArrayList<GamePacketEntity>();
				for (GameGiftItemBean gameGiftItemBean : recommendedGiftBean.getGameGiftItems()) {
					GamePacketEntity gamePacketEntity = new GamePacketEntity(gameGiftItemBean);
					packetList.add(gamePacketEntity);
				}
			}

			jumpType = recommendedGiftBean.getJumpType();
			jumpUrl = StringUtils.toNonNullString(recommendedGiftBean.getJumpUrl());

		}
	}
	public GameCenterErectionItemEntity(GameGiftDetailsBean gameGiftDetailsBean) {
		if (gameGiftDetailsBean != null) {
			// Combines game identity, download and gift-detail data, and wraps each hot gift in a
			// GameHotGiftItemEntity.
			gameId = StringUtils.toNonNullString(gameGiftDetailsBean.getId());
			gameHeadIcon = StringUtils.toNonNullString(gameGiftDetailsBean.getIcon());
			gameName = StringUtils.toNonNullString(gameGiftDetailsBean.getName());
			gameIntroduction = StringUtils.toNonNullString(gameGiftDetailsBean.getIntro());
			if(!StringUtils.isListEmpty(gameGiftDetailsBean.getTag())){
				gameType = gameGiftDetailsBean.getTag();
			}
			gamePeopleNum = gameGiftDetailsBean.getJoinNum();
			downPath = StringUtils.toNonNullString(gameGiftDetailsBean.getDownPath());
			packName = StringUtils.toNonNullString(gameGiftDetailsBean.getPackageName());

			giftId = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftId());
			giftName = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftName());
			giftSurplus = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftSurplus());
			if(!StringUtils.isListEmpty(gameGiftDetailsBean.getGiftContent())){
				// Stores the list the bean returns without copying it here; giftContent stays null
				// when the bean's content is reported empty.
				giftContent = gameGiftDetailsBean.getGiftContent();
			}
			giftInstructions = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftInstructions());
			if(!StringUtils.isListEmpty(gameGiftDetailsBean.getHotGiftItems())){
				hotGiftItems = new ArrayList<GameHotGiftItemEntity>();
				for (HotGiftItemBean hotGiftItemBean : gameGiftDetailsBean.getHotGiftItems()) {
					GameHotGiftItemEntity gameHotGiftItemEntity = new GameHotGiftItemEntity(hotGiftItemBean);
					hotGiftItems.add(gameHotGiftItemEntity);
				}
			}
			giftStartDate = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftStartDate());
			// giftPeriod receives the expiry date, so it holds a date, not a length of time.
			giftPeriod = StringUtils.toNonNullString(gameGiftDetailsBean.getGiftExpiryDate());

		}
	}
	public String getAddCircleName() {
		return addCircleName;
	}
	public int getAddCircleNum() {
		return addCircleNum;
	}
	public String getApkIsInstalled() {
		return apkIsInstalled;
	}
	public String getDownPath() {
		return downPath;
	}
	public long getDownloadFileLength() {
		return downloadFileLength;
	}
	public int getDownloadProgress() {
		return downloadProgress;
	}
	public long getFileLength() {
		return fileLength;
	}
	/**
	 * Returns null unless the game-center-bean constructor found banners or the setter supplied a
	 * list.
	 */
	public List<GameBannerEntity> getGameBannerEntityList() {
		return gameBannerEntityList;
	}
	public int getGameCircleNum() {
		return gameCircleNum;
	}
	public String getGameHeadIcon() {
		return gameHeadIcon;
	}
	public List<GameHomeThemeEntity> getGameHomeThemeEntityList() {
		return gameHomeThemeEntityList;
	}
	public String getGameId() {
		return gameId;
	}
	public String getGameIntroduction() {
		return gameIntroduction;
	}
	public List<GameCommonItemEntity> getGameItems() {
		return gameItems;
	}
	public String getGameName() {
		return gameName;
	}
	public int getGamePeopleNum() {
		return gamePeopleNum;
	}
	public List<String> getGameType() {
		return gameType;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it change this entity too.
	 */
	public ArrayList<String> getGiftContent() {
		return giftContent;
	}
	public String getGiftId() {
		return giftId;
	}
	public String getGiftInstructions() {
		return giftInstructions;
	}
	public String getGiftName() {
		return giftName;
	}
	public String getGiftPeriod() {
		return giftPeriod;
	}
	public String getGiftStartDate() {
		return giftStartDate;
	}
	public String getGiftSurplus() {
		return giftSurplus;
	}
	public List<GameHotClubEntity> getHotClubItems() {
		return hotClubItems;
	}
	public List<GameHotGiftItemEntity> getHotGiftItems() {
		return hotGiftItems;
	}
	public String getItemName() {
		return itemName;
	}
	public int getJumpType() {
		return jumpType;
	}
	public String getJumpUrl() {
		return jumpUrl;
	}
	public String getLabel() {
		return label;
	}
	public int getLineControl() {
		return lineControl;
	}
	public String getPackName() {
		return packName;
	}
	public List<GamePacketEntity> getPacketList() {
		return packetList;
	}
	/**
	 * Holds "2" for rows made from a HotClubBean; other constructors leave it null.
	 */
	public String getType() {
		return type;
	}
	public boolean isDownload() {
		return download;
	}
	public boolean isDownloadStop() {
		return downloadStop;
	}
	public boolean isInstalledNoteClean() {
		return installedNoteClean;
	}
	public boolean isInstalledRefresh() {
		return installedRefresh;
	}
	/**
	 * False unless set through setIsItemMore; the HotClubBean constructor also writes false
	 * explicitly.
	 */
	public boolean isItemMore() {
		return itemMore;
	}
	public boolean isRecommendGame() {
		return recommendGame;
	}
	public void setAddCircleName(String addCircleName) {
		this.addCircleName = addCircleName;
	}
	public void setAddCircleNum(int addCircleNum) {
		this.addCircleNum = addCircleNum;
	}
	public void setApkIsInstalled(String apkIsInstalled) {
		this.apkIsInstalled = apkIsInstalled;
	}
	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
	public void setDownloadFileLength(long downloadFileLength) {
		this.downloadFileLength = downloadFileLength;
	}
	public void setDownloadProgress(int downloadProgress) {
		this.downloadProgress = downloadProgress;
	}
	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}
	public void setGameBannerEntityList(
			List<GameBannerEntity> gameBannerEntityList) {
		this.gameBannerEntityList = gameBannerEntityList;
	}
	public void setGameCircleNum(int gameCircleNum) {
		this.gameCircleNum = gameCircleNum;
	}
	public void setGameHeadIcon(String gameHeadIcon) {
		this.gameHeadIcon = gameHeadIcon;
	}
	public void setGameHomeThemeEntityList(
			List<GameHomeThemeEntity> gameHomeThemeEntityList) {
		this.gameHomeThemeEntityList = gameHomeThemeEntityList;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public void setGameIntroduction(String gameIntroduction) {
		this.gameIntroduction = gameIntroduction;
	}
	public void setGameItems(List<GameCommonItemEntity> gameItems) {
		this.gameItems = gameItems;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setGamePeopleNum(int gamePeopleNum) {
		this.gamePeopleNum = gamePeopleNum;
	}
	public void setGameType(List<String> gameType) {
		this.gameType = gameType;
	}
	public void setGiftContent(ArrayList<String> giftContent) {
		this.giftContent = giftContent;
	}
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}
	public void setGiftInstructions(String giftInstructions) {
		this.giftInstructions = giftInstructions;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public void setGiftPeriod(String giftPeriod) {
		this.giftPeriod = giftPeriod;
	}
	public void setGiftStartDate(String giftStartDate) {
		this.giftStartDate = giftStartDate;
	}
	public void setGiftSurplus(String giftSurplus) {
		this.giftSurplus = giftSurplus;
	}
	public void setHotClubItems(List<GameHotClubEntity> hotClubItems) {
		this.hotClubItems = hotClubItems;
	}
	public void setHotGiftItems(List<GameHotGiftItemEntity> hotGiftItems) {
		this.hotGiftItems = hotGiftItems;
	}
	/**
	 * Setter names with the "Is" prefix write the matching boolean field that the is-getters read,
	 * here download.
	 */
	public void setIsDownload(boolean isDownload) {
		this.download = isDownload;
	}
	public void setIsDownloadStop(boolean isDownloadStop) {
		this.downloadStop = isDownloadStop;
	}
	public void setIsInstalledNoteClean(boolean isInstalledNoteClean) {
		this.installedNoteClean = isInstalledNoteClean;
	}
	public void setIsInstalledRefresh(boolean isInstalledRefresh) {
		this.installedRefresh = isInstalledRefresh;
	}
	/**
	 * Writes itemMore, which isItemMore returns.
	 */
	public void setIsItemMore(boolean isItemMore) {
		this.itemMore = isItemMore;
	}
	public void setIsRecommendGame(boolean isRecommendGame) {
		this.recommendGame = isRecommendGame;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}
	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLineControl(int lineControl) {
		this.lineControl = lineControl;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public void setPacketList(List<GamePacketEntity> packetList) {
		this.packetList = packetList;
	}

	/**
	 * Callers that set "2" here mark the row the same way the HotClubBean constructor does.
	 */
	public void setType(String type) {
		this.type = type;
	}

}
