/*
 * Handles a tap on a vendor 1 ad image. It counts the click under the ad id, reports it, and opens
 * the ad's route through PromoteRouter with the route URL and parameters. It then passes the same
 * URL to the controller's handleAdRoute, and every tap runs both route calls.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.analytics.AdEventTracker;

class RecommendAdClickListener implements View.OnClickListener {
		RecommendAdClickListener(final RecommendAdCallback owner, final GetAditemBean result) {
			this.owner = owner;
			this.result = result;
		}

		@Override
		public void onClick(View view) {
			AppLogger.warn("AdControl default onAdClicked=====");
			owner.outer.addAdControl(3, owner.frequencyControl, owner.vendor, owner.adId + "");
			AdEventTracker.reportReadingRecommendClick(owner.outer.activity, owner.adId + "", "左右模式-推荐未广告", owner.vendorName);
			PromoteRouter.openPromoteRouteSimple(owner.outer.activity,"" + owner.adId,result.getAdRouteUrl(),result.getAdRouteParams());
			owner.outer.mTopDownRecycler.handleAdRoute(result.getAdRouteUrl());
		}

		final RecommendAdCallback owner;
		final GetAditemBean result;
	}
