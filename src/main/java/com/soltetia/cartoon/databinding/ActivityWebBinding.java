/*
 * Binds the activity_web layout, whose root is a CustomRelativeLayout, to typed fields for a title
 * sub-layout, a ScrollView with a TextView, and a WebView. The inflate overloads build the tree
 * and call bind. Bind resolves the four ids in order, wraps rl_title in a LayoutTitleBinding and
 * constructs the binding. The first id not found stops binding with an exception naming it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CustomRelativeLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final ScrollView svHttpDetection;

  @NonNull
  public final TextView tvHttpDetection;

  @NonNull
  public final WebView wvReadweb;

  private ActivityWebBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LayoutTitleBinding rlTitle, @NonNull ScrollView svHttpDetection,
      @NonNull TextView tvHttpDetection, @NonNull WebView wvReadweb) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.svHttpDetection = svHttpDetection;
    this.tvHttpDetection = tvHttpDetection;
    this.wvReadweb = wvReadweb;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. A true attachToParent
    // requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // On any null lookup control breaks to the throw, leaving id set to the view that was not
    // found; ids are checked in the order rl_title, sv_http_detection, tv_http_detection,
    // wv_readweb.
    missingId: {
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding as soon as it is found.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.sv_http_detection;
      ScrollView svHttpDetection = rootView.findViewById(id);
      if (svHttpDetection == null) {
        break missingId;
      }

      id = R.id.tv_http_detection;
      TextView tvHttpDetection = rootView.findViewById(id);
      if (tvHttpDetection == null) {
        break missingId;
      }

      id = R.id.wv_readweb;
      WebView wvReadweb = rootView.findViewById(id);
      if (wvReadweb == null) {
        break missingId;
      }

      // The cast requires the root to be a CustomRelativeLayout; a different root type fails here
      // with ClassCastException.
      return new ActivityWebBinding((CustomRelativeLayout) rootView, binding_rlTitle,
          svHttpDetection, tvHttpDetection, wvReadweb);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
