/*
 * Binds the gv_share_item layout, a RelativeLayout with one required text view, tv_shard_content,
 * kept as a final field. Both inflate overloads end in bind, which is the only place the child is
 * looked up and checked.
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

public final class GvShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShardContent;

  private GvShareItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvShardContent) {
    this.rootView = rootView;
    this.tvShardContent = tvShardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent, since attaching happens through
    // addView below rather than through the inflater.
    View root = inflater.inflate(R.layout.gv_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvShareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_shard_content;
      TextView tvShardContent = (TextView) rootView.findViewById(id);
      if (tvShardContent == null) {
        break missingId;
      }

      return new GvShareItemBinding((RelativeLayout) rootView, tvShardContent);
    }
    // This point is reached only through the break, so id is always R.id.tv_shard_content here and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
