/*
 * Holds typed references to the views of the umcsdk_login_authority layout so callers need no
 * lookups of their own. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required view by id in a fixed order and wraps the four included sub-layouts in
 * their own binding classes. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find, so no partly built binding is ever
 * returned. All fields are final and are set once by the private constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkLoginAuthorityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Holds the binding for the included sub-layout rather than its raw view, and the include's
   * inner views are reached through it.
   */
  @NonNull
  public final UmcsdkAuthorBinding umcsdkCapaidsLayout;

  @NonNull
  public final UmcsdkErrorBinding umcsdkExceptionLayout;

  @NonNull
  public final ImageView umcsdkLogImage;

  @NonNull
  public final View umcsdkLoginBtn;

  @NonNull
  public final RelativeLayout umcsdkSecurityPhone;

  @NonNull
  public final UmcsdkServerClauseBinding umcsdkServerLayout;

  @NonNull
  public final LinearLayout umcsdkSingleAccount;

  @NonNull
  public final UmcsdkTitleBinding umcsdkTitleLayout;

  private UmcsdkLoginAuthorityBinding(@NonNull RelativeLayout rootView, @NonNull TextView mobileNumber,
      @NonNull UmcsdkAuthorBinding umcsdkCapaidsLayout,
      @NonNull UmcsdkErrorBinding umcsdkExceptionLayout, @NonNull ImageView umcsdkLogImage,
      @NonNull View umcsdkLoginBtn, @NonNull RelativeLayout umcsdkSecurityPhone,
      @NonNull UmcsdkServerClauseBinding umcsdkServerLayout,
      @NonNull LinearLayout umcsdkSingleAccount, @NonNull UmcsdkTitleBinding umcsdkTitleLayout) {
    this.rootView = rootView;
    this.mobileNumber = mobileNumber;
    this.umcsdkCapaidsLayout = umcsdkCapaidsLayout;
    this.umcsdkExceptionLayout = umcsdkExceptionLayout;
    this.umcsdkLogImage = umcsdkLogImage;
    this.umcsdkLoginBtn = umcsdkLoginBtn;
    this.umcsdkSecurityPhone = umcsdkSecurityPhone;
    this.umcsdkServerLayout = umcsdkServerLayout;
    this.umcsdkSingleAccount = umcsdkSingleAccount;
    this.umcsdkTitleLayout = umcsdkTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkLoginAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout params are not resolved against any container,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkLoginAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, while
    // parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.umcsdk_login_authority, parent, false);
    if (attachToParent) {
      // parent is used here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkLoginAuthorityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each required lookup stores its id in id before the null check, so a break leaves id naming
    // exactly the missing view; the order of the checks decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.mobile_number;
      TextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.umcsdk_capaids_layout;
      View umcsdkCapaidsLayout = rootView.findViewById(id);
      if (umcsdkCapaidsLayout == null) {
        break missingId;
      }
      // The included layout's root view is handed to its own binding class, and that binding, not
      // the view, is what gets stored.
      UmcsdkAuthorBinding binding_umcsdkCapaidsLayout = UmcsdkAuthorBinding.bind(umcsdkCapaidsLayout);

      id = R.id.umcsdk_exception_layout;
      View umcsdkExceptionLayout = rootView.findViewById(id);
      if (umcsdkExceptionLayout == null) {
        break missingId;
      }
      UmcsdkErrorBinding binding_umcsdkExceptionLayout = UmcsdkErrorBinding.bind(umcsdkExceptionLayout);

      id = R.id.umcsdk_log_image;
      ImageView umcsdkLogImage = rootView.findViewById(id);
      if (umcsdkLogImage == null) {
        break missingId;
      }

      id = R.id.umcsdk_login_btn;
      View umcsdkLoginBtn = rootView.findViewById(id);
      if (umcsdkLoginBtn == null) {
        break missingId;
      }

      id = R.id.umcsdk_securityPhone;
      RelativeLayout umcsdkSecurityPhone = rootView.findViewById(id);
      if (umcsdkSecurityPhone == null) {
        break missingId;
      }

      id = R.id.umcsdk_server_layout;
      View umcsdkServerLayout = rootView.findViewById(id);
      if (umcsdkServerLayout == null) {
        break missingId;
      }
      UmcsdkServerClauseBinding binding_umcsdkServerLayout = UmcsdkServerClauseBinding.bind(umcsdkServerLayout);

      id = R.id.umcsdk_single_account;
      LinearLayout umcsdkSingleAccount = rootView.findViewById(id);
      if (umcsdkSingleAccount == null) {
        break missingId;
      }

      id = R.id.umcsdk_title_layout;
      View umcsdkTitleLayout = rootView.findViewById(id);
      if (umcsdkTitleLayout == null) {
        break missingId;
      }
      UmcsdkTitleBinding binding_umcsdkTitleLayout = UmcsdkTitleBinding.bind(umcsdkTitleLayout);

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new UmcsdkLoginAuthorityBinding((RelativeLayout) rootView, mobileNumber,
          binding_umcsdkCapaidsLayout, binding_umcsdkExceptionLayout, umcsdkLogImage, umcsdkLoginBtn,
          umcsdkSecurityPhone, binding_umcsdkServerLayout, umcsdkSingleAccount,
          binding_umcsdkTitleLayout);
    }
    // Example: if umcsdk_log_image is absent, the first three checks pass, id still holds
    // R.id.umcsdk_log_image, and getResourceName turns it into a package:id/umcsdk_log_image
    // string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
