/*
 * Binds a home-feed row that shows a strip of menu entries above a login or VIP area, chosen by
 * whether the session holds a user id. bindView rebuilds the menu strip from the entity, wires one
 * button whose click action depends on the text currently on it, and then calls loginView or
 * unLoginView, which set that text. The button label is therefore the only state that links the
 * two halves. Changing either string resource, or what these helpers write to the button, changes
 * what a click does.
 */
package com.soltetia.cartoon.fragments.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.HomeHeadEntity;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.UserSession;

public class HomeVipLoginViewHolder extends RecyclerView.ViewHolder {
    private View spaceBottom;
    private View line;
    private RelativeLayout mLoginRl;
    private SimpleDraweeView mHead;
    private TextView mUnLoginInfo;
    private TextView mLoginBtn;
    private LinearLayout menusLl;

    public HomeVipLoginViewHolder(View view) {
        super(view);
        spaceBottom = view.findViewById(R.id.space_bottom);
        line = view.findViewById(R.id.line);
        mLoginRl = view.findViewById(R.id.rl_login_layout);
        mHead = view.findViewById(R.id.sdv_head);
        mUnLoginInfo = view.findViewById(R.id.tv_unLogin_info);
        mLoginBtn = view.findViewById(R.id.tv_login);
        menusLl = view.findViewById(R.id.ll_menus);
        // Hidden at first; bindView shows it again for any entity that is not the head item.
        spaceBottom.setVisibility(View.GONE);
    }

    /**
     * Shows the logged-in layout and labels the button with the VIP-open string, which the click
     * handler in bindView matches to open the VIP page. The avatar is set only when a user object
     * exists, and a null image URL is turned into a non-null string before parsing.
     */
    private void loginView(final Context context) {
        mLoginRl.setVisibility(View.VISIBLE);
        mUnLoginInfo.setVisibility(View.GONE);
        mLoginBtn.setText(ManhuarenApplication.getInstance().getString(R.string.str_h_vip_info_open));
        if (UserSession.getUser() != null) {
            NightModeUtils.applyNightAlpha(context, mHead);
            mHead.setImageURI(Uri.parse(StringUtils.toNonNullString(UserSession.getUser().getUserHeadimageUrl())));
        }
    }

    /**
     * Shows the logged-out layout; the login string set here makes a click start LoginActivity.
     */
    private void unLoginView() {
        mLoginRl.setVisibility(View.GONE);
        mUnLoginInfo.setVisibility(View.VISIBLE);
        mLoginBtn.setText(ManhuarenApplication.getInstance().getString(R.string.str_login));
    }

    /**
     * A null entity returns at once, so a reused holder keeps whatever it showed last.
     */
    public void bindView(final Context context, HomeHeadEntity headEntity) {
        if (headEntity == null) {
            return;
        }

        //menu
        if (StringUtils.isListEmpty(headEntity.getMenus())) {
            // With no menus, both the strip and its divider line are hidden.
            menusLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            menusLl.setVisibility(View.VISIBLE);
            // Clears items from an earlier bind, because view holders are reused and each bind
            // would otherwise append another full set of menu items.
            menusLl.removeAllViews();
            for (int i = 0; i < headEntity.getMenus().size(); i++) {
                final GetHomeV2Bean.Menu menu = headEntity.getMenus().get(i);
                // The item is inflated without a parent, so its layout params are passed when it
                // is added; every item gets weight 1, so all items share the strip equally along
                // its orientation.
                View temp = LayoutInflater.from(context).inflate(
                        R.layout.item_menu_view, null);
                ImageView iv_icon = temp.findViewById(R.id.iv_icon);
                ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(menu.getIcon()),
                        iv_icon, DisplayOptions.getFadeOptions());

                TextView tv_content = temp.findViewById(R.id.tv_content);
                tv_content.setText(StringUtils.toNonNullString(menu.getTitle()));
                final LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.f);
                // A skip type of 0 leaves the item without a click listener, so it only displays.
                if (menu.getSkipType() != 0) {
                    temp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-blank route URL takes precedence; otherwise the skip type,
                            // browser URL and title decide the target.
                            if (!StringUtils.isBlank(menu.getRouteUrl())) {
                                Router.route(context, menu.getRouteUrl(), menu.getRouteParams());
                            } else {
                                SkipUtils.jumpByTypeWithStats(context, menu.getSkipType(), menu.getBrowserUrl(), menu.getTitle());
                            }
                        }
                    });
                }
                menusLl.addView(temp, lpr);
            }
        }

        //login
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is picked by comparing the button's current text with the two string
                // resources; text that matches neither does nothing.
                if (ManhuarenApplication.getInstance().getString(R.string.str_h_vip_info_open).
                        equals(mLoginBtn.getText().toString())) {
                    // The VIP page is opened with the item view's context rather than the context
                    // passed to bindView.
                    if (null != HomeVipLoginViewHolder.this.itemView
                            && null != HomeVipLoginViewHolder.this.itemView.getContext()) {
                        RechargeController.openVip(HomeVipLoginViewHolder.this.itemView.getContext(), 0);
                    }
                } else if (ManhuarenApplication.getInstance().getString(R.string.str_login).
                        equals(mLoginBtn.getText().toString())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // A stored login user id of -1 counts as logged out; any other value shows the logged-in
        // layout.
        if (UserSession.getLoginUserId() == -1) {
            unLoginView();
        } else {
            loginView(context);
        }

        // The head entity has no bottom spacer; every other entity shows it.
        if (headEntity.isHead()) {
            spaceBottom.setVisibility(View.GONE);
        } else {
            spaceBottom.setVisibility(View.VISIBLE);
        }
    }
}
