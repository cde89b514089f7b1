/*
 * Binds the activity_game_circle_list layout to a nested title-bar binding, a ListView and a
 * SwipeRefreshLayout. bind walks the children by ID and builds the binding, whose fields are
 * final, only when every lookup succeeds. The two inflate overloads create the view tree first and
 * delegate to bind. getRoot returns the same RelativeLayout that bind received.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityGameCircleListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A binding for the included title layout rather than a plain view, so its children are
     * reached through it.
     */
    @NonNull
    public final LayoutTitleBinding icTitle;

    @NonNull
    public final ListView lvGameCircleList;

    @NonNull
    public final SwipeRefreshLayout srlGameCircleList;

    private ActivityGameCircleListBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGameCircleList,
            @NonNull SwipeRefreshLayout srlGameCircleList) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.lvGameCircleList = lvGameCircleList;
        this.srlGameCircleList = srlGameCircleList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCircleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added to the parent
        // here, before binding.
        View root = inflater.inflate(R.layout.activity_game_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCircleListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the ID of the current lookup, so when a null result breaks out of this block
        // the throw below reports exactly that view.
        missingId: {
            id = R.id.ic_title;
            View icTitle = rootView.findViewById(id);
            if (icTitle != null) {
                // Any exception from LayoutTitleBinding.bind propagates before lv_game_circle_list
                // is checked.
                LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
                id = R.id.lv_game_circle_list;
                ListView lvGameCircleList = (ListView) rootView.findViewById(id);
                if (lvGameCircleList == null) {
                    break missingId;
                }

                id = R.id.srl_game_circle_list;
                SwipeRefreshLayout srlGameCircleList = (SwipeRefreshLayout) rootView.findViewById(id);
                if (srlGameCircleList == null) {
                    break missingId;
                }

                // The layout root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new ActivityGameCircleListBinding((RelativeLayout) rootView, binding_icTitle,
                        lvGameCircleList, srlGameCircleList);
            }
        }
        // Example: if srl_game_circle_list is missing, the message ends with its name in
        // package:type/entry form, such as com.soltetia.cartoon:id/srl_game_circle_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
