/*
 * Builds or wraps a list-item layout rooted at a RelativeLayout and holds its image view and two
 * text views as final fields. inflate creates the tree from the layout resource and hands it to
 * bind. bind finds each child by id inside that tree, and either returns a fully populated binding
 * or throws, naming the first id it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class ItemTxtdetailContentChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCartoonPic;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvSectionName;

  private ItemTxtdetailContentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonPic, @NonNull TextView tvCartoonName,
      @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.tvCartoonName = tvCartoonName;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtdetailContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtdetailContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns this item's own root even when a parent
    // is given. The parent then serves only for layout params until it is added explicitly.
    View root = inflater.inflate(R.layout.item_txtdetail_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtdetailContentChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each findViewById searches only within rootView, so ids such as tv_section_name can repeat
    // in other layouts without clashing here.
    missingId: {
      id = R.id.iv_cartoon_pic;
      SimpleDraweeView ivCartoonPic = rootView.findViewById(id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout. Any other root type fails
      // with ClassCastException instead of the missing-view message.
      return new ItemTxtdetailContentChildBinding((RelativeLayout) rootView, ivCartoonPic,
          tvCartoonName, tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
