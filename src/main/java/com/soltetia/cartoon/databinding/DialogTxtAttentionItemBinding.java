/*
 * Binds the twelve child views of the dialog_txt_attention_item layout to public fields on a
 * LinearLayout root. An inflate overload builds the tree and hands it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves the IDs in a fixed order: the img_ views, then the
 * re_ containers, then the tv_ text views. It returns a binding only once all twelve are found and
 * otherwise throws for the first missing one.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

public final class DialogTxtAttentionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAutoPay;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RelativeLayout reAutoPay;

  @NonNull
  public final RelativeLayout reDel;

  @NonNull
  public final RelativeLayout reDownload;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDetail;

  /**
   * Private so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogTxtAttentionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAutoPay, @NonNull SimpleDraweeView imgCover, @NonNull ImageView imgDel,
      @NonNull ImageView imgDownload, @NonNull ImageView imgTop, @NonNull RelativeLayout reAutoPay,
      @NonNull RelativeLayout reDel, @NonNull RelativeLayout reDownload,
      @NonNull RelativeLayout reTop, @NonNull TextView tvBookName, @NonNull TextView tvDescribe,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.imgAutoPay = imgAutoPay;
    this.imgCover = imgCover;
    this.imgDel = imgDel;
    this.imgDownload = imgDownload;
    this.imgTop = imgTop;
    this.reAutoPay = reAutoPay;
    this.reDel = reDel;
    this.reDownload = reDownload;
    this.reTop = reTop;
    this.tvBookName = tvBookName;
    this.tvDescribe = tvDescribe;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxtAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxtAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root joins parent only through addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_txt_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxtAttentionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each of the twelve null checks break to one shared error path instead
    // of repeating it; id is declared outside so it survives the break.
    missingId: {
      id = R.id.img_auto_pay;
      ImageView imgAutoPay = rootView.findViewById(id);
      if (imgAutoPay == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // Assigning from the generic findViewById casts the result, so a view of another type under
      // img_cover throws ClassCastException instead of returning null.
      SimpleDraweeView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.re_auto_pay;
      RelativeLayout reAutoPay = rootView.findViewById(id);
      if (reAutoPay == null) {
        break missingId;
      }

      id = R.id.re_del;
      RelativeLayout reDel = rootView.findViewById(id);
      if (reDel == null) {
        break missingId;
      }

      id = R.id.re_download;
      RelativeLayout reDownload = rootView.findViewById(id);
      if (reDownload == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reachable only when all twelve lookups succeed, and rootView must itself be a LinearLayout
      // for the cast.
      return new DialogTxtAttentionItemBinding((LinearLayout) rootView, imgAutoPay, imgCover, imgDel,
          imgDownload, imgTop, reAutoPay, reDel, reDownload, reTop, tvBookName, tvDescribe,
          tvDetail);
    }
    // Example: if re_top is missing, the eight lookups before it pass and id is R.id.re_top. The
    // message names that resource, and tv_book_name and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
