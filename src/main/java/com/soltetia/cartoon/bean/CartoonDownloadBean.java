/*
 * Carries one downloaded chapter's data under short field names and converts it into a
 * ReadChapterBean through toReadChapterBean. Scalar fields and the hl and sil lists are handed
 * across one by one to the matching setters. The il and isi lists are rebuilt element by element
 * into new MHRImageInciseBean and MHRImgSliceInfoBean lists. Strings start as empty strings and
 * cartoonId starts as -1, so before their setters run only the list fields can be null.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CartoonDownloadBean implements Serializable{


	private static final long serialVersionUID = 5459936719746307801L;
	/**
	 * Starts at -1 rather than 0, and toReadChapterBean forwards it unchanged, so an id that was
	 * never set reaches the ReadChapterBean as -1.
	 */
	private int cartoonId = -1;
	private String cn = "";
	private String cartoonPic = "";
	private String cr = "";
	private int ct;
	private String cv = "";
	private int ri;
	private String hk = "";
	/**
	 * The four list fields stay null until set. toReadChapterBean checks il and isi for null but
	 * passes hl and sil on unchecked.
	 */
	private ArrayList<String> hl;

	private String q = "";
	private String s = "";
	private ArrayList<ImageInciseBean> il;
	private ArrayList<ImgSliceInfoBean> isi;
	private int rw;
	
	private int iv = 0;
	private int ni;
	private int pi;

	private String sc = "";
	private int sectionType = 0;
	
	private ArrayList<String> sil;
	private String st = "";
	private String su = "";

	public int getCartoonId() {
		return cartoonId;
	}

	public String getCartoonPic() {
		return cartoonPic;
	}

	public String getCn() {
		return cn;
	}
	public String getCr() {
		return cr;
	}

	public int getCt() {
		return ct;
	}

	public String getCv() {
		return cv;
	}

	public String getHk() {
		return hk;
	}

	public ArrayList<String> getHl() {
		return hl;
	}

	public ArrayList<ImageInciseBean> getIl() {
		return il;
	}

	public ArrayList<ImgSliceInfoBean> getIsi() {
		return isi;
	}

	public int getIv() {
		return iv;
	}

	public int getNi() {
		return ni;
	}

	public int getPi() {
		return pi;
	}
	public String getQ() {
		return q;
	}

	public int getRi() {
		return ri;
	}

	public int getRw() {
		return rw;
	}

	public String getS() {
		return s;
	}

	public String getSc() {
		return sc;
	}

	public int getSectionType() {
		return sectionType;
	}

	public ArrayList<String> getSil() {
		return sil;
	}

	public String getSt() {
		return st;
	}

	public String getSu() {
		return su;
	}

	public void setCartoonId(int cartoonId) {
		this.cartoonId = cartoonId;
	}

	public void setCartoonPic(String cartoonPic) {
		this.cartoonPic = cartoonPic;
	}

	public void setCn(String cartoonName) {
		this.cn = cartoonName;
	}

	public void setCr(String cr) {
		this.cr = cr;
	}

	public void setCt(int ct) {
		this.ct = ct;
	}

	public void setCv(String cv) {
		this.cv = cv;
	}

	public void setHk(String hk) {
		this.hk = hk;
	}

	/**
	 * Stores the passed list itself, not a copy.
	 */
	public void setHl(ArrayList<String> sl) {
		this.hl = sl;
	}

	public void setIl(ArrayList<ImageInciseBean> il) {
		this.il = il;
	}

	public void setIsi(ArrayList<ImgSliceInfoBean> isi) {
		this.isi = isi;
	}
	
	public void setIv(int iv) {
		this.iv = iv;
	}

	public void setNi(int ni) {
		this.ni = ni;
	}

	public void setPi(int pi) {
		this.pi = pi;
	}
	
	/**
	 * Stores the given string in q, which toReadChapterBean later passes to setQuery.
	 */
	public void setQ(String queryWebUrlPrefix) {
		this.q = queryWebUrlPrefix;
	}

	public void setRi(int ri) {
		this.ri = ri;
	}

	public void setRw(int rw) {
		this.rw = rw;
	}

	public void setS(String s) {
		this.s = s;
	}

	public void setSc(String sc) {
		this.sc = sc;
	}

	public void setSectionType(int sectionType) {
		this.sectionType = sectionType;
	}

	public void setSil(ArrayList<String> sil) {
		this.sil = sil;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public void setSu(String su) {
		this.su = su;
	}

	public ReadChapterBean toReadChapterBean(){
		ReadChapterBean readChapterBean = new ReadChapterBean();
		readChapterBean.setMangaId(cartoonId);
		readChapterBean.setPreviousId(pi);
		readChapterBean.setMangaSectionId(ri);
		readChapterBean.setNextId(ni);
		readChapterBean.setMangaName(cn);
		readChapterBean.setMangaSectionName(s);
		readChapterBean.setMangaSectionImages(sil);
		readChapterBean.setHostList(hl);

		// Skipped when il is null, which leaves the ReadChapterBean's incise info unset, while an
		// empty il yields an empty list. Each entry's w, h and d become width, height and page
		// type, in the same order as il; a null entry would throw a NullPointerException.
		if(il != null){
			ArrayList<MHRImageInciseBean> mhrImageInciseBeans = new ArrayList<MHRImageInciseBean>();
			for(ImageInciseBean imageInciseBean : il){
				MHRImageInciseBean mhrImageInciseBean = new MHRImageInciseBean();
				mhrImageInciseBean.setWidth(imageInciseBean.getW());
				mhrImageInciseBean.setHeight(imageInciseBean.getH());
				mhrImageInciseBean.setPageType(imageInciseBean.getD());
				mhrImageInciseBeans.add(mhrImageInciseBean);
			}
			readChapterBean.setInciseInfo(mhrImageInciseBeans);
		}
		readChapterBean.setHostKey(hk);
		readChapterBean.setQuery(q);
		readChapterBean.setMangaSectionTitle(st);
		readChapterBean.setReadWay(rw);
		readChapterBean.setSectionType(ct);
		readChapterBean.setMangaHideReason(cr);
		readChapterBean.setVersion(cv);
		readChapterBean.setMangaIsVulgar(iv);
		readChapterBean.setShareUrl(su);
		readChapterBean.setShareContent(sc);

		// Follows the same pattern as il. A null isi leaves slice info unset; otherwise each
		// entry's ci and t are copied, in order, into a new MHRImgSliceInfoBean.
		if(this.isi != null){
			ArrayList<MHRImgSliceInfoBean> mhrImgSliceInfoBeans = new ArrayList<MHRImgSliceInfoBean>();
			for(ImgSliceInfoBean imgSliceInfoBean : this.isi){
				MHRImgSliceInfoBean mhrImgSliceInfoBean = new MHRImgSliceInfoBean();
				mhrImgSliceInfoBean.setCoordinateInfo(imgSliceInfoBean.getCi()); //坐标信息
				mhrImgSliceInfoBean.setType(imgSliceInfoBean.getT());
				mhrImgSliceInfoBeans.add(mhrImgSliceInfoBean);
			}
			readChapterBean.setImgSliceInfo(mhrImgSliceInfoBeans);
		}

		return readChapterBean;
	}

	@Override
	public String toString() {
		// Builds a debug string from the fields in a fixed order. List fields print through
		// ArrayList's toString, and string concatenation prints a null list as null.
		return "CartoonDownloadBean [cartoonId=" + cartoonId + ", pi=" + pi
				+ ", ri=" + ri + ", ni=" + ni + ", cn="
				+ cn + ", cartoonPic=" + cartoonPic + ", sectionType=" + sectionType
				+ ", s=" + s + ", sil="
				+ sil + ", hl=" + hl + ", il="
				+ il + ", hk=" + hk + ", q="
				+ q + ", st=" + st + ", rw="
				+ rw + ", ct=" + ct + ", cr=" + cr + ", cv=" + cv + ", isi=" + isi + "]";
	}

	/**
	 * Static accessor for the serialVersionUID constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
