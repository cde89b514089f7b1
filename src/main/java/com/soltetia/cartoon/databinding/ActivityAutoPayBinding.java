/*
 * Binds the activity_auto_pay layout's title include, an ImageView and a ListView to final fields.
 * inflate builds the layout and calls bind, which checks ic_title, img_no_data and listview in
 * that order. It returns an instance only when all three are present; otherwise it throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityAutoPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding wrapped around the included title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ListView listview;

  private ActivityAutoPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull ImageView imgNoData,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.imgNoData = imgNoData;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_auto_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPayBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.img_no_data;
      ImageView imgNoData = rootView.findViewById(R.id.img_no_data);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      // All three lookups succeeded; rootView must be a RelativeLayout or this cast throws.
      return new ActivityAutoPayBinding((RelativeLayout) rootView, binding_icTitle, imgNoData,
          listview);
    }
    // id is the first ID whose lookup returned null, e.g. img_no_data when the title was found but
    // the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
