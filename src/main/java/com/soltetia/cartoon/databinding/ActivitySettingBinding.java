/*
 * Holds typed references to the activity_setting layout: a RelativeLayout root, an included title
 * wrapped in IncludeTitleBinding, and a ListView. inflate creates the view tree and passes its
 * root to bind. bind resolves ic_title first and lv_setting second. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by IncludeTitleBinding.bind from the view that carries the ic_title id.
   */
  @NonNull
  public final IncludeTitleBinding icTitle;

  @NonNull
  public final ListView lvSetting;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBinding icTitle, @NonNull ListView lvSetting) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.lvSetting = lvSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching after inflation keeps the returned view the layout root. A true flag with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // The include is wrapped before lv_setting is checked, so this nested bind has already run
      // by the time a missing list is reported.
      IncludeTitleBinding binding_icTitle = IncludeTitleBinding.bind(icTitle);

      id = R.id.lv_setting;
      ListView lvSetting = rootView.findViewById(id);
      if (lvSetting == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, binding_icTitle, lvSetting);
    }
    // If ic_title is present but lv_setting is not, id equals R.id.lv_setting here, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
