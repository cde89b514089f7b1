/*
 * Binds the looking layout, whose root RelativeLayout doubles as the rl_looking view, along with
 * two divider views, a container and two text views. inflate builds the layout and passes it to
 * bind. bind finds the five children by ID in order and throws, naming the first one not found.
 * Because rlLooking is taken from the root, rlLooking and getRoot() return the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewDLookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View because bind performs no cast for it; the same applies to line1.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llPeopleHead;

  /**
   * Same reference as rootView; bind takes it from the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlLooking;

  @NonNull
  public final TextView tvLooing;

  @NonNull
  public final TextView tvLooingPoint;

  private ViewDLookingBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llPeopleHead, @NonNull RelativeLayout rlLooking,
      @NonNull TextView tvLooing, @NonNull TextView tvLooingPoint) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.llPeopleHead = llPeopleHead;
    this.rlLooking = rlLooking;
    this.tvLooing = tvLooing;
    this.tvLooingPoint = tvLooingPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDLookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_d_looking, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDLookingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes a break carry the missing ID out of the block.
    // rl_looking never sets id because it is not looked up.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_people_head;
      LinearLayout llPeopleHead = (LinearLayout) rootView.findViewById(id);
      if (llPeopleHead == null) {
        break missingId;
      }

      // The root layout itself is the rl_looking view.
      RelativeLayout rlLooking = (RelativeLayout) rootView;

      id = R.id.tv_looing;
      TextView tvLooing = (TextView) rootView.findViewById(id);
      if (tvLooing == null) {
        break missingId;
      }

      id = R.id.tv_looing_point;
      TextView tvLooingPoint = (TextView) rootView.findViewById(id);
      if (tvLooingPoint == null) {
        break missingId;
      }

      // rootView is cast twice, once for rlLooking and once here, so both fields hold the same
      // reference. A root that is not a RelativeLayout fails with ClassCastException at the first
      // cast.
      return new ViewDLookingBinding((RelativeLayout) rootView, line, line1, llPeopleHead,
          rlLooking, tvLooing, tvLooingPoint);
    }
    // Builds the exception message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
