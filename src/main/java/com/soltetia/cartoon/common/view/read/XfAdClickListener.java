/*
 * Handles a tap on an XF material. Every tap counts the click and passes it to
 * XFConsumeUtil.handleAdClick and AdEventTracker. XFConsumeUtil.reportClick runs only on the first
 * tap, because the material's click flag is set afterwards and stays on that material object.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;

import com.soltetia.cartoon.module.xfad.MaterialBean;
import com.soltetia.cartoon.module.xfad.XFConsumeUtil;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.common.view.read.LastRecommendPageViewHolder.XfAdCallback;

class XfAdClickListener implements View.OnClickListener {
		XfAdClickListener(final XfAdCallback owner, final MaterialBean materialBean) {
			this.owner = owner;
			this.materialBean = materialBean;
		}

		@Override
		public void onClick(View view) {
			owner.outer.addAdControl(3, owner.controlBean, owner.vendor, owner.vendorPid);
			if (!materialBean.isClickFlag()) {
				XFConsumeUtil.reportClick(materialBean);
			}
			materialBean.setClickFlag(true);
			XFConsumeUtil.handleAdClick(owner.outer.activity, owner.vendorPid, materialBean);
			AdEventTracker.reportReadingRecommendClick(owner.outer.activity, owner.vendorPid, "上下模式-推荐未广告", owner.vendorName);
		}

		final XfAdCallback owner;
		final MaterialBean materialBean;
	}
