/*
 * Binds the fragment_home_update_item layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds a refresh footer, a refresh header, a
 * RecyclerView and a SwipeToLoadLayout by id and keeps them with the ConstraintLayout root. The
 * footer and header are held as their own binding objects rather than as bare views. Because the
 * private constructor is reached only after every lookup succeeds, a built object never has a null
 * field.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltetia.cartoon.R;

public final class FragmentHomeUpdateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the view found under swipe_load_more_footer, not that view
     * itself.
     */
    @NonNull
    public final HRefreshFootviewBinding swipeLoadMoreFooter;

    @NonNull
    public final HRefreshHeadviewBinding swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;

    private FragmentHomeUpdateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HRefreshFootviewBinding swipeLoadMoreFooter,
            @NonNull HRefreshHeadviewBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        this.rootView = rootView;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build params against,
        // and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params and the explicit
        // addView below does any attaching. A true attachToParent therefore needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_update_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeUpdateItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.swipe_load_more_footer;
            View swipeLoadMoreFooter = rootView.findViewById(id);
            // Lookups run in a fixed order and stop at the first null, so if both footer and
            // header are missing only swipe_load_more_footer is named.
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }
            // The footer is bound before the header is looked up, so an exception from this nested
            // bind surfaces ahead of any later missing-id check.
            HRefreshFootviewBinding binding_swipeLoadMoreFooter = HRefreshFootviewBinding.bind(swipeLoadMoreFooter);

            id = R.id.swipe_refresh_header;
            View swipeRefreshHeader = rootView.findViewById(id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }
            HRefreshHeadviewBinding binding_swipeRefreshHeader = HRefreshHeadviewBinding.bind(swipeRefreshHeader);

            id = R.id.swipe_target;
            RecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipeToLoadLayout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, even
            // after all four lookups succeed.
            return new FragmentHomeUpdateItemBinding((ConstraintLayout) rootView,
                    binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget,
                    swipeToLoadLayout);
        }
        // Turns the numeric id into its full resource name, for example
        // com.soltetia.cartoon:id/swipe_target, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
