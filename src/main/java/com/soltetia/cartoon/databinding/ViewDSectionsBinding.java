/*
 * Holds direct references to the views of the view_d_sections layout so callers skip repeated
 * lookups. Both inflate overloads end in bind, and bind also accepts a tree that is already
 * inflated. bind finds six SectionView children by id and hands them with the LinearLayout root to
 * the private constructor. The object is built only when all six are found; otherwise an exception
 * names the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.SectionView;

public final class ViewDSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionView position1;

  @NonNull
  public final SectionView position2;

  @NonNull
  public final SectionView position3;

  @NonNull
  public final SectionView position4;

  @NonNull
  public final SectionView position5;

  @NonNull
  public final SectionView position6;

  private ViewDSectionsBinding(@NonNull LinearLayout rootView, @NonNull SectionView position1,
      @NonNull SectionView position2, @NonNull SectionView position3, @NonNull SectionView position4,
      @NonNull SectionView position5, @NonNull SectionView position6) {
    this.rootView = rootView;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.position4 = position4;
    this.position5 = position5;
    this.position6 = position6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, and false stops
    // it attaching; attaching is done below. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_d_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDSectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first absent view in order position1 to position6. For example, if position3 is
    // absent, position4 to position6 are never searched.
    missingId: {
      id = R.id.position1;
      SectionView position1 = (SectionView) rootView.findViewById(id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      SectionView position2 = (SectionView) rootView.findViewById(id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      SectionView position3 = (SectionView) rootView.findViewById(id);
      if (position3 == null) {
        break missingId;
      }

      id = R.id.position4;
      SectionView position4 = (SectionView) rootView.findViewById(id);
      if (position4 == null) {
        break missingId;
      }

      id = R.id.position5;
      SectionView position5 = (SectionView) rootView.findViewById(id);
      if (position5 == null) {
        break missingId;
      }

      id = R.id.position6;
      SectionView position6 = (SectionView) rootView.findViewById(id);
      if (position6 == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a LinearLayout, or if a view above has the
      // right id but is not a SectionView.
      return new ViewDSectionsBinding((LinearLayout) rootView, position1, position2, position3,
          position4, position5, position6);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
