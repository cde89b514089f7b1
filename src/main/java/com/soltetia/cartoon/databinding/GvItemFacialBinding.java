/*
 * Binds the gv_item_facial layout, a LinearLayout holding one image view and one text view, and
 * exposes both as final fields. inflate creates the view tree and hands it to bind, which looks up
 * iv_facial and then tv_yan_text and throws if either is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class GvItemFacialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final TextView tvYanText;

  private GvItemFacialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacial,
      @NonNull TextView tvYanText) {
    this.rootView = rootView;
    this.ivFacial = ivFacial;
    this.tvYanText = tvYanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemFacialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemFacialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.gv_item_facial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemFacialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_facial;
      ImageView ivFacial = (ImageView) rootView.findViewById(id);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.tv_yan_text;
      TextView tvYanText = (TextView) rootView.findViewById(id);
      if (tvYanText == null) {
        break missingId;
      }

      return new GvItemFacialBinding((LinearLayout) rootView, ivFacial, tvYanText);
    }
    // Only the first missing view is reported: if iv_facial is found but tv_yan_text is not, id
    // holds tv_yan_text's id and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
