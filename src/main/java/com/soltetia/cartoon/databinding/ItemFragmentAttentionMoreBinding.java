/*
 * Binds the item_fragment_attention_more layout, whose RelativeLayout root has a single TextView
 * child. Both inflate paths hand the inflated root to bind, which checks that child exists before
 * building the instance.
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

import com.soltetia.cartoon.R;

public final class ItemFragmentAttentionMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMore;

  private ItemFragmentAttentionMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAttentionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAttentionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching by hand
    // follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_attention_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAttentionMoreBinding bind(@NonNull View rootView) {
    // With only one child, a direct null check replaces the labeled block and id variable used for
    // several lookups.
    TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more);
    if (tvMore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given view's root is not a RelativeLayout.
    return new ItemFragmentAttentionMoreBinding((RelativeLayout) rootView, tvMore);
  }
}
