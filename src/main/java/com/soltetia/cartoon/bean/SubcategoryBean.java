/*
 * Holds a category list and its version string. Each Subcategory item carries a name, an id, a
 * logo url, a search-hide flag, a category type code, a jump type code with its parameters, and a
 * local show flag. The getter returns the list itself, not a copy, so edits through it change this
 * bean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubcategoryBean implements Serializable {

	private static final long serialVersionUID = -8652307861795210756L;
	/**
	 * Null until set, so callers must handle both a null list and an empty one.
	 */
	private ArrayList<Subcategory> mangaSubcategory;// 分类列表
	private String version;// 版本号
	
	public ArrayList<Subcategory> getMangaSubcategory() {
		return mangaSubcategory;
	}

	public String getVersion() {
		return version;
	}

	public void setMangaSubcategory(ArrayList<Subcategory> mangaSubcategory) {
		this.mangaSubcategory = mangaSubcategory;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * This is a non-static inner class, so each Subcategory holds a reference to its
	 * SubcategoryBean and must be created from one, as bean.new Subcategory(). Serializing it also
	 * writes that outer bean.
	 */
	public class Subcategory implements Serializable {

		private static final long serialVersionUID = -795946578301866269L;

		private String subcategoryName;// 子标签名称
		private int subcategoryId;// 子标签id
		private String subcategoryImgUrl;// 子标签分类logo
		private int isHideInSearch;// 控制是否在搜索页隐藏，用于搜索热门词，0：搜索页显示，1：搜索页隐藏
		private int categoryType;// 分类类型：0：查询，1：主题，2：标签，3：进度，4：字母，（对漫画进行类型过滤的字段），80：小说漫画书架，81：小说全部书籍,82:小说作者作品,83:小说出版社作品，85：作者同人漫画
		private int skipType;// 跳转类型：1：跳子分类，2：跳分类，3：排名，4：小说
		private MoreSkipParamBean skipParam; //跳转参数
		/**
		 * Starts false and is left out of toString, so logs do not show whether an item is shown.
		 */
		private boolean isShow = false;// 是否展示

		public int getCategoryType() {
			return categoryType;
		}
		public int getIsHideInSearch() {
			return isHideInSearch;
		}
		public MoreSkipParamBean getSkipParam() {
			return skipParam;
		}

		public int getSkipType() {
			return skipType;
		}

		public int getSubcategoryId() {
			return subcategoryId;
		}

		public String getSubcategoryImgUrl() {
			return subcategoryImgUrl;
		}

		public String getSubcategoryName() {
			return subcategoryName;
		}

		public boolean isShow() {
			return isShow;
		}
		public void setCategoryType(int categoryType) {
			this.categoryType = categoryType;
		}
		public void setIsHideInSearch(int isHideInSearch) {
			this.isHideInSearch = isHideInSearch;
		}
		public void setIsShow(boolean isShow) {
			this.isShow = isShow;
		}

		public void setSkipParam(MoreSkipParamBean skipParam) {
			this.skipParam = skipParam;
		}
		public void setSkipType(int skipType) {
			this.skipType = skipType;
		}

		public void setSubcategoryId(int subcategoryId) {
			this.subcategoryId = subcategoryId;
		}

		public void setSubcategoryImgUrl(String subcategoryImgUrl) {
			this.subcategoryImgUrl = subcategoryImgUrl;
		}

		public void setSubcategoryName(String subcategoryName) {
			this.subcategoryName = subcategoryName;
		}

		/**
		 * skipParam is added by string concatenation, which calls its own toString, or prints null
		 * when it is unset.
		 */
		@Override
		public String toString() {
			return "Subcategory{" +
					"subcategoryName='" + subcategoryName + '\'' +
					", subcategoryId=" + subcategoryId +
					", subcategoryImgUrl='" + subcategoryImgUrl + '\'' +
					", isHideInSearch=" + isHideInSearch +
					", categoryType=" + categoryType +
					", skipType=" + skipType +
					", skipParam=" + skipParam +
					'}';
		}
	}
}
