/*
 * Binds the umcsdk_login layout: inflate creates the view tree and passes its root to bind, which
 * resolves seven required views by id and stores them as final fields. Four of them are included
 * sub-layouts, and each is wrapped in its own binding class. The logo image, the login button and
 * the logo background container are kept as plain views. If any lookup fails, bind throws a
 * NullPointerException naming that id instead of returning.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class UmcsdkLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UmcsdkAuthorBinding umcsdkCapaidsLayout;

  @NonNull
  public final UmcsdkErrorBinding umcsdkExceptionLayout;

  @NonNull
  public final ImageView umcsdkLogImage;

  @NonNull
  public final View umcsdkLoginBtn;

  @NonNull
  public final LinearLayout umcsdkLogoBg;

  /**
   * By the time this field is set, UmcsdkServerClauseBinding.bind has already confirmed that the
   * include holds both of its text views.
   */
  @NonNull
  public final UmcsdkServerClauseBinding umcsdkServerLayout;

  @NonNull
  public final UmcsdkTitleBinding umcsdkTitleLayout;

  private UmcsdkLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull UmcsdkAuthorBinding umcsdkCapaidsLayout,
      @NonNull UmcsdkErrorBinding umcsdkExceptionLayout, @NonNull ImageView umcsdkLogImage,
      @NonNull View umcsdkLoginBtn, @NonNull LinearLayout umcsdkLogoBg,
      @NonNull UmcsdkServerClauseBinding umcsdkServerLayout,
      @NonNull UmcsdkTitleBinding umcsdkTitleLayout) {
    this.rootView = rootView;
    this.umcsdkCapaidsLayout = umcsdkCapaidsLayout;
    this.umcsdkExceptionLayout = umcsdkExceptionLayout;
    this.umcsdkLogImage = umcsdkLogImage;
    this.umcsdkLoginBtn = umcsdkLoginBtn;
    this.umcsdkLogoBg = umcsdkLogoBg;
    this.umcsdkServerLayout = umcsdkServerLayout;
    this.umcsdkTitleLayout = umcsdkTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmcsdkLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmcsdkLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(R.layout.umcsdk_login, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent combined with attachToParent true is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmcsdkLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The same fail-fast pattern applies: id is reassigned before every required lookup, and the
    // first null breaks out with that id still set.
    missingId: {
      id = R.id.umcsdk_capaids_layout;
      View umcsdkCapaidsLayout = rootView.findViewById(id);
      if (umcsdkCapaidsLayout == null) {
        break missingId;
      }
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

      id = R.id.umcsdk_logo_bg;
      LinearLayout umcsdkLogoBg = rootView.findViewById(id);
      if (umcsdkLogoBg == null) {
        break missingId;
      }

      id = R.id.umcsdk_server_layout;
      View umcsdkServerLayout = rootView.findViewById(id);
      if (umcsdkServerLayout == null) {
        break missingId;
      }
      // If the include lacks its clause or version text, UmcsdkServerClauseBinding.bind throws its
      // own missing-view exception before this method goes on.
      UmcsdkServerClauseBinding binding_umcsdkServerLayout = UmcsdkServerClauseBinding.bind(umcsdkServerLayout);

      id = R.id.umcsdk_title_layout;
      View umcsdkTitleLayout = rootView.findViewById(id);
      if (umcsdkTitleLayout == null) {
        break missingId;
      }
      UmcsdkTitleBinding binding_umcsdkTitleLayout = UmcsdkTitleBinding.bind(umcsdkTitleLayout);

      // Reached only after all seven lookups succeeded.
      return new UmcsdkLoginBinding((RelativeLayout) rootView, binding_umcsdkCapaidsLayout,
          binding_umcsdkExceptionLayout, umcsdkLogImage, umcsdkLoginBtn, umcsdkLogoBg,
          binding_umcsdkServerLayout, binding_umcsdkTitleLayout);
    }
    // Example: a layout without umcsdk_logo_bg passes the first four checks, then breaks with id
    // equal to R.id.umcsdk_logo_bg, and the thrown message ends with the id/umcsdk_logo_bg
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
