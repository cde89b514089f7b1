/*
 * Bottom-anchored dialog for tipping a manga with props. Props from setData are split into a
 * horizontal list and one fixed default slot; the user picks a prop and a count, and the action
 * button either sends the tip or asks for a recharge. The selection lives in selectedProp,
 * selectedCount and isRechargeMode. Every change of prop or count goes through
 * updateRechargeButton, which works out the button label and mode from the balance texts. Presses
 * reach the RewardListener as onReward or onRecharge, and a one-time notice, tracked by a stored
 * preference flag, comes before the first tip.
 */
package com.soltetia.cartoon.common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.RewardPropAdapter;
import com.soltetia.cartoon.adapter.RewardUnitsAdapter;
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.reward.RewardSettingsBean;
import com.soltetia.cartoon.bean.reward.RewardSettingsPropsDtos;
import com.soltetia.cartoon.common.utils.HighlightTextUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏（主对话框）
 */
public class RewardMainDialog extends BaseDialog {
    private RelativeLayout contentLayout;
    private TextView titleView;
    private TextView rankingView;
    private TextView weekTotalView;
    private TextView diffView;
    private TextView propNameView;
    private TextView propCountView;
    private TextView coinBalanceView;
    private TextView giftBalanceView;
    private TextView rechargeSelectView;
    private SimpleDraweeView propImageView;
    private RelativeLayout propImageLayout;
    private ConstraintLayout propLayout;
    private TextView rechargeButton;
    private RecyclerView propRecycler;
    private RecyclerView unitsRecycler;
    /**
     * Width of the fixed default-prop slot: a quarter of the screen width after 79 dp of margins.
     */
    private int itemWidth;
    private RewardPropAdapter propAdapter;
    private RewardUnitsAdapter unitsAdapter;
    /**
     * The last prop from setData, shown in the fixed slot instead of in the list.
     */
    private RewardSettingsPropsDtos defaultProp;
    private List<RewardSettingsPropsDtos> propList = new ArrayList<>();
    /**
     * Stays null until setData or a click picks a prop; the units picker and the button logic are
     * skipped while it is null.
     */
    private RewardSettingsPropsDtos selectedProp;
    private RewardListener rewardListener;
    /**
     * True when the button reads 充值, so a press asks for a recharge instead of sending a tip.
     */
    private boolean isRechargeMode = false;
    /**
     * Kept as decimal text and parsed each time it is used; it is reset to "1" whenever the prop
     * changes.
     */
    private String selectedCount = "1";
    private Activity activity;

