/*
 * Binds the grade layout, which combines its own image, text and container views with four
 * included progress rows. Each included row is found by its include ID and then bound by
 * ViewDProgressBinding.bind, so this binding exposes nested bindings rather than raw views for
 * those rows. Lookups run in a fixed order, and the instance is built only after every one
 * succeeds. A missing view at either level throws.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGrade;

  /**
   * Nested binding for the included row with this ID; its bar and label are reached through
   * pbProgress and tvProgressName, and the same holds for the other three row fields.
   */
  @NonNull
  public final ViewDProgressBinding menghua;

  @NonNull
  public final ViewDProgressBinding nuegou;

  @NonNull
  public final ViewDProgressBinding ranhua;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final ViewDProgressBinding xiaochou;

  private ViewDGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGrade,
      @NonNull ViewDProgressBinding menghua, @NonNull ViewDProgressBinding nuegou,
      @NonNull ViewDProgressBinding ranhua, @NonNull RelativeLayout rlGrade,
      @NonNull TextView tvGrade, @NonNull ViewDProgressBinding xiaochou) {
    this.rootView = rootView;
    this.ivGrade = ivGrade;
    this.menghua = menghua;
    this.nuegou = nuegou;
    this.ranhua = ranhua;
    this.rlGrade = rlGrade;
    this.tvGrade = tvGrade;
    this.xiaochou = xiaochou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView call below does the attaching when
    // asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_d_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDGradeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that was not found
    // directly under this root.
    missingId: {
      id = R.id.iv_grade;
      ImageView ivGrade = (ImageView) rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.menghua;
      // Looked up as a plain View with no cast here; ViewDProgressBinding.bind casts it to
      // RelativeLayout when it builds the nested binding.
      View menghua = rootView.findViewById(id);
      if (menghua == null) {
        break missingId;
      }
      // The nested bind throws its own exception if this row lacks pb_progress or
      // tv_progress_name. In that case the reported ID belongs to the row's child, not to menghua.
      ViewDProgressBinding binding_menghua = ViewDProgressBinding.bind(menghua);

      id = R.id.nuegou;
      View nuegou = rootView.findViewById(id);
      if (nuegou == null) {
        break missingId;
      }
      ViewDProgressBinding binding_nuegou = ViewDProgressBinding.bind(nuegou);

      id = R.id.ranhua;
      View ranhua = rootView.findViewById(id);
      if (ranhua == null) {
        break missingId;
      }
      ViewDProgressBinding binding_ranhua = ViewDProgressBinding.bind(ranhua);

      id = R.id.rl_grade;
      RelativeLayout rlGrade = (RelativeLayout) rootView.findViewById(id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.xiaochou;
      View xiaochou = rootView.findViewById(id);
      if (xiaochou == null) {
        break missingId;
      }
      ViewDProgressBinding binding_xiaochou = ViewDProgressBinding.bind(xiaochou);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups and nested binds have already run.
      return new ViewDGradeBinding((RelativeLayout) rootView, ivGrade, binding_menghua,
          binding_nuegou, binding_ranhua, rlGrade, tvGrade, binding_xiaochou);
    }
    // Reached only for IDs missing directly under the root. Failures inside included rows throw
    // from ViewDProgressBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
