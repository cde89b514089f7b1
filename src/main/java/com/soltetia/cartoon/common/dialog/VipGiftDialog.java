/*
 * Shows a VIP prompt with two choice buttons and a close icon. It reports CHOICE_YEAR or
 * CHOICE_GIFT through GiftDialogCallback, or dismiss when it closes without a choice. The static
 * show helper builds, wires and shows the dialog in one call. A confirmed flag shared with the
 * dismiss listener keeps a choice from also being reported as a dismissal. The setters for title,
 * content, year label and gift button act on views found in initView, so they must be called after
 * it.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class VipGiftDialog extends BaseDialog {

    private TextView yearButton;
    private TextView giftButton;
    private TextView titleText;
    private TextView contentText;
    private GiftDialogCallback callback;
    /**
     * Records that a choice was reported; the dismiss listener reads it to skip
     * callback.dismiss().
     */
    boolean confirmed = false;
    /**
     * These values are passed to onChoiceSelected: 1 for the year button and 2 for the gift
     * button.
     */
    private static final int CHOICE_YEAR = 1;
    private static final int CHOICE_GIFT = 2;

    public VipGiftDialog(Context context) {
        super(context, R.style.dialog_animation_vip_gift_style);
    }

    public static void show(Context context, GiftDialogCallback callback) {
        VipGiftDialog dialog = new VipGiftDialog(context);
        dialog.setCallback(callback);
        dialog.show();
    }

    @Override
    protected void initListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null&&!confirmed) {
                    callback.dismiss();
                }
            }
        });
        yearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss() because dismissing fires the listener that
                // reads it.
                if (callback != null) {
                    confirmed = true;
                    callback.onChoiceSelected(CHOICE_YEAR);
                }
                dismiss();
            }
        });
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ordering as the year button: flag first, then the choice, then dismiss.
                if (callback != null) {
                    confirmed = true;
                    callback.onChoiceSelected(CHOICE_GIFT);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        yearButton = (TextView) findViewById(R.id.tv_year_confirm);
        giftButton = (TextView) findViewById(R.id.tv_gift_confirm);
        // Gives the year button its default fill with a 26dp corner radius; setGiftButtonVisible
        // later repaints it in another colour.
        DrawableUtils.setFillRoundBackground(yearButton,
                ManhuarenApplication.getInstance().getResources().getColor(R.color.color_secondary),
                ScreenUtils.dpToPx(26));
        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);

        // Closing from the icon leaves confirmed false, so the callback receives dismiss().
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallback(GiftDialogCallback c) {
        this.callback = c;
    }

    public void setYearText(String txt) {
        yearButton.setText(StringUtils.toNonNullString(txt));
    }

    public void setContent(String content){
        // Blank content hides the text view. Non-blank content sets the text but does not change
        // visibility.
        if (StringUtils.isBlank(content)){
            contentText.setVisibility(View.GONE);
        }else {
            contentText.setText(content);
        }
    }

    /**
     * Toggles the gift button and, whatever the flag, refills the year button with color_title_bg
     * at the same 26dp radius.
     */
    public void setGiftButtonVisible(boolean isVisi) {
        giftButton.setVisibility(isVisi?View.VISIBLE:View.GONE);
        DrawableUtils.setFillRoundBackground(yearButton,
                ManhuarenApplication.getInstance().getResources().getColor(R.color.color_title_bg),
                ScreenUtils.dpToPx(26));
    }

    public void setTitleText(String title) {
        if (StringUtils.isBlank(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_my_vip_gift;
    }

    public interface GiftDialogCallback {
        void onChoiceSelected(int choice);
        void dismiss();
    }
}
