/*
 * Gives typed references to the eight child views of the activity_circle_create layout, including
 * the project's own CircleCreateLabel. The inflate overloads create the view tree and pass its
 * root to bind. bind checks each required ID in a fixed order and constructs the binding only when
 * all eight are found. Otherwise it throws with the name of the first missing ID. Fields are final
 * and assigned once in the private constructor.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CircleCreateLabel;

public final class ActivityCircleCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCircleEstablished;

  @NonNull
  public final CheckBox cbCircleAgreement;

  /**
   * Declared as the custom CircleCreateLabel class, so the view at ccl_content must be of that
   * type in the layout.
   */
  @NonNull
  public final CircleCreateLabel cclContent;

  @NonNull
  public final ScrollView slTitle;

  @NonNull
  public final TextView tvCircleAgreement;

  @NonNull
  public final TextView tvDelIntegral;

  @NonNull
  public final View vNameLineBottom;

  @NonNull
  public final View vNameLineTop;

  /**
   * Private, so bind is the only path to an instance, and each argument has already been checked
   * for null there.
   */
  private ActivityCircleCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCircleEstablished, @NonNull CheckBox cbCircleAgreement,
      @NonNull CircleCreateLabel cclContent, @NonNull ScrollView slTitle,
      @NonNull TextView tvCircleAgreement, @NonNull TextView tvDelIntegral,
      @NonNull View vNameLineBottom, @NonNull View vNameLineTop) {
    this.rootView = rootView;
    this.btnCircleEstablished = btnCircleEstablished;
    this.cbCircleAgreement = cbCircleAgreement;
    this.cclContent = cclContent;
    this.slTitle = slTitle;
    this.tvCircleAgreement = tvCircleAgreement;
    this.tvDelIntegral = tvDelIntegral;
    this.vNameLineBottom = vNameLineBottom;
    this.vNameLineTop = vNameLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater produce layout params suited to that container. The
   * root itself is attached only by the explicit addView below.
   */
  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCreateBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error path can report which one failed.
    int id;
    missingId: {
      // Checks run from btn_circle_established through v_name_line_top. If, say,
      // cb_circle_agreement is the first one absent, the break happens with id set to it, and no
      // later lookup runs.
      id = R.id.btn_circle_established;
      Button btnCircleEstablished = rootView.findViewById(id);
      if (btnCircleEstablished == null) {
        break missingId;
      }

      id = R.id.cb_circle_agreement;
      CheckBox cbCircleAgreement = rootView.findViewById(id);
      if (cbCircleAgreement == null) {
        break missingId;
      }

      id = R.id.ccl_content;
      CircleCreateLabel cclContent = rootView.findViewById(id);
      if (cclContent == null) {
        break missingId;
      }

      id = R.id.sl_title;
      ScrollView slTitle = rootView.findViewById(id);
      if (slTitle == null) {
        break missingId;
      }

      id = R.id.tv_circle_agreement;
      TextView tvCircleAgreement = rootView.findViewById(id);
      if (tvCircleAgreement == null) {
        break missingId;
      }

      id = R.id.tv_del_integral;
      TextView tvDelIntegral = rootView.findViewById(id);
      if (tvDelIntegral == null) {
        break missingId;
      }

      id = R.id.v_name_line_bottom;
      View vNameLineBottom = rootView.findViewById(id);
      if (vNameLineBottom == null) {
        break missingId;
      }

      id = R.id.v_name_line_top;
      View vNameLineTop = rootView.findViewById(id);
      if (vNameLineTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; it runs only after all eight
      // lookups pass.
      return new ActivityCircleCreateBinding((RelativeLayout) rootView, btnCircleEstablished,
          cbCircleAgreement, cclContent, slTitle, tvCircleAgreement, tvDelIntegral, vNameLineBottom,
          vNameLineTop);
    }
    // Resolves the failing ID to its resource name so the exception message is readable instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
