/*
 * Exposes the six required views of the view_top_down_item layout, which has a LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves the children in a fixed order
 * and either returns a complete instance or throws, naming the first ID it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;

public final class ViewTopDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final RelativeLayout rlReadContent;

  @NonNull
  public final RoundProgressBarWidthNumber rpbMangaProgress;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vDownLine;

  @NonNull
  public final View vTopLine;

  private ViewTopDownItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull RelativeLayout rlReadContent, @NonNull RoundProgressBarWidthNumber rpbMangaProgress,
      @NonNull TextView tvNumber, @NonNull View vDownLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.rlReadContent = rlReadContent;
    this.rpbMangaProgress = rpbMangaProgress;
    this.tvNumber = tvNumber;
    this.vDownLine = vDownLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and with no parent, so its own layout_* values do not shape
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the root itself, and the addView below is the
    // only attach. This means attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.view_top_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownItemBinding bind(@NonNull View rootView) {
    // The order of the lookups decides which ID is reported when several are absent. If btn_again
    // and tv_number are both missing, the loop stops at btn_again, and only that name appears.
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.rl_read_content;
      RelativeLayout rlReadContent = rootView.findViewById(id);
      if (rlReadContent == null) {
        break missingId;
      }

      id = R.id.rpb_manga_progress;
      RoundProgressBarWidthNumber rpbMangaProgress = rootView.findViewById(id);
      if (rpbMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_down_line;
      View vDownLine = rootView.findViewById(id);
      if (vDownLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even if every
      // child was found.
      return new ViewTopDownItemBinding((LinearLayout) rootView, btnAgain, rlReadContent,
          rpbMangaProgress, tvNumber, vDownLine, vTopLine);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
