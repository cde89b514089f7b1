/*
 * Connects the lv_game_pack_item_bar layout to typed fields: two TextViews, two plain Views and
 * the RelativeLayout root. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up each child by id, then wraps them all in one immutable holder. Callers that
 * already have an inflated tree can call bind directly and skip inflation.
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

public final class LvGamePackItemBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGamePack;

  @NonNull
  public final TextView tvPackMore;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LvGamePackItemBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGamePack,
      @NonNull TextView tvPackMore, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.tvGamePack = tvGamePack;
    this.tvPackMore = tvPackMore;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvGamePackItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvGamePackItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // is left to the next step. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.lv_game_pack_item_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvGamePackItemBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found.
    missingId: {
      id = R.id.tv_game_pack;
      TextView tvGamePack = rootView.findViewById(id);
      if (tvGamePack == null) {
        break missingId;
      }

      id = R.id.tv_pack_more;
      TextView tvPackMore = rootView.findViewById(id);
      if (tvPackMore == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new LvGamePackItemBarBinding((RelativeLayout) rootView, tvGamePack, tvPackMore, vLine1,
          vLine2);
    }
    // getResourceName turns the leftover numeric id into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
