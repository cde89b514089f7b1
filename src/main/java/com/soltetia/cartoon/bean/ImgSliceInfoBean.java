/*
 * Serializable holder for a list of int arrays and an int, with a toString for logs.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * split图切割参数封装类
 */
public class ImgSliceInfoBean implements Serializable {
	private static final long		serialVersionUID	= -6805349990704757785L;

	private ArrayList<int[]>		ci;						// 二维数组
	private int						t;											// 图片split_type

	public ArrayList<int[]> getCi() {
		return ci;
	}

	public int getT() {
		return t;
	}

	public void setCi(ArrayList<int[]> ci) {
		this.ci = ci;
	}

	public void setT(int t) {
		this.t = t;
	}

	@Override
	public String toString() {
		// Prints t before ci in a single line.
		return "ImgSliceInfoBean [t=" + t + ", ci=" + ci + "]";
	}

}
