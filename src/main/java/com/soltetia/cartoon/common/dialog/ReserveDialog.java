/*
 * Shows a full-screen reservation prompt for an activity, with title and count text built from
 * server templates, two images, a close icon and a reserve button. bindData fills the views and
 * stores the bean as the reserve button's tag. The shared click logic reads that tag back to route
 * to the activity target. The close icon and the reserve button each get their own listener
 * instance, and both dispatch by view id.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetActivityInfoBean;
import com.soltetia.cartoon.common.utils.IntentUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * 点击预约弹框
 */
public class ReserveDialog extends BaseDialog {

    private TextView    reserveButton;
    private TextView         titleText, countText;

    private ImageView                   closeButton;
    private LinearLayout                centerLayout;
    private SimpleDraweeView advertisingImage, signatureImage;

    public ReserveDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(createClickListener());
        reserveButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initView() {
        centerLayout = (LinearLayout) findViewById(R.id.ll_center_layout);
        titleText = (TextView) findViewById(R.id.tv_title);
        signatureImage = (SimpleDraweeView) findViewById(R.id.iv_signature);
        countText = (TextView) findViewById(R.id.tv_count);
        reserveButton = (TextView) findViewById(R.id.tv_reserve_btn);
        advertisingImage = (SimpleDraweeView) findViewById(R.id.iv_advertising);
        closeButton = (ImageView) findViewById(R.id.iv_close);

        // Sets the window to full screen width and height; errors are ignored and the default size
        // stays.
        try {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = ManhuarenApplication.getScreenWidth();
            params.height = ManhuarenApplication.getScreenHeight();
            this.getWindow().setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(GetActivityInfoBean bean) {
        if (bean == null) {
            return;
        }

        //设置标题文字显示
        if (!StringUtils.isBlank(bean.getPopTitle())) {
            // The @issuedPrizes and @alreadyBooked placeholders become colored values, and CRLF
            // pairs become <br />. So "@alreadyBooked booked" with 120 turns into <font
            // color='#ff8ba9'>120</font> booked before Html.fromHtml parses it. A blank title
            // leaves the earlier text in place.
            String title = bean.getPopTitle().replace("@issuedPrizes", "<font color='#ff8ba9'>" + bean.getIssuedPrizes() + "</font>")
                    .replace("@alreadyBooked", "<font color='#ff8ba9'>" + bean.getAlreadyBooked() + "</font>").replace("\r\n", "<br />");
            titleText.setText(Html.fromHtml(title));
        }

        //设置内容文字显示
        if (!StringUtils.isBlank(bean.getPopContent())) {
            // The content gets the same substitution, but the booked count is wrapped in two <big>
            // tags and the prize count carries a size attribute. Only \r\n is converted; a lone \n
            // stays whitespace, and a blank content leaves the earlier text.
            String content = bean.getPopContent().replace("@issuedPrizes", "<font color='#ff8ba9' size='44'>" + bean.getIssuedPrizes() + "</font>")
                    .replace("@alreadyBooked", "<big><big><font color='#ff8ba9'>" + bean.getAlreadyBooked() + "</font></big></big>")
                    .replace("\r\n", "<br />");
            countText.setText(Html.fromHtml(content));
        }

        //设置图片显示
        advertisingImage.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getActivityBg())));
        // Null image addresses go through toNonNullString before Uri.parse.
        signatureImage.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getActivityImg())));

        //缓存数据
        reserveButton.setTag(bean);
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.iv_close) {
                    dismiss();
                } else if (v.getId() == R.id.tv_reserve_btn) {

                    // Without a bound bean the tap is ignored and the dialog stays open.
                    if (v.getTag() == null) {
                        return;
                    }

                    GetActivityInfoBean bean = (GetActivityInfoBean) v.getTag();
                    // A blank route URL skips routing, but the dialog is still dismissed afterward
                    // in both cases.
                    if (!StringUtils.isBlank(bean.getActivityRouteUrl())) {
                        IntentUtils.route(mContext, bean.getActivityRouteUrl(), bean.getActivityRouteParams());
                    }

                    dismiss();
                }
            }
        };
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_reserve;
    }
}
