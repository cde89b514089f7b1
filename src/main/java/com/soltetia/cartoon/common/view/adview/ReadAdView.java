/*
 * A reading-page ad view that requests its ads through the base class and builds one of six
 * layouts from the result. bindAds picks the layout from the first item's ad type (0 image with
 * text, 1 image only, 2 text only) and from whether there is one item or several. It inflates that
 * layout into this view and fills it. With one item the whole view opens the ad; with several, the
 * first two items each get their own click target. The last bound GetAdsBean is kept so onAdClick
 * can open the same destinations on request.
 */
package com.soltetia.cartoon.common.view.adview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetAdsBean;
import com.soltetia.cartoon.bean.SkipType3Bean;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

public class ReadAdView extends BaseAdView {

    /**
     * Used as clickMode values for onAdClick: TYPE_SINGLE opens the first item, and any other
     * value opens the second.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    private GetAdsBean adsBean;

    public ReadAdView(Context context) {
        super(context);
    }

    public ReadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // This class inflates its layouts itself in bindAds, once it knows the ad type and the
        // item count.
        return -1;
    }

    /**
     * Nothing to set up here, because the children are created per ad set in bindAds.
     */
    @Override
    protected void initView(Context context) {

    }

    /**
     * Expects ad_read_view1 to be inflated already, since the view ids are looked up under this
     * view. The click listener is set on the whole view by bindAds.
     */
    private void bindSingleTextImage(GetAdsBean.AdsItem adsItem) {
        if (adsItem == null) {
            return;
        }
        SimpleDraweeView iv_ad_head = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        TextView tv_ad_content = (TextView) findViewById(R.id.tv_ad_content);
        iv_ad_head.setImageURI(Uri.parse(adsItem.getImageUrl()));
        tv_ad_content.setText(StringUtils.toNonNullString(adsItem.getDescription()));
    }

