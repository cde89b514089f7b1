/*
 * Avatar image that opens the home screen of the user set with setUserId when tapped, then
 * notifies an optional HeadClickListener. Every constructor registers the view as its own click
 * listener, so calling setOnClickListener from outside would replace this behaviour.
 */
package com.soltetia.cartoon.common.view.subview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.activities.OtherHomeActivity;

public class PostHeadView extends SimpleDraweeView implements View.OnClickListener{
    public int userId=-1;
    public HeadClickListener clickListener;
    public PostHeadView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        this.setOnClickListener(this);
    }

    public PostHeadView(Context context) {
        super(context);
        this.setOnClickListener(this);
    }
    public PostHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    public PostHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }
    public PostHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOnClickListener(this);
    }
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    private void openUserHome(){
        // userId stays -1 until it is set, and while it is -1 a tap does nothing, not even the
        // listener call.
        if(userId==-1) return;
        // If the view sits in an OtherHomeActivity, matched by simple class name, that screen
        // finishes before the new one starts, so going back does not return to it.
        if(this.getContext().getClass().getSimpleName().equals(OtherHomeActivity.class.getSimpleName())){
            ((OtherHomeActivity)this.getContext()).finish();
        }
        Intent intent=new Intent(this.getContext(), OtherHomeActivity.class);
        intent.putExtra("userId",userId);
        this.getContext().startActivity(intent);
        // The listener runs after the start request, and only when a user id was set.
        if(clickListener!=null)  clickListener.onClick();
    }
    @Override
    public void onClick(View view) {
        openUserHome();
    }
    public void setOnClick(HeadClickListener click){
        this.clickListener=click;
    }
    public interface HeadClickListener{
        void onClick();
    }
}
