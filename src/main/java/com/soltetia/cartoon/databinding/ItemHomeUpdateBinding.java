/*
 * Binds a ConstraintLayout item layout to seven child views: two ImageViews and five TextViews.
 * Both inflate overloads create the tree from the layout resource and pass its root to bind, which
 * can also be called with a root inflated elsewhere. bind looks the children up one by one in
 * field order and builds the binding only when all seven are present. A failed lookup stops the
 * search and throws with that view's resource name, so a partly filled binding is never returned.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemHomeUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCollectDesc;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateDesc;

  private ItemHomeUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivImage, @NonNull TextView tvCollectDesc, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvName, @NonNull TextView tvUpdateDesc) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivImage = ivImage;
    this.tvCollectDesc = tvCollectDesc;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvUpdateDesc = tvUpdateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the root to parent happens only in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Example: if iv_collect, iv_image and tv_collectDesc are found but tv_label1 is not, id is
    // R.id.tv_label1 at the break, and the remaining three lookups are skipped.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The resource ID is tv_collectDesc in mixed case while the field is tvCollectDesc; renaming
      // the ID in the layout requires changing this R.id reference too.
      id = R.id.tv_collectDesc;
      TextView tvCollectDesc = rootView.findViewById(id);
      if (tvCollectDesc == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_updateDesc;
      TextView tvUpdateDesc = rootView.findViewById(id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeUpdateBinding((ConstraintLayout) rootView, ivCollect, ivImage,
          tvCollectDesc, tvLabel1, tvLabel2, tvName, tvUpdateDesc);
    }
    // The name is resolved only after a failure, using the resources of the root view that was
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
