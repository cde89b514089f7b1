/*
 * Binds the umcsdk_server_clause layout, a LinearLayout holding two required TextViews, the clause
 * text and the version text. It can be inflated on its own. The login, login-authority and oauth
 * bindings call its bind on their included umcsdk_server_layout view, so its checks also run
 * during their binding.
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

public final class UmcsdkServerClauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umcsdkAuthorServerClause;

  @NonNull
  public final TextView umcsdkVersionText;

  private UmcsdkServerClauseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umcsdkAuthorServerClause, @NonNull TextView umcsdkVersionText) {
    this.rootView = rootView;
    this.umcsdkAuthorServerClause = umcsdkAuthorServerClause;
    this.umcsdkVersionText = umcsdkVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkServerClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkServerClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly, and it is added to parent
    // only when asked.
    View root = inflater.inflate(R.layout.umcsdk_server_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkServerClauseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The clause text is checked first, so when both views are absent the exception names
    // umcsdk_author_server_clause.
    missingId: {
      id = R.id.umcsdk_author_server_clause;
      TextView umcsdkAuthorServerClause = rootView.findViewById(id);
      if (umcsdkAuthorServerClause == null) {
        break missingId;
      }

      id = R.id.umcsdk_version_text;
      TextView umcsdkVersionText = rootView.findViewById(id);
      if (umcsdkVersionText == null) {
        break missingId;
      }

      // When another binding calls this method, rootView is that include's root, so the include's
      // top element must be a LinearLayout or this cast throws.
      return new UmcsdkServerClauseBinding((LinearLayout) rootView, umcsdkAuthorServerClause,
          umcsdkVersionText);
    }
    // getResourceName yields the package:id/name form used in the message, for example ending in
    // id/umcsdk_version_text when only the version text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
