/*
 * Binds the title bar layout R.layout.activity_detail_txt_top_title, which has a back icon, a
 * toolbar container and two text views under a RelativeLayout root. bind looks up four children by
 * id, while relTitle is the root itself, so relTitle and getRoot refer to the same view. A missing
 * child ends the lookup with a NullPointerException naming its id.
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

public final class ActivityDetailTxtTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTopBookName;

  private ActivityDetailTxtTopTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relTitle, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvSectionName, @NonNull TextView tvTopBookName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relTitle = relTitle;
    this.toolbar = toolbar;
    this.tvSectionName = tvSectionName;
    this.tvTopBookName = tvTopBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTxtTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTxtTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_detail_txt_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTxtTopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken straight from the root with no id assignment, so id still holds R.id.iv_back here.
      // The next lookup overwrites id before any break can use it, so the message stays correct.
      RelativeLayout relTitle = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_top_book_name;
      TextView tvTopBookName = rootView.findViewById(id);
      if (tvTopBookName == null) {
        break missingId;
      }

      return new ActivityDetailTxtTopTitleBinding((RelativeLayout) rootView, ivBack, relTitle,
          toolbar, tvSectionName, tvTopBookName);
    }
    // For example, with iv_back and toolbar present but tv_section_name absent, id holds
    // R.id.tv_section_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
