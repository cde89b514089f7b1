/*
 * Binds the layout R.layout.activity_detail_txt to typed fields. inflate builds the view tree, and
 * bind looks up each required child by id and passes them all to the private constructor. The
 * lookups run in a fixed order inside a labeled block. The first view that is absent breaks out of
 * the block and becomes a NullPointerException naming that id, so a returned instance always has
 * every field set. The error panel is wrapped in its own DviewNoDataLayoutBinding rather than kept
 * as a bare view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityDetailTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownloadRoot;

  @NonNull
  public final LinearLayout rootCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final DviewNoDataLayoutBinding viewRequestError;

  private ActivityDetailTxtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCollect,
      @NonNull ImageView imgDown, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDownloadRoot, @NonNull LinearLayout rootCollect,
      @NonNull TextView tvCollect, @NonNull TextView tvDown, @NonNull TextView tvRead,
      @NonNull DviewNoDataLayoutBinding viewRequestError) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgDown = imgDown;
    this.llCollect = llCollect;
    this.llDownloadRoot = llDownloadRoot;
    this.rootCollect = rootCollect;
    this.tvCollect = tvCollect;
    this.tvDown = tvDown;
    this.tvRead = tvRead;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // container, while attaching stays in this method. When attachToParent is true, parent must
    // not be null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_detail_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The end of this block is reached only through a break, which skips the return. For example,
    // if img_collect is found but img_down is not, id still holds R.id.img_down when the throw
    // below runs, so the message names img_down. Views after the first missing one are never
    // searched.
    missingId: {
      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_download_root;
      LinearLayout llDownloadRoot = rootView.findViewById(id);
      if (llDownloadRoot == null) {
        break missingId;
      }

      id = R.id.root_collect;
      LinearLayout rootCollect = rootView.findViewById(id);
      if (rootCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // Runs only after all nine lookups of this layout have succeeded, because view_request_error
      // is checked last.
      DviewNoDataLayoutBinding binding_viewRequestError = DviewNoDataLayoutBinding.bind(viewRequestError);

      // The inflated root must be a RelativeLayout; any other root type throws ClassCastException
      // at this cast.
      return new ActivityDetailTxtBinding((RelativeLayout) rootView, imgCollect, imgDown,
          llCollect, llDownloadRoot, rootCollect, tvCollect, tvDown, tvRead,
          binding_viewRequestError);
    }
    // Turns the numeric id back into its resource name, so the message shows a readable id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