    /**
     * An Activity is required because the tip and notice SimpleDialogs are built from it.
     */
    public RewardMainDialog(Activity context) {
        super(context, R.style.dialogStyle);
        activity = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each call returns a new listener, but all of them share this dialog's fields and branch on
     * the clicked view's id.
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.tv_recharge_select) {
                    // Does nothing until a prop is selected, because the units come from
                    // selectedProp.
                    if (selectedProp != null)
                        showUnitsList();
                } else if (viewId == R.id.tv_recharge) {
                    if (isRechargeMode) {
                        if (rewardListener != null) {
                            rewardListener.onRecharge();
                        }
                    } else {
                        // rewardType 1 props are checked against the gift balance at press time.
                        // For example, price 10 and count "5" need 50, so a gift balance of 30
                        // shows reward_tip1 and sends nothing.
                        if (selectedProp != null && isCoinType(selectedProp)) {
                            // Integer.parseInt throws on text that is not an integer, so
                            // setGiftCoinBalance must be given plain digits.
                            int giftBalance = Integer.parseInt(giftBalanceView.getText().toString());
                            int requiredAmount = selectedProp.getRewardPrice() * Integer.parseInt(selectedCount);
                            if (giftBalance <= 0 || requiredAmount > giftBalance) {
                                showTip(activity.getResources().getString(R.string.reward_tip1));
                                return;
                            }
                        }
                        if (selectedProp != null && rewardListener != null) {
                            // Once the flag is set, the tip goes straight to the listener.
                            if (PreferenceFacade.getBoolean("first_reward")) {
                                rewardListener.onReward(selectedProp.getRewardSettingsNo(), selectedProp.getPropsNo(), selectedCount);
                            } else {
                                // The flag is stored before the notice is confirmed. Later presses
                                // therefore skip the notice whether or not this one was confirmed.
                                PreferenceFacade.putBoolean("first_reward", true);
                                SimpleDialog dialog = new SimpleDialog(activity);
                                dialog.setContentText(activity.getResources().getString(R.string.reward_tip3));
                                dialog.setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Reads selectedProp and selectedCount when the notice is
                                        // confirmed, not when it was opened.
                                        rewardListener.onReward(selectedProp.getRewardSettingsNo(), selectedProp.getPropsNo(), selectedCount);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                } else if (viewId == R.id.iv_image4) {
                    // Choosing the fixed slot passes -1 to clear the list's highlight and resets
                    // the count to one.
                    selectedProp = defaultProp;
                    propImageLayout.setBackgroundResource(R.mipmap.bg_reward_dj_ok);
                    propAdapter.setSelectPosition(-1);
                    propNameView.setTextColor(getContext().getResources().getColor(R.color.YellowTextColor));
                    selectedCount = "1";
                    rechargeSelectView.setText("送1个");
                    updateRechargeButton();
                } else if (viewId == R.id.rl_content) {
                    // A tap on the content area outside the picker closes an open units list.
                    if (unitsRecycler.getVisibility() == View.VISIBLE) {
                        unitsRecycler.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Works out the button mode for the current prop and count. For a type-other-than-1 prop,
     * price 20 and count "3" need 60, so a coin balance of 50 gives 充值 and recharge mode, while 60
     * or more gives 打赏.
     */
    private void updateRechargeButton() {
        if (selectedProp == null) {
            return;
        }
        // This is parsed even for type-1 props, so the coin balance text must be an integer
        // whenever a prop is selected.
        int coinBalance = Integer.parseInt(coinBalanceView.getText().toString());
        int requiredAmount = selectedProp.getRewardPrice() * Integer.parseInt(selectedCount);
        // Type-1 props never switch to recharge mode here; their gift balance is checked only when
        // the button is pressed.
        if (isCoinType(selectedProp)) {
            rechargeButton.setText("打赏");
            isRechargeMode = false;
        } else {
            if (coinBalance > 0 && requiredAmount <= coinBalance) {
                rechargeButton.setText("打赏");
                isRechargeMode = false;
            } else {
                rechargeButton.setText("充值");
                isRechargeMode = true;
            }
        }
        // Hiding the list here closes the picker after any prop or count change.
        unitsRecycler.setVisibility(View.GONE);
    }

    /**
     * Props of type 1 are checked against the gift balance view; all other types are checked
     * against the coin balance view.
     */
    private boolean isCoinType(RewardSettingsPropsDtos currentPropBean) {
        return currentPropBean.getRewardType() == 1;
    }

    private void showUnitsList() {
        // A new adapter is built on each open from the current prop's units, and units[position]
        // supplies both the label and the count.
        Object[] units = selectedProp.getUnits().toArray();
        unitsAdapter = new RewardUnitsAdapter();
        unitsAdapter.setUnits(units);
        unitsAdapter.setOnUnitsClickListener(new RewardUnitsAdapter.OnUnitsClickListener() {
            @Override
            public void onUnitsClick(int position) {
                unitsRecycler.setVisibility(View.GONE);
                // For example, picking unit 10 shows "送10个" and sets selectedCount to "10".
                rechargeSelectView.setText("送" + units[position] + "个");
                selectedCount = String.valueOf(units[position]);
                updateRechargeButton();
            }
        });
        MyLinearLayoutManager manager = new MyLinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false);
        unitsRecycler.setAdapter(unitsAdapter);
        unitsRecycler.setLayoutManager(manager);
        unitsRecycler.setVisibility(View.VISIBLE);
        unitsAdapter.setSelectPosition(Integer.parseInt(selectedCount));
    }

    /**
     * Plain message popup whose only button closes it.
     */
    private void showTip(String message) {
        SimpleDialog simpleDialog = new SimpleDialog(activity);
        simpleDialog.setContentText(message);
        simpleDialog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
    }

    /**
     * Null data does nothing and keeps the current state. The views are used without null checks,
     * so this must run after initViews, and the coin balance text must already be an integer.
     */
    public void setData(RewardSettingsBean data) {
        if (data == null) {
            return;
        }
        List<RewardSettingsPropsDtos> propDtos = data.getRewardSettingsDto() != null ? data.getRewardSettingsDto().getRewardSettingsPropsDtos() : null;
        // For four props, the first three fill the list and the fourth becomes defaultProp; for a
        // single prop, the list stays empty.
        if (!StringUtils.isListEmpty(propDtos)) {
            // the last prop is shown separately as the default prop
            for (int i = 0; i < propDtos.size(); i++) {
                RewardSettingsPropsDtos propBean = propDtos.get(i);
                if (i == propDtos.size() - 1) {
                    defaultProp = propBean;
                } else {
                    propList.add(propBean);
                }
            }
        }
        propAdapter = new RewardPropAdapter();
        // Picking a list prop clears the fixed slot's highlight, resets the count to one and works
        // out the button mode again.
        propAdapter.setOnItemClickListener(new RewardPropAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RewardSettingsPropsDtos propBean) {
                selectedProp = propBean;
                propImageLayout.setBackgroundResource(R.mipmap.bg_reward_dj_d);
                propNameView.setTextColor(getContext().getResources().getColor(R.color.TitleColor));
                selectedCount = "1";
                rechargeSelectView.setText("送1个");
                updateRechargeButton();
            }
        });
        propRecycler.setAdapter(propAdapter);
        propAdapter.setData(propList);
        // Without a default prop the slot is made INVISIBLE, so it keeps its space in the row.
        if (defaultProp != null) {
            propNameView.setText(defaultProp.getPropsName());
            propCountView.setText("" + defaultProp.getRewardPrice());
            propImageView.setImageURI(defaultProp.getPropsUrl());
            propLayout.setVisibility(View.VISIBLE);
        } else {
            propLayout.setVisibility(View.INVISIBLE);
        }
        // Starting selection: the default prop when the list is empty, otherwise the first list
        // prop. With no props at all, nothing is selected and updateRechargeButton returns at
        // once.
        if (StringUtils.isListEmpty(propList)) {
            if (defaultProp != null) {
                propImageLayout.setBackgroundResource(R.mipmap.bg_reward_dj_ok);
                propCountView.setTextColor(getContext().getResources().getColor(R.color.YellowTextColor));
                selectedProp = defaultProp;
            } else {
                propImageLayout.setBackgroundResource(R.mipmap.bg_reward_dj_d);
                propNameView.setTextColor(getContext().getResources().getColor(R.color.TitleColor));
            }
        } else {
            selectedProp = propList.get(0);
            propImageLayout.setBackgroundResource(R.mipmap.bg_reward_dj_d);
            propNameView.setTextColor(getContext().getResources().getColor(R.color.TitleColor));
        }
        updateRechargeButton();
        titleView.setText(data.getMangaName());
        // For example, rank 3 shows "No.3"; zero or below shows 未入榜.
        rankingView.setText(data.getMangaRewardNo() > 0 ? ("No." + data.getMangaRewardNo()) : "未入榜");
        StringBuilder totalText = new StringBuilder("本周累计：");
        totalText.append(data.getRanking().getWeekTotalMangaCoinAmount());
        // Only the amount inside the "本周累计：" text is colored #FF7224.
        weekTotalView.setText(HighlightTextUtils.highlight(totalText.toString(), data.getRanking().getWeekTotalMangaCoinAmount() + "", "#FF7224"));
    }

    /**
     * The text must be an integer, because it is parsed when a type-1 tip is sent.
     */
    public void setGiftCoinBalance(String balance) {
        giftBalanceView.setText(balance);
    }

    /**
     * The text must be an integer, because updateRechargeButton parses it.
     */
    public void setMangaCoinBalance(String balance) {
        coinBalanceView.setText(balance);
    }

    public void setRewardListener(RewardListener rewardInterface) {
        rewardListener = rewardInterface;
    }

    @Override
    protected void initListeners() {
        // Four separate listener instances are created, and each dispatches on the id of the view
        // it is attached to.
        contentLayout.setOnClickListener(createClickListener());
        rechargeSelectView.setOnClickListener(createClickListener());
        rechargeButton.setOnClickListener(createClickListener());
        propImageView.setOnClickListener(createClickListener());
    }

    @Override
    protected void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        titleView = findViewById(R.id.reward_m_name);
        rankingView = findViewById(R.id.tv_week_user_ranking_no);
        weekTotalView = findViewById(R.id.reward_week_total_manga_coin_amount);
        diffView = findViewById(R.id.tv_week_pre_user_diff_manga_coin_amount);
        propNameView = findViewById(R.id.tv_prop_name4);
        propCountView = findViewById(R.id.tv_prop_count4);
        coinBalanceView = findViewById(R.id.tv_prop_jb_count);
        giftBalanceView = findViewById(R.id.tv_prop_zb_count);
        rechargeSelectView = findViewById(R.id.tv_recharge_select);
        rechargeButton = findViewById(R.id.tv_recharge);
        propImageView = findViewById(R.id.iv_image4);
        propImageLayout = findViewById(R.id.rl_image4);
        propRecycler = findViewById(R.id.rv_prop);
        propRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        propRecycler.addItemDecoration(new LinearSpacesItemDecoration(0, ScreenUtils.dpToPxInt(8f), 0, 0));
        unitsRecycler = findViewById(R.id.rv_units);
        propLayout = findViewById(R.id.layout_reward_prop4);
        // For example, a 1080 px screen at 3 px per dp leaves 1080 − 237 = 843, and 843 / 4 gives
        // 210 px after integer division.
        itemWidth = (ManhuarenApplication.getWidth() - ScreenUtils.dpToPxInt(79f)) / 4;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) propLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        propLayout.setLayoutParams(layoutParams);
        // An exception during window setup is printed and ignored, leaving the window with
        // whatever was applied before it.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full screen width and wraps its height, sitting at the bottom
            // with the bottom animation style.
            attrs.width = ManhuarenApplication.getWidth();
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_reward_main;
    }

    /**
     * The tip arguments are the settings number, the prop number and the count as decimal text.
     */
    public interface RewardListener {
        void onReward(String integralSettingsNo, String propNo, String propCount);

        void onRecharge();
    }
}
