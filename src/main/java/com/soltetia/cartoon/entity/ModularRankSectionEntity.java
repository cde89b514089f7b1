/*
 * Copies one rank item into a HomeBaseEntity for a rank section. It keeps both of the item's image
 * URLs, its hot value and its change value exactly as given. Unlike ModularMangaSectionEntity, it
 * does not choose between the two images; callers read the cover or pic URL they need. It also
 * carries a list position, which stays -1 until set_position is called.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.ModularRankSectionBean;

public class ModularRankSectionEntity extends HomeBaseEntity {
	
	private String mangaName;
	private String coverImageUrl;
	private String picImageUrl;
	private int mangaId;
	private String mangaIntro;
	private int mangaIsOver;
	private String mangaNewestContent;
	private int mangaHot;
	private int mangaChange;
    /**
     * -1 means no position has been assigned. The constructor never sets it, so code reading
     * get_position must handle -1 until set_position runs.
     */
    private int position = -1;
	
	/**
	 * Every field except position comes straight from the rank item. There is no null check, so a
	 * null rankItem throws NullPointerException on the first copy.
	 */
	public ModularRankSectionEntity(ModularRankSectionBean.RankSectionItem rankItem) {
		mangaName = rankItem.getMangaName();
		coverImageUrl = rankItem.getMangaCoverimageUrl();
		picImageUrl = rankItem.getMangaPicimageUrl();
		mangaId = rankItem.getMangaId();
		mangaIntro = rankItem.getMangaIntro();
		mangaIsOver = rankItem.getMangaIsOver();
		mangaNewestContent = rankItem.getMangaNewestContent();
		mangaHot = rankItem.getMangaHot();
		mangaChange = rankItem.getMangaChange();
	}

	/**
	 * Returned exactly as the rank item supplied it; no difference is computed here.
	 */
	public int getMangaChange() {
		return mangaChange;
	}

	public String getMangaCoverimageUrl() {
		return coverImageUrl;
	}

	public int getMangaHot() {
		return mangaHot;
	}

	public int getMangaId() {
		return mangaId;
	}

	public String getMangaIntro() {
		return mangaIntro;
	}

	public int getMangaIsOver() {
		return mangaIsOver;
	}

	public String getMangaName() {
		return mangaName;
	}

	public String getMangaNewestContent() {
		return mangaNewestContent;
	}

	public String getMangaPicimageUrl() {
		return picImageUrl;
	}

	public void setMangaChange(int mangaChange) {
		this.mangaChange = mangaChange;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.coverImageUrl = mangaCoverimageUrl;
	}

	public void setMangaHot(int mangaHot) {
		this.mangaHot = mangaHot;
	}

	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}

	public void setMangaIntro(String mangaIntro) {
		this.mangaIntro = mangaIntro;
	}

	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}

	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}

	public void setMangaNewestContent(String mangaNewestContent) {
		this.mangaNewestContent = mangaNewestContent;
	}

	public void setMangaPicimageUrl(String mangaPicimageUrl) {
		this.picImageUrl = mangaPicimageUrl;
	}

    public int get_position() {
        return position;
    }

    public void set_position(int _position) {
        this.position = _position;
    }
}
