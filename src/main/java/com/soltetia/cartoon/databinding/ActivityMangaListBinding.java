/*
 * Binds the activity_manga_list layout to typed references. inflate builds the tree and bind finds
 * a ClassifyViewNotHoldView and a request-error include, wrapping the include in its own binding.
 * The resulting immutable holder exposes both, and getRoot returns the LinearLayout root.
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
import com.soltetia.cartoon.common.view.ClassifyViewNotHoldView;

public final class ActivityMangaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassifyViewNotHoldView cfvManga;

  /**
   * Held as the nested binding of the view_request_error include, so its inner views come through
   * that binding.
   */
  @NonNull
  public final ViewRequestErrorBinding viewRequestError;

  private ActivityMangaListBinding(@NonNull LinearLayout rootView,
      @NonNull ClassifyViewNotHoldView cfvManga,
      @NonNull ViewRequestErrorBinding viewRequestError) {
    this.rootView = rootView;
    this.cfvManga = cfvManga;
    this.viewRequestError = viewRequestError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done manually, so a true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manga_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangaListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // cfv_manga is checked before view_request_error. When both are missing, only cfv_manga is
    // named in the error.
    missingId: {
      id = R.id.cfv_manga;
      ClassifyViewNotHoldView cfvManga = rootView.findViewById(id);
      if (cfvManga == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      View viewRequestError = rootView.findViewById(id);
      if (viewRequestError == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives a null view.
      ViewRequestErrorBinding binding_viewRequestError = ViewRequestErrorBinding.bind(viewRequestError);

      // This root is cast to LinearLayout rather than RelativeLayout, so the layout's root element
      // must be a LinearLayout or a ClassCastException is thrown.
      return new ActivityMangaListBinding((LinearLayout) rootView, cfvManga,
          binding_viewRequestError);
    }
    // The id of the first failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
