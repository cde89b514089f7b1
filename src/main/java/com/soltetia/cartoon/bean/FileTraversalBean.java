/*
 * Carries a file name and a list of strings between Android components as a Parcelable.
 * writeToParcel writes the name and then the list, and CREATOR reads them back in that same order
 * to rebuild the bean.
 */
package com.soltetia.cartoon.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件遍历信息（文件名及其内容列表）
 */
@SuppressLint("ParcelCreator")
public class FileTraversalBean implements Parcelable {
	public String filename;
	public List<String> filecontent;

	/**
	 * A new bean starts with an empty list rather than null, but createFromParcel replaces that
	 * list with whatever the parcel holds.
	 */
	public FileTraversalBean() {
		filecontent = new ArrayList<String>();
	}

	public static final Parcelable.Creator<FileTraversalBean> CREATOR = new Parcelable.Creator<FileTraversalBean>() {
		@SuppressWarnings("unchecked")
		public FileTraversalBean createFromParcel(Parcel source) {
			FileTraversalBean fileTraversal = new FileTraversalBean();
			// Reads must follow writeToParcel's order exactly. Swapping these two lines would read
			// the list data as the name and corrupt the result.
			fileTraversal.filename = source.readString();
			fileTraversal.filecontent = source.readArrayList(FileTraversalBean.class.getClassLoader());
			return fileTraversal;
		}

		public FileTraversalBean[] newArray(int size) {
			return null;
		}
	};

	/**
	 * Returning 0 declares that the parcel carries no special objects such as file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(filename);
		dest.writeList(filecontent);
	}
}
