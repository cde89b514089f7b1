/*
 * Makes the whole row tappable: signed-out users (login id -1) go to the login screen, and
 * signed-in users open the given URL in the web activity without a title bar.
 */
package com.soltetia.cartoon.adapter.myvip;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.module.save.UserSession;

public class MyVipExchangeViewHolder extends RecyclerView.ViewHolder {

    public MyVipExchangeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The URL is captured when the row is bound, but login state is checked on each tap, so
     * signing in later changes the result without a rebind.
     */
    public void bindView(String url) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.getLoginUserId() == -1) {
                    Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
                    itemView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(itemView.getContext(), MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.NOTITLE);
                    intent.putExtra("webAdUrl", url);
                    itemView.getContext().startActivity(intent);
                }
            }
        });
    }
}
