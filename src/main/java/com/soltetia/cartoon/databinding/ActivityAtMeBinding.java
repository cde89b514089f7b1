/*
 * Binds the views of the activity_at_me layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and, when all are found, hands
 * them and the root to the private constructor. The first missing ID stops the lookups and is
 * turned into a NullPointerException, so a returned instance has no null field. Instances hold no
 * other state, and their references never change after construction.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.FacialView;

public final class ActivityAtMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FacialView fvFacial;

  /**
   * Holds the binding built from the included title view rather than the raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rlFacial;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vBg;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAtMeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSend,
      @NonNull FacialView fvFacial, @NonNull LayoutTitleBinding icTitle,
      @NonNull ImageView ivFacial, @NonNull ImageView ivNoData, @NonNull ImageView ivPic,
      @NonNull ImageView ivSend, @NonNull ListView listview, @NonNull RelativeLayout rlFacial,
      @NonNull SwipeRefreshLayout srlContent, @NonNull TextView tvSend, @NonNull View vBg) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.fvFacial = fvFacial;
    this.icTitle = icTitle;
    this.ivFacial = ivFacial;
    this.ivNoData = ivNoData;
    this.ivPic = ivPic;
    this.ivSend = ivSend;
    this.listview = listview;
    this.rlFacial = rlFacial;
    this.srlContent = srlContent;
    this.tvSend = tvSend;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the layout root, and bind needs the root; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_at_me, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtMeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break out of the labeled block the message
    // can name the view that was absent.
    int id;
    // Lookups run in this order and stop at the first null; if both et_send and v_bg were absent,
    // only et_send would be reported.
    missingId: {
      id = R.id.et_send;
      EditText etSend = rootView.findViewById(R.id.et_send);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      FacialView fvFacial = rootView.findViewById(R.id.fv_facial);
      if (fvFacial == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(R.id.ic_title);
      if (icTitle == null) {
        break missingId;
      }
      // The include is wrapped in its own binding right after its null check, before the remaining
      // lookups run.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_facial;
      ImageView ivFacial = rootView.findViewById(R.id.iv_facial);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rl_facial;
      RelativeLayout rlFacial = rootView.findViewById(R.id.rl_facial);
      if (rlFacial == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(R.id.srl_content);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityAtMeBinding((RelativeLayout) rootView, etSend, fvFacial, binding_icTitle,
          ivFacial, ivNoData, ivPic, ivSend, listview, rlFacial, srlContent, tvSend, vBg);
    }
    // Reached only through a break, when id holds the first missing ID; it is converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
