/*
 * Serializable sync payload that carries a list of History entries and a list of RemoveHistory
 * entries, plus scalar values passed through unchanged by plain accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistorySyncBean implements Serializable
{

	private static final long serialVersionUID = -3042887683916329118L;
	
	private String mhvs;
	private int mia;
	/**
	 * Both lists start null rather than empty, so iterating them without a null check throws
	 * NullPointerException.
	 */
	private ArrayList<History> mlt;
	private ArrayList<RemoveHistory> mrrhs;
	private int mui;
	private int mut;

	public String getMhvs()
	{
		return mhvs;
	}

	public int getMia()
	{
		return mia;
	}

	public ArrayList<History> getMlt()
	{
		return mlt;
	}

	public ArrayList<RemoveHistory> getMrrhs()
	{
		return mrrhs;
	}

	public int getMui()
	{
		return mui;
	}

	public int getMut()
	{
		return mut;
	}

	public void setMhvs(String mhvs)
	{
		this.mhvs = mhvs;
	}

	public void setMia(int mia)
	{
		this.mia = mia;
	}

	public void setMlt(ArrayList<History> mlt)
	{
		this.mlt = mlt;
	}

	public void setMrrhs(ArrayList<RemoveHistory> mrrhs)
	{
		this.mrrhs = mrrhs;
	}

	public void setMui(int mui)
	{
		this.mui = mui;
	}

	public void setMut(int mut)
	{
		this.mut = mut;
	}

	/**
	 * As a non-static inner class, each instance keeps a reference to its enclosing
	 * HistorySyncBean. It must be created through an outer instance (outer.new RemoveHistory()),
	 * and serializing it also serializes that outer object.
	 */
	public class RemoveHistory implements Serializable
	{
		private int mid;
		private String mlut;

		public int getMid()
		{
			return mid;
		}

		public String getMlut()
		{
			return mlut;
		}

		public void setMid(int mid)
		{
			this.mid = mid;
		}

		public void setMlut(String mlut)
		{
			this.mlut = mlut;
		}

	}

}
