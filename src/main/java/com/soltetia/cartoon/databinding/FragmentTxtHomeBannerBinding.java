/*
 * Binds the fragment_txt_home_banner layout, whose RelativeLayout root holds a plain View, a
 * LinearLayout, a nested RelativeLayout, a TextView and a ViewPager. inflate builds the tree from
 * the layout and hands the root to bind. bind finds the five views by id in a fixed order and
 * returns them together, or throws naming the first id it cannot find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any widget type placed under the line id binds without a cast
     * failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final RelativeLayout rlBottomBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ViewPager vpContent;

    private FragmentTxtHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull LinearLayout llPoint, @NonNull RelativeLayout rlBottomBg,
            @NonNull TextView tvContent, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.line = line;
        this.llPoint = llPoint;
        this.rlBottomBg = rlBottomBg;
        this.tvContent = tvContent;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTxtHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxtHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the addView below attaches
        // on request and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_txt_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTxtHomeBannerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Order of lookups fixes which id is reported: if ll_point and tv_content are both
            // missing, ll_point is named.
            id = R.id.ll_point;
            LinearLayout llPoint = rootView.findViewById(id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.rl_bottom_bg;
            RelativeLayout rlBottomBg = rootView.findViewById(id);
            if (rlBottomBg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws ClassCastException; rlBottomBg
            // being a RelativeLayout too does not affect this check.
            return new FragmentTxtHomeBannerBinding((RelativeLayout) rootView, line, llPoint,
                    rlBottomBg, tvContent, vpContent);
        }
        // getResourceName gives the full name, for example com.soltetia.cartoon:id/vp_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
