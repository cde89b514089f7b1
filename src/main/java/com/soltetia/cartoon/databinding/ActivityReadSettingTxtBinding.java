/*
 * Binds R.layout.activity_read_setting_txt, a LinearLayout root that holds one ListView. inflate
 * creates the tree and passes it to bind, which finds lv_content or throws a NullPointerException
 * naming its resource id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityReadSettingTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child bind checks; a missing lv_content stops construction before any instance exists.
   */
  @NonNull
  public final ListView lvContent;

  private ActivityReadSettingTxtBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadSettingTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadSettingTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_setting_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadSettingTxtBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // With only one lookup, a break always means lv_content is absent, and id still holds its
    // value for the message.
    missingId: {
      id = R.id.lv_content;
      ListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the return type of getRoot, or this cast throws
      // ClassCastException.
      return new ActivityReadSettingTxtBinding((LinearLayout) rootView, lvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
