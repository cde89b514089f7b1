/*
 * Wraps the view_request_error layout's tree, exposing its LinearLayout root and one required
 * button. inflate builds the tree and passes it to bind, which fails with the button's resource
 * name if the lookup returns null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewRequestErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgainRequest;

  private ViewRequestErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgainRequest) {
    this.rootView = rootView;
    this.btnAgainRequest = btnAgainRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens below, and a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing button breaks out with id set, so the code after the block reports it; otherwise
    // the block returns.
    missingId: {
      id = R.id.btn_again_request;
      Button btnAgainRequest = rootView.findViewById(id);
      if (btnAgainRequest == null) {
        break missingId;
      }

      return new ViewRequestErrorBinding((LinearLayout) rootView, btnAgainRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
