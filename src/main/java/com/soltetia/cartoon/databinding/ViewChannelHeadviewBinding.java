/*
 * Gives typed access to three required children of the view_channel_headview layout: an ImageView,
 * a RecycledImageView and a TextView under a RelativeLayout root. The inflate overloads create the
 * view tree, and bind resolves the children by id in order. The first missing id aborts the
 * lookups with a NullPointerException naming that id.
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

public final class ViewChannelHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectAll;

  @NonNull
  public final RecycledImageView ivConver;

  @NonNull
  public final TextView tvContent;

  private ViewChannelHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectAll, @NonNull RecycledImageView ivConver,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCollectAll = ivCollectAll;
    this.ivConver = ivConver;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. Only the addView below attaches
    // it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelHeadviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three ordered lookups, a missing iv_conver means iv_collect_all was found and
    // tv_content is never searched. id then holds iv_conver when the exception is built.
    missingId: {
      id = R.id.iv_collect_all;
      ImageView ivCollectAll = rootView.findViewById(id);
      if (ivCollectAll == null) {
        break missingId;
      }

      id = R.id.iv_conver;
      RecycledImageView ivConver = rootView.findViewById(id);
      if (ivConver == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All three children exist here. The root must be a RelativeLayout for the cast to succeed.
      return new ViewChannelHeadviewBinding((RelativeLayout) rootView, ivCollectAll, ivConver,
          tvContent);
    }
    // Converts the integer id into its package:id/name form so the message shows which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
