/*
 * Shows uploader avatars from the items list, capped at ten entries by getCount. Each row view is
 * inflated once and reused through a holder kept in its tag, and binding only sets the avatar
 * image from the user's head URL.
 */
package com.soltetia.cartoon.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.UploadUsers;
import com.soltetia.cartoon.common.utils.StringUtils;

public class UploadUsersAdapter extends BaseListAdapter<UploadUsers> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        UploadUserHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_user, null);
            holder = new UploadUserHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UploadUserHolder) convertView.getTag();
        }
        // Positions stay below ten because getCount caps the row count.
        UploadUsers uploadUser = items.get(position);
        // A null head URL is turned into a string before parsing, so Uri.parse does not receive
        // null.
        holder.avatarImage.setImageURI(Uri.parse(StringUtils.toNonNullString(uploadUser.getUserHead())));
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero; for example, 14 users show only the first 10, and the rest
        // are never bound.
        int length = items == null ? 0 : items.size();
        if (length > 10) {
            length = 10;
        }
        return length;
    }

    /**
     * Holds just the avatar view, found once per inflated row.
     */
    private static class UploadUserHolder {
        private SimpleDraweeView avatarImage;

        private UploadUserHolder(View convertView){
            avatarImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_upload_user);
        }
    }
}
