/*
 * Inflates or wraps the reward-web layout and holds its RelativeLayout root, a nested
 * countdown-title binding, a ScrollView, a TextView and a WebView. The inflate overloads feed the
 * root to bind, which checks each id in order and throws NullPointerException with the first
 * missing name. If every id is found, it returns an instance with all fields set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityRewardWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made from the view under rl_title, so that title's views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutCountdownTitleBinding rlTitle;

  @NonNull
  public final ScrollView svHttpDetection;

  @NonNull
  public final TextView tvHttpDetection;

  @NonNull
  public final WebView wvReadweb;

  private ActivityRewardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCountdownTitleBinding rlTitle, @NonNull ScrollView svHttpDetection,
      @NonNull TextView tvHttpDetection, @NonNull WebView wvReadweb) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.svHttpDetection = svHttpDetection;
    this.tvHttpDetection = tvHttpDetection;
    this.wvReadweb = wvReadweb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root itself reaches bind. Passing true would
    // make LayoutInflater return the parent.
    View root = inflater.inflate(R.layout.activity_reward_web, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Checked first, and its nested binding is created at once, before the remaining three
      // lookups run.
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutCountdownTitleBinding binding_rlTitle = LayoutCountdownTitleBinding.bind(rlTitle);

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

      // Casting to RelativeLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new ActivityRewardWebBinding((RelativeLayout) rootView, binding_rlTitle,
          svHttpDetection, tvHttpDetection, wvReadweb);
    }
    // id still names the lookup that failed, for example sv_http_detection if the ScrollView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
