/*
 * Shows a pop-up for making up missed sign-in days: a three-column grid of days, the remaining
 * make-up card count, the coin price per card, and a confirm button whose label is recomputed
 * after each tap. bindSignInfo feeds the grid and counters from a PatchSignInfoBean and must run
 * after initView has built the adapter and views. Tapping confirm hands the adapter's selected
 * dates to the SignActionListener; the dialog does not dismiss itself there.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.PatchSignAdapter;
import com.soltetia.cartoon.adapter.WelfareCenterAdapter;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.bean.sign.PatchSignInfoBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class PatchSignDialog extends BaseDialog {

    private TextView cardCountText;
    private TextView amountText;
    private TextView confirmButton;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    private PatchSignInfoBean signInfo;
    private WelfareCenterAdapter.SignActionListener signListener;
    private PatchSignAdapter adapter;

    public PatchSignDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Picks the confirm label in priority order: all days signed, nothing selected, cards
     * available, then coins only. Cards are spent first and each further day costs
     * getPatchSignAmount coins. For example, 2 cards, 5 selected days and 10 coins per day gives
     * (5-2)*10 = 30, so the label offers 2 cards plus 30 coins. With 0 cards and 3 days it offers
     * 3*10 = 30 coins.
     */
    private void refreshConfirmText() {
        // An empty day list also lands here, since 0 signed equals 0 items, so it shows the
        // all-signed label.
        if (adapter.getSignedDates().size() == adapter.getItemCount()){
            confirmButton.setText("已全部签到");
        } else if (StringUtils.isListEmpty(adapter.getSelectedDates())) {
            confirmButton.setText("请选择日期");
        } else if (signInfo.getPatchSignCard() > 0) {
            // There are enough cards to cover every selected day, so no coins are charged.
            if (signInfo.getPatchSignCard()>=adapter.getSelectedDates().size()){
                confirmButton.setText(String.format("使用%d张补签卡",adapter.getSelectedDates().size()));
            }else {
                int count=(adapter.getSelectedDates().size()-signInfo.getPatchSignCard())*signInfo.getPatchSignAmount();
                confirmButton.setText("使用"+signInfo.getPatchSignCard() + "张补签卡+" + count + "币补签");
            }
        }else {
            confirmButton.setText(String.format("使用%d币补签",signInfo.getPatchSignAmount()*adapter.getSelectedDates().size()));
        }
    }

    @Override
    protected void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Selection is tracked inside the adapter; this listener only refreshes the label after
        // each tap.
        adapter.setOnItemClickListener(new PatchSignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PatchSignInfoBean.SignDaysBean item, int position) {
                refreshConfirmText();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent when no date is selected or no listener is set.
                if (signListener!=null&&!StringUtils.isListEmpty(adapter.getSelectedDates())) {
                    signListener.patchSign(adapter.getSelectedDates());
                }
            }
        });
    }

    @Override
    protected void initView() {
        initWindow();

        cardCountText = (TextView) findViewById(R.id.tv_patch_sign_card);
        amountText = (TextView) findViewById(R.id.tv_patch_sign_amount);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // Three equal columns, with every cell spanning one column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PatchSignAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initWindow() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();// 获取屏幕宽度用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog width is the screen width minus 50dp, which leaves a margin on both sides
        // when centred.
        lp.width = d.getWidth() - ScreenUtils.dpToPxInt(50);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setSignInfo(PatchSignInfoBean patchSignInfoBean) {
        bindSignInfo(patchSignInfoBean);
    }

    /**
     * This also assigns signInfo, which refreshConfirmText reads, so it must run before any tap
     * refreshes the label.
     */
    public void bindSignInfo(PatchSignInfoBean patchSignInfoBean) {
        this.signInfo = patchSignInfoBean;
        adapter.notifyData(patchSignInfoBean.getSignDays());
        cardCountText.setText(StringUtils.formatString(mContext,"剩余补签卡：%s张",signInfo.getPatchSignCard()+""));
        amountText.setText(String.format("1张补签卡=%d币",signInfo.getPatchSignAmount()));
        refreshConfirmText();
    }

    public void setSignListener(WelfareCenterAdapter.SignActionListener listener) {
        this.signListener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_patch_sign;
    }

}
