/*
 * Binds frg_d_grade's LinearLayout root to twelve typed fields: five FrgDGradeStartItemBinding
 * sub-bindings, five LinearLayouts, a TitleLayoutBinding and a TextView. bind resolves the ids in
 * alphabetical order and binds each nested subtree as soon as it is found. The first failure,
 * whether here or inside a nested bind, stops the whole binding. inflate simply inflates
 * frg_d_grade and then hands the tree to bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FrgDGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five FrgDGradeStartItemBinding fields each wrap a separate subtree. Each nested bind
   * searches only inside its own subtree, so the shared start0 to start4 ids never resolve to a
   * view in another subtree.
   */
  @NonNull
  public final FrgDGradeStartItemBinding huafengLayout;

  @NonNull
  public final FrgDGradeStartItemBinding juqingLayout;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llLayout3;

  @NonNull
  public final LinearLayout llLayout4;

  @NonNull
  public final LinearLayout llLayout5;

  @NonNull
  public final FrgDGradeStartItemBinding neihanLayout;

  @NonNull
  public final FrgDGradeStartItemBinding rensheLayout;

  /**
   * title_layout is held as a TitleLayoutBinding, so its inner views are reached through that
   * binding's fields, not through this class.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FrgDGradeStartItemBinding zongheLayout;

  /**
   * The parameter order matches the order of the lookups in bind, and bind is the only caller.
   */
  private FrgDGradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrgDGradeStartItemBinding huafengLayout,
      @NonNull FrgDGradeStartItemBinding juqingLayout, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llLayout2, @NonNull LinearLayout llLayout3,
      @NonNull LinearLayout llLayout4, @NonNull LinearLayout llLayout5,
      @NonNull FrgDGradeStartItemBinding neihanLayout,
      @NonNull FrgDGradeStartItemBinding rensheLayout, @NonNull TitleLayoutBinding titleLayout,
      @NonNull TextView tvConfirm, @NonNull FrgDGradeStartItemBinding zongheLayout) {
    this.rootView = rootView;
    this.huafengLayout = huafengLayout;
    this.juqingLayout = juqingLayout;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llLayout3 = llLayout3;
    this.llLayout4 = llLayout4;
    this.llLayout5 = llLayout5;
    this.neihanLayout = neihanLayout;
    this.rensheLayout = rensheLayout;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.zongheLayout = zongheLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_d_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDGradeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if the juqing_layout subtree lacks start2, FrgDGradeStartItemBinding.bind throws
    // with a message naming start2, not juqing_layout. ll_layout1 and every later id are then
    // never checked.
    missingId: {
      id = R.id.huafeng_layout;
      View huafengLayout = rootView.findViewById(id);
      if (huafengLayout == null) {
        break missingId;
      }
      // This subtree is bound before the next lookup runs. A broken huafeng subtree is therefore
      // reported ahead of any id later in the order.
      FrgDGradeStartItemBinding binding_huafengLayout = FrgDGradeStartItemBinding.bind(huafengLayout);

      id = R.id.juqing_layout;
      View juqingLayout = rootView.findViewById(id);
      if (juqingLayout == null) {
        break missingId;
      }
      FrgDGradeStartItemBinding binding_juqingLayout = FrgDGradeStartItemBinding.bind(juqingLayout);

      // The five ll_layout views are plain LinearLayouts with no nested binding, so only their
      // presence and type are checked.
      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_layout3;
      LinearLayout llLayout3 = rootView.findViewById(id);
      if (llLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_layout4;
      LinearLayout llLayout4 = rootView.findViewById(id);
      if (llLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_layout5;
      LinearLayout llLayout5 = rootView.findViewById(id);
      if (llLayout5 == null) {
        break missingId;
      }

      id = R.id.neihan_layout;
      View neihanLayout = rootView.findViewById(id);
      if (neihanLayout == null) {
        break missingId;
      }
      FrgDGradeStartItemBinding binding_neihanLayout = FrgDGradeStartItemBinding.bind(neihanLayout);

      id = R.id.renshe_layout;
      View rensheLayout = rootView.findViewById(id);
      if (rensheLayout == null) {
        break missingId;
      }
      FrgDGradeStartItemBinding binding_rensheLayout = FrgDGradeStartItemBinding.bind(rensheLayout);

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title subtree is bound here, in the middle of the sequence. A failure inside it stops
      // the lookups of tv_confirm and zonghe_layout.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.zonghe_layout;
      View zongheLayout = rootView.findViewById(id);
      if (zongheLayout == null) {
        break missingId;
      }
      FrgDGradeStartItemBinding binding_zongheLayout = FrgDGradeStartItemBinding.bind(zongheLayout);

      // Each nested subtree passes through its own bind as it is found, so by this point every one
      // of them has been bound; the only remaining failure is the cast of the root to
      // LinearLayout.
      return new FrgDGradeBinding((LinearLayout) rootView, binding_huafengLayout,
          binding_juqingLayout, llLayout1, llLayout2, llLayout3, llLayout4, llLayout5,
          binding_neihanLayout, binding_rensheLayout, binding_titleLayout, tvConfirm,
          binding_zongheLayout);
    }
    // The message names only an id that this method looked up itself. A failure inside a nested
    // bind throws from that bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
