/*
 * Binds the demo layout's four buttons and progress text to typed fields. Callers use inflate,
 * which builds the tree and calls bind, or call bind on a root they already hold. bind resolves
 * every child in declaration order and stops at the first one absent.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPause, btnPause1 and btnPause2 are separate views matched only by their ids btn_pause,
   * btn_pause1 and btn_pause2.
   */
  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPause1;

  @NonNull
  public final Button btnPause2;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvProgress;

  private ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btnPause,
      @NonNull Button btnPause1, @NonNull Button btnPause2, @NonNull Button btnStart,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPause1 = btnPause1;
    this.btnPause2 = btnPause2;
    this.btnStart = btnStart;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The five ids are tried in order. If btn_pause2 is absent, the break fires with id equal to
    // R.id.btn_pause2, and btn_start and tv_progress are not searched.
    missingId: {
      id = R.id.btn_pause;
      Button btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_pause1;
      Button btnPause1 = rootView.findViewById(id);
      if (btnPause1 == null) {
        break missingId;
      }

      id = R.id.btn_pause2;
      Button btnPause2 = rootView.findViewById(id);
      if (btnPause2 == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root must be a LinearLayout for the cast.
      return new ActivityDemoBinding((LinearLayout) rootView, btnPause, btnPause1, btnPause2,
          btnStart, tvProgress);
    }
    // The message names the id that stopped the search, as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
