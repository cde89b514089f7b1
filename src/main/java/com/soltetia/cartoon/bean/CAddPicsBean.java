/*
 * Records one picked picture by Uri and file path, along with add and delete flags that start as
 * true and false. The Uri is also kept as a string so it can be rebuilt after Java serialization.
 */
package com.soltetia.cartoon.bean;

import android.net.Uri;

import java.io.Serializable;

public class CAddPicsBean implements Serializable{

	private static final long serialVersionUID = -6800863388155321864L;

	/**
	 * Marked transient, so Java serialization drops it; bitmapUriString carries its value instead.
	 */
	private transient Uri bitmapUri;		// 选择图片的Uri
	private String bitmapUriString;
	private String bitmapPath;	// 选择图片的路径path

	private boolean isAddPic = true;
	private boolean isDelPic = false;

	public String getBitmapPath() {
		return bitmapPath;
	}

	public Uri getBitmapUri() {
		// Rebuilds the Uri from the saved string when it is needed after deserialization, and
		// returns null if no Uri was ever set.
		if (bitmapUri == null && bitmapUriString != null) {
			bitmapUri = Uri.parse(bitmapUriString);
		}
		return bitmapUri;
	}

	public boolean isAddPic() {
		return isAddPic;
	}

	public boolean isDelPic() {
		return isDelPic;
	}

	public void setBitmapPath(String bitmapPath) {
		this.bitmapPath = bitmapPath;
	}

	public void setBitmapUri(Uri bitmapUri) {
		this.bitmapUri = bitmapUri;
		this.bitmapUriString = bitmapUri == null ? null : bitmapUri.toString();
	}

	public void setIsAddPic(boolean isAddPic) {
		this.isAddPic = isAddPic;
	}

	public void setIsDelPic(boolean isDelPic) {
		this.isDelPic = isDelPic;
	}


}
