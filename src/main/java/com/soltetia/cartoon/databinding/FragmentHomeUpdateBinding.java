/*
 * Binds the fragment_home_update layout: a RelativeLayout root with a CoordinatorLayout, an
 * included block wrapped as ViewLoadDataBinding, a MagicIndicator and a ViewPager. inflate builds
 * the view and forwards it to bind, which finds the four children in that order and stops at the
 * first absent one with a NullPointerException naming its ID. The included block is bound by
 * passing its found view to ViewLoadDataBinding.bind, so its own inner views are resolved inside
 * this call as well.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clTopTab;

  @NonNull
  public final ViewLoadDataBinding llLoadData;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clTopTab, @NonNull ViewLoadDataBinding llLoadData,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clTopTab = clTopTab;
    this.llLoadData = llLoadData;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and addView below attaches when
    // asked, requiring parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_home_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_topTab;
      CoordinatorLayout clTopTab = (CoordinatorLayout) rootView.findViewById(id);
      if (clTopTab == null) {
        break missingId;
      }

      id = R.id.ll_load_data;
      // Looked up as a plain View because the field holds its binding, not the view.
      View llLoadData = rootView.findViewById(id);
      if (llLoadData == null) {
        break missingId;
      }
      // Called before magicIndicator and viewPager are searched, so an exception thrown by this
      // nested bind stops the whole binding before they are reached.
      ViewLoadDataBinding binding_llLoadData = ViewLoadDataBinding.bind(llLoadData);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeUpdateBinding((RelativeLayout) rootView, clTopTab, binding_llLoadData,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
