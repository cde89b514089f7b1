/*
 * Holds direct references to the views of the fragment_txt_home_recommend_section_item layout. The
 * root is a RelativeLayout. It holds a SimpleDraweeView cover and four TextViews: content,
 * describe, name and recommend title. Both inflate overloads delegate to bind. bind looks up the
 * five ids alphabetically and returns a binding only when all are found, so the public fields are
 * never null. A layout missing any of these ids makes bind throw a NullPointerException that
 * carries that id's resource name.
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

public final class FragmentTxtHomeRecommendSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView, so a view with id iv_recommend_section_cover of another type fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final SimpleDraweeView ivRecommendSectionCover;

  @NonNull
  public final TextView tvRecommendSectionContent;

  @NonNull
  public final TextView tvRecommendSectionDescribe;

  @NonNull
  public final TextView tvRecommendSectionName;

  @NonNull
  public final TextView tvRecommendSectionRecommendTitle;

  /**
   * The constructor is private and only stores references. All checking happens in bind before it
   * is called.
   */
  private FragmentTxtHomeRecommendSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivRecommendSectionCover,
      @NonNull TextView tvRecommendSectionContent,
      @NonNull TextView tvRecommendSectionDescribe, @NonNull TextView tvRecommendSectionName,
      @NonNull TextView tvRecommendSectionRecommendTitle) {
    this.rootView = rootView;
    this.ivRecommendSectionCover = ivRecommendSectionCover;
    this.tvRecommendSectionContent = tvRecommendSectionContent;
    this.tvRecommendSectionDescribe = tvRecommendSectionDescribe;
    this.tvRecommendSectionName = tvRecommendSectionName;
    this.tvRecommendSectionRecommendTitle = tvRecommendSectionRecommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to apply to. The
   * result is not attached anywhere.
   */
  @NonNull
  public static FragmentTxtHomeRecommendSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeRecommendSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_txt_home_recommend_section_item, parent, false);
    // parent is dereferenced in this branch, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeRecommendSectionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      // Example: with tv_recommend_section_name absent, the three earlier lookups succeed and id
      // is left as R.id.tv_recommend_section_name. The lookup of
      // tv_recommend_section_recommend_title never runs.
      id = R.id.iv_recommend_section_cover;
      SimpleDraweeView ivRecommendSectionCover = rootView.findViewById(id);
      if (ivRecommendSectionCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_content;
      TextView tvRecommendSectionContent = rootView.findViewById(id);
      if (tvRecommendSectionContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_describe;
      TextView tvRecommendSectionDescribe = rootView.findViewById(id);
      if (tvRecommendSectionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_name;
      TextView tvRecommendSectionName = rootView.findViewById(id);
      if (tvRecommendSectionName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_recommend_title;
      TextView tvRecommendSectionRecommendTitle = rootView.findViewById(id);
      if (tvRecommendSectionRecommendTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException once
      // every child is found.
      return new FragmentTxtHomeRecommendSectionItemBinding((RelativeLayout) rootView,
          ivRecommendSectionCover, tvRecommendSectionContent, tvRecommendSectionDescribe,
          tvRecommendSectionName, tvRecommendSectionRecommendTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