    /**
     * Used with ad_read_view2. Only the first two items are shown, and each row gets its own click
     * listener. Extra items are ignored.
     */
    private void bindDoubleTextImage(ArrayList<GetAdsBean.AdsItem> arrayList) {
        if (StringUtils.isListEmpty(arrayList)) {
            return;
        }
        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layout1);
        SimpleDraweeView iv_ad_head1 = (SimpleDraweeView) findViewById(R.id.iv_ad_head1);
        TextView tv_ad_content1 = (TextView) findViewById(R.id.tv_ad_content1);
        RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.layout2);
        SimpleDraweeView iv_ad_head2 = (SimpleDraweeView) findViewById(R.id.iv_ad_head2);
        TextView tv_ad_content2 = (TextView) findViewById(R.id.tv_ad_content2);
        iv_ad_head1.setImageURI(Uri.parse(arrayList.get(0).getImageUrl()));
        tv_ad_content1.setText(StringUtils.toNonNullString(arrayList.get(0).getDescription()));
        OnClickListener firstAdClickListener = getSkipClickListener(arrayList.get(0).getSkipType(), arrayList.get(0).getSkipParam(), arrayList.get(0).getTitle());
        layout1.setOnClickListener(firstAdClickListener);
        if (arrayList.size() > 1) {
            iv_ad_head2.setImageURI(Uri.parse(arrayList.get(1).getImageUrl()));
            tv_ad_content2.setText(StringUtils.toNonNullString(arrayList.get(1).getDescription()));
            OnClickListener secondAdClickListener = getSkipClickListener(arrayList.get(1).getSkipType(), arrayList.get(1).getSkipParam(), arrayList.get(1).getTitle());
            layout2.setOnClickListener(secondAdClickListener);
        }
    }

    private void bindFullWidthImage(GetAdsBean.AdsItem adsItem) {
        if (adsItem == null) {
            return;
        }
        SimpleDraweeView iv_ad_head = (SimpleDraweeView) findViewById(R.id.iv_ad_head);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_ad_head.getLayoutParams();
        // The image spans the screen width minus the space_36 margin, and the height keeps a
        // 678:138 ratio with integer division. For example, w = 1044 gives h = 1044 * 138 / 678 =
        // 212, because the .49 is truncated.
        int w = ManhuarenApplication.getScreenWidth() - (int) getResources().getDimension(R.dimen.space_36);
        int h = w * 138 / 678;
        params.width = w;
        params.height = h;
        iv_ad_head.setLayoutParams(params);
        iv_ad_head.setImageURI(Uri.parse(adsItem.getImageUrl()));
    }

    private void bindTwoImageItems(ArrayList<GetAdsBean.AdsItem> adsItemArrayList) {
        if (StringUtils.isListEmpty(adsItemArrayList)) {
            return;
        }
        // Two images share the row after the space_63 gaps are taken out. If that dimension came
        // to 60 px on a 1080 px screen, w = (1080 - 60) / 2 = 510 and h = 510 * 138 / 312 = 225.
        int w = (ManhuarenApplication.getScreenWidth() - (int) getResources().getDimension(R.dimen.space_63)) / 2;
        int h = w * 138 / 312;

        SimpleDraweeView iv_ad_head1 = (SimpleDraweeView) findViewById(R.id.iv_ad_head1);
        SimpleDraweeView iv_ad_head2 = (SimpleDraweeView) findViewById(R.id.iv_ad_head2);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv_ad_head1.getLayoutParams();
        params1.width = w;
        params1.height = h;
        iv_ad_head1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) iv_ad_head2.getLayoutParams();
        params2.width = w;
        params2.height = h;
        iv_ad_head2.setLayoutParams(params2);

        // The listeners go on the images themselves rather than on the view, so each image opens
        // its own item.
        OnClickListener firstAdClickListener = getSkipClickListener(adsItemArrayList.get(0).getSkipType(), adsItemArrayList.get(0).getSkipParam(), adsItemArrayList.get(0).getTitle());
        iv_ad_head1.setOnClickListener(firstAdClickListener);
        iv_ad_head1.setImageURI(Uri.parse(adsItemArrayList.get(0).getImageUrl()));
        if (adsItemArrayList.size() > 1) {
            iv_ad_head2.setImageURI(Uri.parse(adsItemArrayList.get(1).getImageUrl()));
            OnClickListener secondAdClickListener = getSkipClickListener(adsItemArrayList.get(1).getSkipType(), adsItemArrayList.get(1).getSkipParam(), adsItemArrayList.get(1).getTitle());
            iv_ad_head2.setOnClickListener(secondAdClickListener);
        }
    }

    private void bindSingleText(GetAdsBean.AdsItem adsItem) {
        if (adsItem == null) {
            return;
        }
        TextView tv_ad_content = (TextView) findViewById(R.id.tv_ad_content);
        tv_ad_content.setText(StringUtils.toNonNullString(adsItem.getDescription()));
    }

    /**
     * Used with ad_read_view6. Each text line opens its own item, and only the first two items are
     * used.
     */
    private void bindTwoTextItems(ArrayList<GetAdsBean.AdsItem> adsItemArrayList) {
        if (StringUtils.isListEmpty(adsItemArrayList)) {
            return;
        }
        TextView tv_ad_content1 = (TextView) findViewById(R.id.tv_ad_content1);
        TextView tv_ad_content2 = (TextView) findViewById(R.id.tv_ad_content2);
        OnClickListener firstAdClickListener = getSkipClickListener(adsItemArrayList.get(0).getSkipType(), adsItemArrayList.get(0).getSkipParam(), adsItemArrayList.get(0).getTitle());
        tv_ad_content1.setOnClickListener(firstAdClickListener);
        tv_ad_content1.setText(StringUtils.toNonNullString(adsItemArrayList.get(0).getDescription()));
        if (adsItemArrayList.size() > 1) {
            tv_ad_content2.setText(StringUtils.toNonNullString(adsItemArrayList.get(1).getDescription()));
            OnClickListener secondAdClickListener = getSkipClickListener(adsItemArrayList.get(1).getSkipType(), adsItemArrayList.get(1).getSkipParam(), adsItemArrayList.get(1).getTitle());
            tv_ad_content2.setOnClickListener(secondAdClickListener);
        }
    }

    @Override
    protected void bindAds(GetAdsBean getAdsBean) {
        // The bean is stored even when it is null or empty, so onAdClick then does nothing. In
        // that case the existing children are not removed, so the previous ad stays on screen.
        this.adsBean = getAdsBean;
        if (getAdsBean != null && !StringUtils.isListEmpty(getAdsBean.getAdsItems())) {
            removeAllViews();
            // Only the first item's type selects the layout, so items with mixed types are all
            // drawn as that type.
            int type = getAdsBean.getAdsItems().get(0).getAdType();
            if (type == 0) {
                if (getAdsBean.getAdsItems().size() == 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view1, this);
                    bindSingleTextImage(getAdsBean.getAdsItems().get(0));
                    OnClickListener onClickListener = getSkipClickListener(getAdsBean.getAdsItems().get(0).getSkipType(), getAdsBean.getAdsItems().get(0).getSkipParam(), getAdsBean.getAdsItems().get(0).getTitle());
                    // With a single item the whole view is clickable, rather than each child
                    // getting its own listener.
                    setOnClickListener(onClickListener);
                } else if (getAdsBean.getAdsItems().size() > 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view2, this);
                    bindDoubleTextImage(getAdsBean.getAdsItems());
                }
            } else if (type == 1) {
                if (getAdsBean.getAdsItems().size() == 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view3, this);
                    bindFullWidthImage(getAdsBean.getAdsItems().get(0));
                    OnClickListener onClickListener = getSkipClickListener(getAdsBean.getAdsItems().get(0).getSkipType(), getAdsBean.getAdsItems().get(0).getSkipParam(), getAdsBean.getAdsItems().get(0).getTitle());
                    setOnClickListener(onClickListener);
                } else if (getAdsBean.getAdsItems().size() > 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view4, this);
                    bindTwoImageItems(getAdsBean.getAdsItems());
                }
            } else if (type == 2) {
                if (getAdsBean.getAdsItems().size() == 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view5, this);
                    bindSingleText(getAdsBean.getAdsItems().get(0));
                    OnClickListener onClickListener = getSkipClickListener(getAdsBean.getAdsItems().get(0).getSkipType(), getAdsBean.getAdsItems().get(0).getSkipParam(), getAdsBean.getAdsItems().get(0).getTitle());
                    setOnClickListener(onClickListener);
                } else if (getAdsBean.getAdsItems().size() > 1) {
                    LayoutInflater.from(getContext()).inflate(R.layout.ad_read_view6, this);
                    bindTwoTextItems(getAdsBean.getAdsItems());
                }
            }
        }
    }

    public void loadAds(int mangaId, boolean isNetWork) {
        // Asks the base class for ads at the reading position for the given manga.
        super.requestAds(BaseAdView.POSITION_READ, mangaId, isNetWork);
    }

    /**
     * Opens an ad without a tap on the view. It uses the data from the last bindAds call and needs
     * the item's skip param to be set. With one item clickMode is ignored; with several, clickMode
     * picks the first or second item as TYPE_SINGLE describes.
     */
    public void onAdClick(int clickMode) {
        if (adsBean != null && !StringUtils.isListEmpty(adsBean.getAdsItems())) {
            if (adsBean.getAdsItems().size() == 1) {
                SkipType3Bean skipType3Bean = adsBean.getAdsItems().get(0).getSkipParam();
                PromoteRouter.openBannerSkip(getContext(), adsBean.getAdsItems().get(0).getSkipType(), skipType3Bean.getUrl(), skipType3Bean.getId(), adsBean.getAdsItems().get(0).getTitle());
            } else if (adsBean.getAdsItems().size() > 1) {
                int index;
                if (clickMode == TYPE_SINGLE) {
                    index = 0;
                } else {
                    index = 1;
                }
                SkipType3Bean skipType3Bean = adsBean.getAdsItems().get(index).getSkipParam();
                PromoteRouter.openBannerSkip(getContext(), adsBean.getAdsItems().get(index).getSkipType(), skipType3Bean.getUrl(), skipType3Bean.getId(), adsBean.getAdsItems().get(index).getTitle());
            }
        }
    }

}
