/*
 * Binds the activity_game_center layout to typed fields: a nested binding for the included title
 * bar and the game ListView. inflate builds the view tree and passes its root to bind. bind looks
 * up both children by ID and constructs the binding only when both exist, so neither field is null
 * once an instance exists.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * 游戏中心列表
 *
 */
public final class ActivityGameCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutTitleBinding icTitle;

    @NonNull
    public final ListView lvGame;

    private ActivityGameCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutTitleBinding icTitle, @NonNull ListView lvGame) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.lvGame = lvGame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while asking the inflater not to attach lets the parent supply layout
        // params. Attaching is then done explicitly before binding.
        View root = inflater.inflate(R.layout.activity_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it names the view that was missing. An
        // absent ic_title also falls through to the throw.
        missingId: {
            id = R.id.ic_title;
            View icTitle = rootView.findViewById(id);
            if (icTitle != null) {
                LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);
                id = R.id.lv_game;
                ListView lvGame = (ListView) rootView.findViewById(id);
                if (lvGame == null) {
                    break missingId;
                }

                // Requires the layout root to be a RelativeLayout, otherwise this cast throws
                // ClassCastException.
                return new ActivityGameCenterBinding((RelativeLayout) rootView, binding_icTitle,
                        lvGame);
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
