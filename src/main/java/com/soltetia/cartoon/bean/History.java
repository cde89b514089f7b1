/*
 * Holds one comic's reading-history record as a Serializable object, pairing the last-read time
 * with details of the comic's latest chapter. It is the element type of the history list carried
 * by HistorySyncBean.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class History implements Serializable
{

	/**
	 * Fixed version id keeps serialized history readable across builds; changing it breaks
	 * deserialization of stored instances.
	 */
	private static final long serialVersionUID = -442163567089088282L;

	/**
	 * The int fields default to 0 and the String fields to null when not supplied.
	 */
	private int mct;
	private String mctr;// String 模块路由
	private String mcv;// String 漫画最新话名称
	private int mid;
	private int min;
	private int mis;// Int 是否最新话，1：最新，0：不是最新
	/**
	 * Both timestamp strings use the fixed 14-digit yyyyMMddHHmmss layout, so String.compareTo
	 * puts them in time order without parsing; a value of any other length would break that
	 * ordering.
	 */
	private String mlut;// String 最后更新时间 yyyyMMddHHmmss
	private String mmlut;// String 最后阅读时间 yyyyMMddHHmmss
	/**
	 * May be null when the source leaves it out, so display code needs a fallback.
	 */
	private String mna;// String 漫画名称，在某些应用场景不需要返回该数据，故不是每次能获得该字段的值
	private String mrhs;// String 最新话相对路径
	private int mrhsap;
	private String mrhsi;// String 最新话缩略图
	private int mrhsp;
	private String mrhst;// String 最新话标题
	private String msn;// String 最新话名称
	private String mst;// String 最新话时间

	public int getMct()
	{
		return mct;
	}

	public String getMctr()
	{
		return mctr;
	}

	public String getMcv()
	{
		return mcv;
	}

	public int getMid()
	{
		return mid;
	}

	public int getMin()
	{
		return min;
	}

	public int getMis()
	{
		return mis;
	}

	public String getMlut()
	{
		return mlut;
	}

	public String getMmlut()
	{
		return mmlut;
	}

	public String getMna()
	{
		return mna;
	}

	public String getMrhs()
	{
		return mrhs;
	}

	public int getMrhsap()
	{
		return mrhsap;
	}

	public String getMrhsi()
	{
		return mrhsi;
	}

	public int getMrhsp()
	{
		return mrhsp;
	}

	public String getMrhst()
	{
		return mrhst;
	}

	public String getMsn()
	{
		return msn;
	}

	public String getMst()
	{
		return mst;
	}

	public void setMct(int mct)
	{
		this.mct = mct;
	}

	public void setMctr(String mctr)
	{
		this.mctr = mctr;
	}

	public void setMcv(String mcv)
	{
		this.mcv = mcv;
	}

	public void setMid(int mid)
	{
		this.mid = mid;
	}

	public void setMin(int min)
	{
		this.min = min;
	}

	public void setMis(int mis)
	{
		this.mis = mis;
	}

	public void setMlut(String mlut)
	{
		this.mlut = mlut;
	}

	public void setMmlut(String mmlut)
	{
		this.mmlut = mmlut;
	}

	public void setMna(String mna)
	{
		this.mna = mna;
	}

	public void setMrhs(String mrhs)
	{
		this.mrhs = mrhs;
	}

	public void setMrhsap(int mrhsap)
	{
		this.mrhsap = mrhsap;
	}

	public void setMrhsi(String mrhsi)
	{
		this.mrhsi = mrhsi;
	}

	public void setMrhsp(int mrhsp)
	{
		this.mrhsp = mrhsp;
	}

	public void setMrhst(String mrhst)
	{
		this.mrhst = mrhst;
	}

	public void setMsn(String msn)
	{
		this.msn = msn;
	}

	public void setMst(String mst)
	{
		this.mst = mst;
	}

}
