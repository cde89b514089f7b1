/*
 * Abstract base for ad loaders. A subclass supplies destroy and six loaders, one per position.
 * loadByPosition stores the bean and, for native ads only, hands the bean and listener to the
 * loader matching the bean's position.
 */
package com.melsavex.ad.comm;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdLoader {

	protected Activity activity;
	protected Context context;
	protected AdType adType;
	public CommonAdBean adBean;

	public BaseAdLoader(Activity activity, AdType adType) {
		super();
		this.activity = activity;
		// An Activity is a Context, so both fields point to the same object here.
		this.context = activity;
		this.adType = adType;

	}

	/**
	 * This constructor leaves activity null, so subclass code built this way can use only context.
	 */
	public BaseAdLoader(Context ctx, AdType adType) {
		super();
		this.context = ctx;
		this.adType = adType;
	}

	public abstract void destroy();

	public void loadByPosition(CommonAdBean adBean, AdListener listener) {
		// The bean is stored before the type check, so it is kept even when no load starts.
		this.adBean = adBean;
		if (adType == AdType.TYPE_NATIVE) {
			// Positions outside 1 to 6, such as 0 or 7, match no branch, so nothing loads and the
			// listener is never called.
			int position = adBean.getPosition();

			if (position == 1) {
				loadPosition1(adBean, listener);

			} else if (position == 2) {
				loadPosition2(adBean, listener);

			} else if (position == 3) {
				loadPosition3(adBean, listener);

			} else if (position == 4) {
				loadPosition4(adBean, listener);

			} else if (position == 5) {
				loadPosition5(adBean, listener);

			} else if (position == 6) {
				loadPosition6(adBean, listener);

			}

		}
	}

	protected abstract void loadPosition1(CommonAdBean adBean,
			AdListener listener);

	protected abstract void loadPosition2(CommonAdBean adBean,
			AdListener listener);

	protected abstract void loadPosition3(CommonAdBean adBean,
			AdListener listener);

	protected abstract void loadPosition4(CommonAdBean adBean,
			AdListener listener);

	protected abstract void loadPosition5(CommonAdBean adBean,
			AdListener listener);

	protected abstract void loadPosition6(CommonAdBean adBean,
			AdListener listener);

}
