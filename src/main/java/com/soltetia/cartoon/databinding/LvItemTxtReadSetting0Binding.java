/*
 * Binds the lv_item_txt_read_setting0 row, a RelativeLayout root with a label and two option
 * TextViews named for left-to-right and right-to-left. inflate builds the tree and passes its root
 * to bind. bind looks up tv_label, tv_left_to_right and tv_right_to_left in that order and stores
 * them in final fields. When any of them is missing, bind throws with the name of the first one
 * absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class LvItemTxtReadSetting0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeftToRight;

  @NonNull
  public final TextView tvRightToLeft;

  /**
   * Private, so instances exist only through bind after all three lookups succeed.
   */
  private LvItemTxtReadSetting0Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvLeftToRight, @NonNull TextView tvRightToLeft) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvLeftToRight = tvLeftToRight;
    this.tvRightToLeft = tvRightToLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemTxtReadSetting0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemTxtReadSetting0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row root. The parent, if given,
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.lv_item_txt_read_setting0, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemTxtReadSetting0Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path with id naming it. If tv_label exists but
    // tv_left_to_right does not, the exception names tv_left_to_right and tv_right_to_left is
    // never checked.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_to_right;
      TextView tvLeftToRight = rootView.findViewById(id);
      if (tvLeftToRight == null) {
        break missingId;
      }

      id = R.id.tv_right_to_left;
      TextView tvRightToLeft = rootView.findViewById(id);
      if (tvRightToLeft == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LvItemTxtReadSetting0Binding((RelativeLayout) rootView, tvLabel, tvLeftToRight,
          tvRightToLeft);
    }
    // Resolves the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
