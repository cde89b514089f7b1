/*
 * Binds the lv_footer_textview layout, whose ConstraintLayout root holds one looked-up TextView,
 * tvSubmitManuscript. Both inflate overloads end in bind, which throws if that view is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvFooterTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmitManuscript;

  private LvFooterTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubmitManuscript) {
    this.rootView = rootView;
    this.tvSubmitManuscript = tvSubmitManuscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFooterTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFooterTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. It is attached
    // afterwards only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_footer_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFooterTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_submit_manuscript;
      TextView tvSubmitManuscript = rootView.findViewById(id);
      if (tvSubmitManuscript == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is a ConstraintLayout.
      return new LvFooterTextviewBinding((ConstraintLayout) rootView, tvSubmitManuscript);
    }
    // Reached only through the single break above, so id is always R.id.tv_submit_manuscript here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
