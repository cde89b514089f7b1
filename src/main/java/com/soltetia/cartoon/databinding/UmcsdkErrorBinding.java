/*
 * Gives typed access to the umcsdk_error layout, a LinearLayout root that holds one required text
 * view. The inflate overloads inflate the resource and pass its root to bind, which either returns
 * a binding or throws an error naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field; bind creates no binding unless this view is found.
   */
  @NonNull
  public final TextView umcsdkExceptionText;

  private UmcsdkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umcsdkExceptionText) {
    this.rootView = rootView;
    this.umcsdkExceptionText = umcsdkExceptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the layout root is returned, so bind always receives the view it
    // casts.
    View root = inflater.inflate(R.layout.umcsdk_error, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.umcsdk_exception_text;
      TextView umcsdkExceptionText = rootView.findViewById(id);
      if (umcsdkExceptionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so another root type throws ClassCastException.
      return new UmcsdkErrorBinding((LinearLayout) rootView, umcsdkExceptionText);
    }
    // Only a missing umcsdk_exception_text leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
