/*
 * Holds typed references to a LinearLayout root and two nested bindings for the view1 and view2
 * children of the view_mutil_pay_items layout. Both inflate overloads end in bind. bind looks up
 * each child by id and wraps it in a ViewMutilPayItemBinding. If a child is absent, bind throws
 * with the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewMutilPayItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the child found under R.id.view1; its fields come from
   * ViewMutilPayItemBinding.bind run on that child.
   */
  @NonNull
  public final ViewMutilPayItemBinding view1;

  @NonNull
  public final ViewMutilPayItemBinding view2;

  private ViewMutilPayItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMutilPayItemBinding view1, @NonNull ViewMutilPayItemBinding view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutilPayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutilPayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only; attachment happens below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mutil_pay_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutilPayItemsBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // id always holds the last id looked up, so after a break it names the missing view; view1 is
    // checked before view2, so if both are absent only view1 is reported.
    missingId: {
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }
      ViewMutilPayItemBinding binding_view1 = ViewMutilPayItemBinding.bind(view1);

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }
      ViewMutilPayItemBinding binding_view2 = ViewMutilPayItemBinding.bind(view2);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewMutilPayItemsBinding((LinearLayout) rootView, binding_view1, binding_view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
