/*
 * Gives typed access to the six required children of the view_cartoon layout: a RecycledImageView
 * cover, an ImageView and four TextViews, under a RelativeLayout root. Either inflate overload
 * inflates the layout and delegates to bind. bind locates each child by id, in field order, and
 * fails fast on the first one absent. The returned binding holds final references to these views
 * and to the root.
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
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class ViewCartoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivCover;

  @NonNull
  public final ImageView ivCoverCorners;

  @NonNull
  public final TextView tvCartoonName;

  @NonNull
  public final TextView tvCartoonSection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateTime;

  private ViewCartoonBinding(@NonNull RelativeLayout rootView, @NonNull RecycledImageView ivCover,
      @NonNull ImageView ivCoverCorners, @NonNull TextView tvCartoonName,
      @NonNull TextView tvCartoonSection, @NonNull TextView tvContent,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverCorners = ivCoverCorners;
    this.tvCartoonName = tvCartoonName;
    this.tvCartoonSection = tvCartoonSection;
    this.tvContent = tvContent;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes have no parent to resolve against. A
    // container that adds getRoot() later supplies its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Attaching is done explicitly below, only when asked, so
    // the view gains a parent at most once.
    View root = inflater.inflate(R.layout.view_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartoonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six sequential lookups; each null jumps straight past the constructor. For example, with
    // tv_content missing, iv_cover through tv_cartoon_section are found, tv_update_time is
    // skipped, and tv_content is reported.
    missingId: {
      id = R.id.iv_cover;
      RecycledImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_corners;
      ImageView ivCoverCorners = rootView.findViewById(id);
      if (ivCoverCorners == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = rootView.findViewById(id);
      if (tvCartoonName == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_section;
      TextView tvCartoonSection = rootView.findViewById(id);
      if (tvCartoonSection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // All six children are non-null at this point. The cast requires a RelativeLayout root, else
      // it throws ClassCastException.
      return new ViewCartoonBinding((RelativeLayout) rootView, ivCover, ivCoverCorners,
          tvCartoonName, tvCartoonSection, tvContent, tvUpdateTime);
    }
    // The failing id is turned into its package:id/name resource string, so the exception
    // identifies the layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
