/*
 * Wraps R.layout.ll_classify_item, a RelativeLayout root containing one
 * GridViewWithHeaderAndFooter found by ID gv_classify. inflate builds the tree and passes it to
 * bind, which fails if the grid is absent, so gvClassify is always set on an instance.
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
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;

public final class LlClassifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gvClassify;

  private LlClassifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvClassify) {
    this.rootView = rootView;
    this.gvClassify = gvClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView branch does that step and needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here leaves id at R.id.gv_classify.
    missingId: {
      id = R.id.gv_classify;
      // The cast throws ClassCastException if the view with this ID exists but is not a
      // GridViewWithHeaderAndFooter.
      GridViewWithHeaderAndFooter gvClassify =
          (GridViewWithHeaderAndFooter) rootView.findViewById(id);
      if (gvClassify == null) {
        break missingId;
      }

      return new LlClassifyItemBinding((RelativeLayout) rootView, gvClassify);
    }
    // The message carries the resource name, for example Missing required view with ID:
    // <package>:id/gv_classify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
