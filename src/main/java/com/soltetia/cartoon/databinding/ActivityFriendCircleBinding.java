/*
 * Wraps the activity_friend_circle layout so its title bar, empty-state image, list,
 * pull-to-refresh container and request-error panel are reachable as typed fields. Both inflate
 * overloads create the view tree and hand its root to bind. bind resolves every child by ID once
 * and only then calls the private constructor, so a built instance holds all six views. A missing
 * child stops construction with a NullPointerException instead of leaving a null field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityFriendCircleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A binding for an included title layout, so its child views are reached through this object
     * rather than directly from the root.
     */
    @NonNull
    public final LayoutTitleBinding icTitle;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ListView lvFriend;

    @NonNull
    public final SwipeRefreshLayout srlFriend;

    /**
     * Also a nested binding, built from the included view with ID view_request_error.
     */
    @NonNull
    public final ViewRequestErrorBinding viewRequestError;

    private ActivityFriendCircleBinding(@NonNull RelativeLayout rootView, @NonNull LayoutTitleBinding icTitle,
            @NonNull ImageView ivNoData, @NonNull ListView lvFriend, @NonNull SwipeRefreshLayout srlFriend,
            @NonNull ViewRequestErrorBinding viewRequestError) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.ivNoData = ivNoData;
        this.lvFriend = lvFriend;
        this.srlFriend = srlFriend;
        this.viewRequestError = viewRequestError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach and the view is added by hand afterward, so
        // bind runs the same way whether or not a parent takes the root.
        View root = inflater.inflate(R.layout.activity_friend_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendCircleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the ID that was not found. A missing ic_title skips the if body and reaches the
        // throw the same way.
        missingId: {
            id = R.id.ic_title;
            View icTitle = rootView.findViewById(id);
            if (icTitle != null) {
                LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
                id = R.id.iv_no_data;
                ImageView ivNoData = (ImageView) rootView.findViewById(id);
                if (ivNoData == null) {
                    break missingId;
                }

                id = R.id.lv_friend;
                ListView lvFriend = (ListView) rootView.findViewById(id);
                if (lvFriend == null) {
                    break missingId;
                }

                id = R.id.srl_friend;
                SwipeRefreshLayout srlFriend = (SwipeRefreshLayout) rootView.findViewById(id);
                if (srlFriend == null) {
                    break missingId;
                }

                id = R.id.view_request_error;
                View viewRequestError = rootView.findViewById(id);
                if (viewRequestError == null) {
                    break missingId;
                }
                ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

                // The layout root must be a RelativeLayout; any other root type fails here with a
                // ClassCastException.
                return new ActivityFriendCircleBinding((RelativeLayout) rootView, binding_icTitle,
                        ivNoData, lvFriend, srlFriend, binding_viewRequestError);
            }
        }
        // Example: if iv_no_data is found but lv_friend is absent, id is R.id.lv_friend here, so
        // the message ends with its resource name in package:type/entry form, such as
        // com.soltetia.cartoon:id/lv_friend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
