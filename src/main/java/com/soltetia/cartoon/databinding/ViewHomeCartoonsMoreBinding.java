/*
 * Binds view_home_cartoons_more, whose RelativeLayout root holds three MangaMoreAdView fields, two
 * LinearLayout fields and three CartoonView fields. inflate builds the layout and hands its root
 * to bind. bind resolves each of the eight ids by searching the root and its descendants, stopping
 * at the first miss. Every field is required, so a binding that is returned has all eight views
 * non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.CartoonView;
import com.soltetia.cartoon.common.view.adview.MangaMoreAdView;

public final class ViewHomeCartoonsMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MangaMoreAdView adview1;

  @NonNull
  public final MangaMoreAdView adview2;

  /**
   * adview1 to adview3 and position1 to position3 are separate fields with no array, so code that
   * works by index must map 1, 2 and 3 to these names itself.
   */
  @NonNull
  public final MangaMoreAdView adview3;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final CartoonView position1;

  @NonNull
  public final CartoonView position2;

  @NonNull
  public final CartoonView position3;

  private ViewHomeCartoonsMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MangaMoreAdView adview1, @NonNull MangaMoreAdView adview2,
      @NonNull MangaMoreAdView adview3, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llLayout2, @NonNull CartoonView position1,
      @NonNull CartoonView position2, @NonNull CartoonView position3) {
    this.rootView = rootView;
    this.adview1 = adview1;
    this.adview2 = adview2;
    this.adview3 = adview3;
    this.llLayout = llLayout;
    this.llLayout2 = llLayout2;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCartoonsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCartoonsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // the caller still decides whether it is added.
    View root = inflater.inflate(R.layout.view_home_cartoons_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCartoonsMoreBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run adview1, adview2, adview3, llLayout, llLayout2 and then the positions. For
    // example, if adview2 and position3 are both absent, the exception names adview2 and position3
    // is never searched for.
    missingId: {
      id = R.id.adview1;
      MangaMoreAdView adview1 = rootView.findViewById(id);
      if (adview1 == null) {
        break missingId;
      }

      id = R.id.adview2;
      MangaMoreAdView adview2 = rootView.findViewById(id);
      if (adview2 == null) {
        break missingId;
      }

      id = R.id.adview3;
      MangaMoreAdView adview3 = rootView.findViewById(id);
      if (adview3 == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.position1;
      CartoonView position1 = rootView.findViewById(id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      CartoonView position2 = rootView.findViewById(id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      CartoonView position3 = rootView.findViewById(id);
      if (position3 == null) {
        break missingId;
      }

      // Requires the bound view itself to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ViewHomeCartoonsMoreBinding((RelativeLayout) rootView, adview1, adview2, adview3,
          llLayout, llLayout2, position1, position2, position3);
    }
    // getResourceName can resolve id, because id is only ever assigned from R constants before a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
