/*
 * Holds a version string and a list of manga categories. Each Category carries a name, a type, an
 * int categoryIsMultiple and its own list of SubcategoryBean.Subcategory entries. The toString
 * methods at both levels nest, so printing the outer bean prints every category it holds.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryBean implements Serializable{
	

	private static final long serialVersionUID = 8819232221420163814L;
	
	private ArrayList<Category> mangaCategory;
	private String version;

	public ArrayList<Category> getMangaCategory() {
		return mangaCategory;
	}

	public String getVersion() {
		return version;
	}

	public void setMangaCategory(ArrayList<Category> category) {
		this.mangaCategory = category;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "CategoryBean{" +
				"mangaCategory=" + mangaCategory +
				", version=" + version +
				'}';
	}

	/**
	 * This is a non-static inner class, so each Category needs an enclosing CategoryBean to be
	 * created, and serializing a Category also writes that enclosing bean.
	 */
	public class Category implements Serializable{
    	
		private static final long serialVersionUID = 7987795518927120259L;
		private String categoryName;
    	private int categoryType;
    	/**
    	 * Kept as an int, and nothing here limits it to 0 or 1.
    	 */
    	private int categoryIsMultiple;
    	private ArrayList<SubcategoryBean.Subcategory> mangaSubcategory;

    	@Override
		public String toString() {
        	return "Category{" +
    				"categoryName='" + categoryName + '\'' +
    				", categoryType=" + categoryType +
        			", categoryIsMultiple=" + categoryIsMultiple +
					", mangaSubcategory=" + mangaSubcategory +
    				'}';
		}

		public int getCategoryIsMultiple() {
			return categoryIsMultiple;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public int getCategoryType() {
			return categoryType;
		}

		public ArrayList<SubcategoryBean.Subcategory> getMangaSubcategory() {
			return mangaSubcategory;
		}


		public void setCategoryIsMultiple(int categoryIsMultiple) {
			this.categoryIsMultiple = categoryIsMultiple;
		}

		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}
		public void setCategoryType(int categoryType) {
			this.categoryType = categoryType;
		}

		public void setMangaSubcategory(ArrayList<SubcategoryBean.Subcategory> mangaSubcategory) {
			this.mangaSubcategory = mangaSubcategory;
		}
		
    }

}
