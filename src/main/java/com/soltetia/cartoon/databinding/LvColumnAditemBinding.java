/*
 * Wraps R.layout.lv_column_aditem: a RelativeLayout root with one VerticalMangaAdView child, id
 * adview. inflate produces the tree and bind checks for the child, so a binding always holds a
 * non-null adview.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.adview.VerticalMangaAdView;

public final class LvColumnAditemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child exposed. Any other views in the layout are reached through getRoot.
   */
  @NonNull
  public final VerticalMangaAdView adview;

  private LvColumnAditemBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalMangaAdView adview) {
    this.rootView = rootView;
    this.adview = adview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvColumnAditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvColumnAditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.lv_column_aditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvColumnAditemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds R.id.adview, which the code after the block turns into a resource
    // name.
    missingId: {
      id = R.id.adview;
      VerticalMangaAdView adview = rootView.findViewById(id);
      if (adview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when adview was found.
      return new LvColumnAditemBinding((RelativeLayout) rootView, adview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
