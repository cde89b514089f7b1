/*
 * Binds view_storage, a RelativeLayout root holding three TextViews, an EditText, a nested
 * RelativeLayout and a further TextView, to typed fields. The inflate overloads create the
 * hierarchy and pass it to bind, which resolves all six children by ID and throws if any is
 * missing, so every field of a constructed binding is set.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnGoBack;

  @NonNull
  public final EditText etCreate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvCatalog;

  private ViewStorageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnCreate, @NonNull TextView btnGoBack, @NonNull EditText etCreate,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCreate = btnCreate;
    this.btnGoBack = btnGoBack;
    this.etCreate = etCreate;
    this.rlBottom = rlBottom;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorageBinding bind(@NonNull View rootView) {
    // Lookups run btn_confirm, btn_create, btn_go_back, et_create, rl_bottom, tv_catalog, with id
    // reassigned before each; if only et_create and tv_catalog are absent, the error names
    // et_create, the first reached.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_create;
      TextView btnCreate = rootView.findViewById(R.id.btn_create);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      TextView btnGoBack = rootView.findViewById(R.id.btn_go_back);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.et_create;
      EditText etCreate = rootView.findViewById(R.id.et_create);
      if (etCreate == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(R.id.tv_catalog);
      if (tvCatalog == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new ViewStorageBinding((RelativeLayout) rootView, btnConfirm, btnCreate, btnGoBack,
          etCreate, rlBottom, tvCatalog);
    }
    // Reached only after a break; the numeric ID becomes a package:type/entry name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
