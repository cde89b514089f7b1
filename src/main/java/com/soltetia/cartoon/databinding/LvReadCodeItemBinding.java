/*
 * Binds the lv_read_code_item layout to typed fields for its name, count and validity texts, a
 * container and a line view. inflate builds the view tree and passes the root to bind. bind checks
 * each child in turn and returns a new binding only when all six are present. The root must be a
 * RelativeLayout; it is kept privately and returned by getRoot.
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

public final class LvReadCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, not taken from the root. findViewById also checks the root itself, so if the root
   * carries rl_root this is the root; otherwise it is a descendant.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGainValidity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final View vLine;

  private LvReadCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCount, @NonNull TextView tvGainValidity, @NonNull TextView tvName,
      @NonNull TextView tvValidity, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvCount = tvCount;
    this.tvGainValidity = tvGainValidity;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvReadCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached; a caller adding the root later supplies its layout params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvReadCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_read_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvReadCodeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // On any null lookup control leaves this block with id set to the failing id, so the
    // constructor is never reached with a null view.
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gain_validity;
      TextView tvGainValidity = rootView.findViewById(id);
      if (tvGainValidity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All six children were found when this runs; the cast still fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new LvReadCodeItemBinding((RelativeLayout) rootView, rlRoot, tvCount, tvGainValidity,
          tvName, tvValidity, vLine);
    }
    // Only the first missing id in lookup order is reported. If tv_count and v_line are both
    // absent, the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
