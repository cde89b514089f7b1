/*
 * Binds a user search result row with the avatar loaded from its URL, a fixed icon on the right
 * and the nickname.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.UserInfoEntity;

public class UserSearchAdapter extends BaseListAdapter2<UserInfoEntity> {
    @Override
    protected int getLayoutId() {
        return R.layout.lv_search_user_item;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, UserInfoEntity userInfoEntity, int position) {
        SimpleDraweeView iv_head = (SimpleDraweeView) viewHolder.findView(R.id.iv_head);
        ImageView iv_right = (ImageView) viewHolder.findView(R.id.iv_right);
        TextView tv_content = (TextView) viewHolder.findView(R.id.tv_content);
        // The views are looked up before this check, and a null entity leaves the reused row
        // showing its previous user.
        if (userInfoEntity == null){
            return;
        }
        // toNonNullString keeps a missing avatar from reaching Uri.parse as null.
        iv_head.setImageURI(Uri.parse(StringUtils.toNonNullString(userInfoEntity.getAvatar())));
        iv_right.setImageResource(R.mipmap.icon_oh_atteation_normal);
        tv_content.setText(StringUtils.toNonNullString(userInfoEntity.getNickName()));
    }

}
