/*
 * Binds the dialog_post_url layout, a form made of two text inputs, a spinner, a button, and their
 * labels and rows, to final typed fields. inflate creates the view tree and delegates to bind.
 * bind finds each child by id under the root and either builds the holder or throws with the first
 * missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * Instances come only from bind, and their fields never change afterwards, so a replaced view tree
 * needs a fresh binding.
 */
public final class DialogPostUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostUrl;

  @NonNull
  public final EditText etPostUrl;

  @NonNull
  public final EditText etPostUrlTitle;

  @NonNull
  public final LinearLayout llPostUrl;

  @NonNull
  public final LinearLayout llPostUrlTitle;

  @NonNull
  public final LinearLayout llUrlOpen;

  @NonNull
  public final Spinner spUrlOpen;

  @NonNull
  public final TextView tvPostUrl;

  @NonNull
  public final TextView tvPostUrlTitle;

  @NonNull
  public final TextView tvUrlOpen;

  /**
   * Private, so instances come only from bind. bind passes the views in field order after
   * confirming none is null.
   */
  private DialogPostUrlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPostUrl,
      @NonNull EditText etPostUrl, @NonNull EditText etPostUrlTitle,
      @NonNull LinearLayout llPostUrl, @NonNull LinearLayout llPostUrlTitle,
      @NonNull LinearLayout llUrlOpen, @NonNull Spinner spUrlOpen, @NonNull TextView tvPostUrl,
      @NonNull TextView tvPostUrlTitle, @NonNull TextView tvUrlOpen) {
    this.rootView = rootView;
    this.btnPostUrl = btnPostUrl;
    this.etPostUrl = etPostUrl;
    this.etPostUrlTitle = etPostUrlTitle;
    this.llPostUrl = llPostUrl;
    this.llPostUrlTitle = llPostUrlTitle;
    this.llUrlOpen = llUrlOpen;
    this.spUrlOpen = spUrlOpen;
    this.tvPostUrl = tvPostUrl;
    this.tvPostUrlTitle = tvPostUrlTitle;
    this.tvUrlOpen = tvUrlOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied as LayoutParams
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, and parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_post_url, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in field order, and only the first missing one is reported, e.g. "Missing
   * required view with ID: com.soltetia.cartoon:id/btn_post_url". Each element's class must match the
   * declared field type, or the lookup fails with ClassCastException.
   */
  @NonNull
  public static DialogPostUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On success, every lookup falls through to the return. The first null breaks out with id set
    // to that element's id.
    missingId: {
      // Setting id before each lookup is what lets the message after the block name the element
      // that failed.
      id = R.id.btn_post_url;
      Button btnPostUrl = rootView.findViewById(id);
      if (btnPostUrl == null) {
        break missingId;
      }

      id = R.id.et_post_url;
      EditText etPostUrl = rootView.findViewById(id);
      if (etPostUrl == null) {
        break missingId;
      }

      id = R.id.et_post_url_title;
      EditText etPostUrlTitle = rootView.findViewById(id);
      if (etPostUrlTitle == null) {
        break missingId;
      }

      id = R.id.ll_post_url;
      LinearLayout llPostUrl = rootView.findViewById(id);
      if (llPostUrl == null) {
        break missingId;
      }

      id = R.id.ll_post_url_title;
      LinearLayout llPostUrlTitle = rootView.findViewById(id);
      if (llPostUrlTitle == null) {
        break missingId;
      }

      id = R.id.ll_url_open;
      LinearLayout llUrlOpen = rootView.findViewById(id);
      if (llUrlOpen == null) {
        break missingId;
      }

      id = R.id.sp_url_open;
      // A Spinner is not a TextView, so this element must be a Spinner or a subclass.
      Spinner spUrlOpen = rootView.findViewById(id);
      if (spUrlOpen == null) {
        break missingId;
      }

      id = R.id.tv_post_url;
      // Any TextView subclass satisfies this lookup and the two that follow.
      TextView tvPostUrl = rootView.findViewById(id);
      if (tvPostUrl == null) {
        break missingId;
      }

      id = R.id.tv_post_url_title;
      TextView tvPostUrlTitle = rootView.findViewById(id);
      if (tvPostUrlTitle == null) {
        break missingId;
      }

      id = R.id.tv_url_open;
      TextView tvUrlOpen = rootView.findViewById(id);
      if (tvUrlOpen == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new DialogPostUrlBinding((RelativeLayout) rootView, btnPostUrl, etPostUrl,
          etPostUrlTitle, llPostUrl, llPostUrlTitle, llUrlOpen, spUrlOpen, tvPostUrl,
          tvPostUrlTitle, tvUrlOpen);
    }
    // Resolves the id to its full resource name for the message, and throws
    // Resources.NotFoundException if rootView's resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
