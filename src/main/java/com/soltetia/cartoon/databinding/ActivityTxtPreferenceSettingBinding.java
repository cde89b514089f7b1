/*
 * Binds the activity_txt_preference_setting layout, a title area plus a RecyclerView and a
 * selection label, to typed fields. inflate inflates the layout and passes its root to bind, which
 * checks four ids in order and builds the binding only if all are present; otherwise it throws
 * with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityTxtPreferenceSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleRoot;

  /**
   * Only the RecyclerView view is bound here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvSelected;

  private ActivityTxtPreferenceSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitleRoot, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.llTitleRoot = llTitleRoot;
    this.recyclerView = recyclerView;
    this.rlTitleGap = rlTitleGap;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts; parent,
    // when given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_txt_preference_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtPreferenceSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // A break from any lookup skips construction and leaves id at the failing value, for example
    // R.id.recycler_view if the title root was found but the list was not.
    missingId: {
      id = R.id.ll_title_root;
      LinearLayout llTitleRoot = rootView.findViewById(id);
      if (llTitleRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type makes this cast throw.
      return new ActivityTxtPreferenceSettingBinding((RelativeLayout) rootView, llTitleRoot,
          recyclerView, rlTitleGap, tvSelected);
    }
    // Turns the stored id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
