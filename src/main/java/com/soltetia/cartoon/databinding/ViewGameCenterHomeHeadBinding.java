/*
 * Wraps the view_game_center_home_head layout in an object that holds its RelativeLayout root, two
 * custom view children and three nested bindings built from included sub-layouts. bind looks up
 * each ID in a fixed order. For the three sub-layout roots, it hands the found view to that
 * sub-layout's own bind before moving on. The inflate overloads only create the view tree and
 * delegate to bind, and a missing ID at any step ends the lookup with an exception that names it.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ui.HomeAdsView;
import com.soltetia.cartoon.common.view.game.GameBannerView;

public final class ViewGameCenterHomeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view found under layout_game_bar_packs. The view itself
   * is not stored, so its children are reached only through this object.
   */
  @NonNull
  public final LvGamePackItemBarBinding layoutGameBarPacks;

  @NonNull
  public final LvGameItemBinding layoutGameItem;

  @NonNull
  public final LvGameItemBarBinding layoutGameMajorBar;

  @NonNull
  public final HomeAdsView vpBanner;

  @NonNull
  public final GameBannerView vpPacks;

  private ViewGameCenterHomeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LvGamePackItemBarBinding layoutGameBarPacks,
      @NonNull LvGameItemBinding layoutGameItem, @NonNull LvGameItemBarBinding layoutGameMajorBar,
      @NonNull HomeAdsView vpBanner, @NonNull GameBannerView vpPacks) {
    this.rootView = rootView;
    this.layoutGameBarPacks = layoutGameBarPacks;
    this.layoutGameItem = layoutGameItem;
    this.layoutGameMajorBar = layoutGameMajorBar;
    this.vpBanner = vpBanner;
    this.vpPacks = vpPacks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCenterHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameCenterHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_center_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameCenterHomeHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layout_game_bar_packs, layout_game_item, layout_game_major_bar, vp_banner,
    // vp_packs. Breaking out leaves id on the failed one, so the message names the first missing
    // view.
    missingId: {
      id = R.id.layout_game_bar_packs;
      View layoutGameBarPacks = rootView.findViewById(id);
      if (layoutGameBarPacks == null) {
        break missingId;
      }
      // The child binding is built as soon as its root is found, so if this call throws, later IDs
      // such as vp_banner are never looked up.
      LvGamePackItemBarBinding binding_layoutGameBarPacks = LvGamePackItemBarBinding.bind(layoutGameBarPacks);

      id = R.id.layout_game_item;
      View layoutGameItem = rootView.findViewById(id);
      if (layoutGameItem == null) {
        break missingId;
      }
      LvGameItemBinding binding_layoutGameItem = LvGameItemBinding.bind(layoutGameItem);

      id = R.id.layout_game_major_bar;
      View layoutGameMajorBar = rootView.findViewById(id);
      if (layoutGameMajorBar == null) {
        break missingId;
      }
      LvGameItemBarBinding binding_layoutGameMajorBar = LvGameItemBarBinding.bind(layoutGameMajorBar);

      id = R.id.vp_banner;
      // If the view under vp_banner is not a HomeAdsView, this cast throws ClassCastException
      // rather than the missing-view exception.
      HomeAdsView vpBanner = (HomeAdsView) rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.vp_packs;
      GameBannerView vpPacks = (GameBannerView) rootView.findViewById(id);
      if (vpPacks == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewGameCenterHomeHeadBinding((RelativeLayout) rootView, binding_layoutGameBarPacks,
          binding_layoutGameItem, binding_layoutGameMajorBar, vpBanner, vpPacks);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
