/*
 * Binds the activity_associator_rule layout: a RelativeLayout root holding the title include,
 * wrapped as a LayoutTitleBinding, and the wv_content WebView. bind checks ic_title before
 * wv_content and throws, naming the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityAssociatorRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final WebView wvContent;

  private ActivityAssociatorRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding icTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatorRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatorRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_associator_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatorRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new ActivityAssociatorRuleBinding((RelativeLayout) rootView, binding_icTitle,
          wvContent);
    }
    // When both views are missing, only ic_title is named, for example
    // "com.soltetia.cartoon:id/ic_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
