/*
 * Binds the activity_game_center_home layout to a nested title-bar binding, a ListView and a
 * SwipeRefreshLayout. Callers either inflate, which creates the views and then calls bind, or call
 * bind on a root they already have. bind resolves the three children in the order title, list,
 * refresh layout and constructs the binding only when all are present. Whichever lookup fails
 * first is the one reported in the exception.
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

/**
 * 游戏中心首页
 *
 */
public final class ActivityGameCenterHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutTitleBinding icTitle;

    @NonNull
    public final ListView lvGameHome;

    @NonNull
    public final SwipeRefreshLayout srlGameHome;

    private ActivityGameCenterHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGameHome,
            @NonNull SwipeRefreshLayout srlGameHome) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.lvGameHome = lvGameHome;
        this.srlGameHome = srlGameHome;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call and done below, so bind always receives the
        // layout's own root view.
        View root = inflater.inflate(R.layout.activity_game_center_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every break from this labeled block lands on the throw after it; a missing ic_title
        // reaches it by skipping the if body.
        missingId: {
            id = R.id.ic_title;
            View icTitle = rootView.findViewById(id);
            if (icTitle != null) {
                LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
                id = R.id.lv_game_home;
                ListView lvGameHome = (ListView) rootView.findViewById(id);
                if (lvGameHome == null) {
                    break missingId;
                }

                // Example: with ic_title and lv_game_home present but srl_game_home missing, id
                // equals R.id.srl_game_home when the break runs, so the thrown message names
                // srl_game_home.
                id = R.id.srl_game_home;
                SwipeRefreshLayout srlGameHome = (SwipeRefreshLayout) rootView.findViewById(id);
                if (srlGameHome == null) {
                    break missingId;
                }

                // The root must be a RelativeLayout for this cast to succeed.
                return new ActivityGameCenterHomeBinding((RelativeLayout) rootView, binding_icTitle,
                        lvGameHome, srlGameHome);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
