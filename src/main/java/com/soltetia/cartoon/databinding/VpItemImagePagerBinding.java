/*
 * Binds the vp_item_image_pager layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind, which looks up the three child views by id and wraps
 * them, with the root, in an immutable holder. Callers then reach the views through the public
 * final fields instead of calling findViewById again.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageView;
import com.soltetia.cartoon.common.view.custom.photodraweeview.PhotoDraweeView;

import uk.co.senab.photoview.PhotoView;

public final class VpItemImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoDraweeView ivContent;

  @NonNull
  public final PhotoView ivGameContent;

  @NonNull
  public final LargerImageView largerview;

  private VpItemImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoDraweeView ivContent, @NonNull PhotoView ivGameContent,
      @NonNull LargerImageView largerview) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivGameContent = ivGameContent;
    this.largerview = largerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done separately below, and the returned binding always wraps the inflated view, not the
    // parent.
    View root = inflater.inflate(R.layout.vp_item_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block therefore
    // leaves id holding the first view not found, checked in the order iv_content,
    // iv_game_content, largerview.
    missingId: {
      id = R.id.iv_content;
      PhotoDraweeView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_game_content;
      PhotoView ivGameContent = rootView.findViewById(id);
      if (ivGameContent == null) {
        break missingId;
      }

      id = R.id.largerview;
      LargerImageView largerview = rootView.findViewById(id);
      if (largerview == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails at this cast with a
      // ClassCastException.
      return new VpItemImagePagerBinding((RelativeLayout) rootView, ivContent, ivGameContent,
          largerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
