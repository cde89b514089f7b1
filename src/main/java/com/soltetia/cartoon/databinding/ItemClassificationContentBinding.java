/*
 * Gives typed access to the item_classification_content layout, a RelativeLayout root with an
 * ImageView and a TextView. Either inflate overload inflates the layout and ends in bind, and bind
 * may also be called on an existing root. bind looks up iv_label_tag, then tv_content, and throws
 * a NullPointerException naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemClassificationContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabelTag;

  @NonNull
  public final TextView tvContent;

  private ItemClassificationContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLabelTag, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLabelTag = ivLabelTag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and does no attaching, so the inflater does not apply the
    // root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: with both views missing, the message names iv_label_tag.
      id = R.id.iv_label_tag;
      ImageView ivLabelTag = rootView.findViewById(id);
      if (ivLabelTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemClassificationContentBinding((RelativeLayout) rootView, ivLabelTag,
          tvContent);
    }
    // Only a break reaches this line, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
