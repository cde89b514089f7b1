/*
 * Holds a list of int arrays and an int type for serialization, with a toString that prints type
 * before coordinateInfo.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * split图切割参数封装类
 */
public class MHRImgSliceInfoBean implements Serializable {
	/**
	 * Same value as ImgSliceInfoBean's id; Java serialization also matches the class name, so the
	 * two classes do not read each other's streams.
	 */
	private static final long		serialVersionUID	= -6805349990704757785L;

	private ArrayList<int[]>		coordinateInfo;						// 二维数组
	private int						type;											// 图片split_type

	public ArrayList<int[]> getCoordinateInfo() {
		return coordinateInfo;
	}

	public int getType() {
		return type;
	}

	public void setCoordinateInfo(ArrayList<int[]> coordinateInfo) {
		this.coordinateInfo = coordinateInfo;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "MHRImgSliceInfoBean{" +
				"type=" + type +
				", coordinateInfo=" + coordinateInfo +
				'}';
	}
}
