/*
 * Wraps the inflated fragment_txt_home_topic_section_item layout, a LinearLayout root with one
 * SimpleDraweeView, in typed fields so callers need no lookups of their own. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * holds a non-null cover view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class FragmentTxtHomeTopicSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTopicSectionCover;

  private FragmentTxtHomeTopicSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivTopicSectionCover) {
    this.rootView = rootView;
    this.ivTopicSectionCover = ivTopicSectionCover;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers of this class get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always declined here so that the returned View is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_txt_home_topic_section_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_topic_section_cover;
      SimpleDraweeView ivTopicSectionCover = rootView.findViewById(id);
      if (ivTopicSectionCover == null) {
        break missingId;
      }

      return new FragmentTxtHomeTopicSectionItemBinding((LinearLayout) rootView, ivTopicSectionCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
