/*
 * Binds the nine child views of the ad_manga_detail_view_yeahmobi layout, among them two TextViews
 * and an inner RelativeLayout for native ad content, to typed fields. inflate builds the tree and
 * passes it to bind. bind checks each id in declaration order and builds the object only when all
 * nine are present; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. getRoot hands back the root cast to RelativeLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

public final class AdMangaDetailViewYeahmobiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final ImageView ivAdStart;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivYeahmobi;

  /**
   * nativeAdContent and rlAdLayout are both RelativeLayouts looked up by id, separately from the
   * root kept in rootView.
   */
  @NonNull
  public final RelativeLayout nativeAdContent;

  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, passing views in the same order the lookups run.
   */
  private AdMangaDetailViewYeahmobiBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAdHead, @NonNull ImageView ivAdStart,
      @NonNull RecycledImageView ivAdTag, @NonNull ImageView ivYeahmobi,
      @NonNull RelativeLayout nativeAdContent, @NonNull RelativeLayout rlAdLayout,
      @NonNull TextView tvAdContent, @NonNull TextView tvButton, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdStart = ivAdStart;
    this.ivAdTag = ivAdTag;
    this.ivYeahmobi = ivYeahmobi;
    this.nativeAdContent = nativeAdContent;
    this.rlAdLayout = rlAdLayout;
    this.tvAdContent = tvAdContent;
    this.tvButton = tvButton;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attachment.
   */
  @NonNull
  public static AdMangaDetailViewYeahmobiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the inflater's return value the layout root, which
   * bind needs as its argument. Adding to the parent afterwards gives the same attachment. Passing
   * attachToParent true with a null parent throws in addView.
   */
  @NonNull
  public static AdMangaDetailViewYeahmobiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_manga_detail_view_yeahmobi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailViewYeahmobiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets every failed check share one exit. For example, a layout lacking
    // tv_button reaches the throw with id equal to R.id.tv_button after the first seven lookups
    // succeeded.
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = rootView.findViewById(id);
      if (ivAdHead == null) {
        break missingId;
      }

      id = R.id.iv_ad_start;
      ImageView ivAdStart = rootView.findViewById(id);
      if (ivAdStart == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = rootView.findViewById(id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_yeahmobi;
      ImageView ivYeahmobi = rootView.findViewById(id);
      if (ivYeahmobi == null) {
        break missingId;
      }

      id = R.id.native_ad_content;
      RelativeLayout nativeAdContent = rootView.findViewById(id);
      if (nativeAdContent == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      RelativeLayout rlAdLayout = rootView.findViewById(id);
      if (rlAdLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = rootView.findViewById(id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new AdMangaDetailViewYeahmobiBinding((RelativeLayout) rootView, ivAdHead, ivAdStart,
          ivAdTag, ivYeahmobi, nativeAdContent, rlAdLayout, tvAdContent, tvButton, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
