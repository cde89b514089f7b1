/*
 * Wraps a list of shelf activity entries, each a Serializable record of an activity's id, name,
 * end time, image and route fields. Both levels use plain getters and setters with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class BookGetShelfActivityBean implements Serializable{
	private static final long serialVersionUID = 766187754024304109L;
	
	/**
	 * Stays null until setShelfActivitys runs. The setter keeps the given list itself rather than
	 * a copy, so the caller's later changes to that list show through this bean.
	 */
	private List<ShelfActivity> shelfActivitys;

	public List<ShelfActivity> getShelfActivitys() {
		return shelfActivitys;
	}

	public void setShelfActivitys(List<ShelfActivity> shelfActivitys) {
		this.shelfActivitys = shelfActivitys;
	}
	
	/**
	 * This is a non-static inner class, so creating an entry needs an enclosing
	 * BookGetShelfActivityBean, and Java serialization of an entry also writes that enclosing
	 * object through its hidden reference.
	 */
	public class ShelfActivity implements Serializable{
		
		private static final long serialVersionUID = 8045035090362360268L;
		
		/**
		 * The end time stays a string, and nothing here parses or compares it.
		 */
		private String activityEndTime;
		private int activityId;
		private String activityName;
		private String imageUrl;
		private String routeParams;
		private String routeUrl;
		private String staId;
		
		public String getActivityEndTime() {
			return activityEndTime;
		}
		
		public int getActivityId() {
			return activityId;
		}
		
		public String getActivityName() {
			return activityName;
		}
		
		public String getImageUrl() {
			return imageUrl;
		}
		
		public String getRouteParams() {
			return routeParams;
		}
		
		public String getRouteUrl() {
			return routeUrl;
		}
		
		public String getStaId() {
			return staId;
		}
		
		public void setActivityEndTime(String activityEndTime) {
			this.activityEndTime = activityEndTime;
		}
		
		public void setActivityId(int activityId) {
			this.activityId = activityId;
		}
		
		public void setActivityName(String activityName) {
			this.activityName = activityName;
		}
		
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		
		public void setRouteParams(String routeParams) {
			this.routeParams = routeParams;
		}
		
		public void setRouteUrl(String routeUrl) {
			this.routeUrl = routeUrl;
		}
		
		public void setStaId(String staId) {
			this.staId = staId;
		}
		
		
		
	}
	
}
