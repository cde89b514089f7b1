/*
 * Binds the activity_classification_edit layout, whose RelativeLayout root must contain a
 * RecyclerView with ID rv_edit. inflate builds the tree and hands it to bind, which looks up that
 * single view and throws if it is absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * An instance exists only after rv_edit was found, so rvEdit is never null.
 */
public final class ActivityClassificationEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvEdit;

  private ActivityClassificationEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvEdit) {
    this.rootView = rootView;
    this.rvEdit = rvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_classification_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassificationEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_edit;
      RecyclerView rvEdit = rootView.findViewById(R.id.rv_edit);
      if (rvEdit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityClassificationEditBinding((RelativeLayout) rootView, rvEdit);
    }
    // With one lookup, id can only hold R.id.rv_edit here, so the message always names rv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
