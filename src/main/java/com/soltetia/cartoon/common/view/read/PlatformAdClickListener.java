/*
 * Counts a click on a platform web ad under the same frequency key as its display, and sends the
 * click to AdEventTracker only when the entry's ad type is 1.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.common.view.AdWebView;
import com.soltetia.cartoon.analytics.AdEventTracker;

class PlatformAdClickListener implements AdWebView.AdWebViewClickListener {
			PlatformAdClickListener(final PlatformAdCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onClick() {
				owner.outer.addAdControl(3, owner.recContBean, owner.vendor, owner.vendorPid);
				if(owner.adType == 1) {
					AdEventTracker.reportReadingRecommendClick(owner.outer.activity,owner.vendorPid, "左右模式-推荐未广告", owner.vendorName);
				}
			}

			final PlatformAdCallback owner;
		}
