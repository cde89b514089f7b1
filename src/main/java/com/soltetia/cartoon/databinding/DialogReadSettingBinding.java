/*
 * Gives typed access to the reading-settings views in the dialog_read_setting layout, whose root
 * is a ScrollView. inflate builds the tree from that layout and passes the root to bind. bind
 * looks up nineteen required views by id, aborts on the first one missing, and otherwise builds an
 * instance whose fields are fixed from then on. The switch icons, row containers, radio buttons
 * and the two radio groups are all exposed separately, so callers can wire listeners to any of
 * them. Unlike the section bindings, no field repeats the root.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class DialogReadSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivResetRemind;

  @NonNull
  public final ImageView ivSwitchBottomStatus;

  @NonNull
  public final ImageView ivSwitchFilter;

  @NonNull
  public final ImageView ivSwitchLeftRightWhite;

  @NonNull
  public final ImageView ivSwitchPageAnimation;

  @NonNull
  public final LinearLayout llLeftRightWhite;

  @NonNull
  public final LinearLayout llPageAnimation;

  @NonNull
  public final LinearLayout llReadFilter;

  @NonNull
  public final LinearLayout llReadMode;

  @NonNull
  public final LinearLayout llReadOrientation;

  @NonNull
  public final LinearLayout llResetRemind;

  @NonNull
  public final LinearLayout llShowBottomStatus;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioButton rbUpDown;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgOrientation;

  /**
   * Private so that instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private DialogReadSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivResetRemind,
      @NonNull ImageView ivSwitchBottomStatus, @NonNull ImageView ivSwitchFilter,
      @NonNull ImageView ivSwitchLeftRightWhite, @NonNull ImageView ivSwitchPageAnimation,
      @NonNull LinearLayout llLeftRightWhite, @NonNull LinearLayout llPageAnimation,
      @NonNull LinearLayout llReadFilter, @NonNull LinearLayout llReadMode,
      @NonNull LinearLayout llReadOrientation, @NonNull LinearLayout llResetRemind,
      @NonNull LinearLayout llShowBottomStatus, @NonNull RadioButton rbHorizontal,
      @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight, @NonNull RadioButton rbUpDown,
      @NonNull RadioButton rbVertical, @NonNull RadioGroup rgMode,
      @NonNull RadioGroup rgOrientation) {
    this.rootView = rootView;
    this.ivResetRemind = ivResetRemind;
    this.ivSwitchBottomStatus = ivSwitchBottomStatus;
    this.ivSwitchFilter = ivSwitchFilter;
    this.ivSwitchLeftRightWhite = ivSwitchLeftRightWhite;
    this.ivSwitchPageAnimation = ivSwitchPageAnimation;
    this.llLeftRightWhite = llLeftRightWhite;
    this.llPageAnimation = llPageAnimation;
    this.llReadFilter = llReadFilter;
    this.llReadMode = llReadMode;
    this.llReadOrientation = llReadOrientation;
    this.llResetRemind = llResetRemind;
    this.llShowBottomStatus = llShowBottomStatus;
    this.rbHorizontal = rbHorizontal;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rbUpDown = rbUpDown;
    this.rbVertical = rbVertical;
    this.rgMode = rgMode;
    this.rgOrientation = rgOrientation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment stays false, so the root can take layout params from
    // that parent. The returned view is then the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so a view is found at any depth,
   * including radio buttons placed inside a group.
   */
  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before the search, so a break leaves id pointing at the view that was
    // not found. Only the return inside the block leaves the method normally.
    missingId: {
      id = R.id.iv_reset_remind;
      ImageView ivResetRemind = rootView.findViewById(id);
      if (ivResetRemind == null) {
        break missingId;
      }

      id = R.id.iv_switch_bottom_status;
      ImageView ivSwitchBottomStatus = rootView.findViewById(id);
      if (ivSwitchBottomStatus == null) {
        break missingId;
      }

      id = R.id.iv_switch_filter;
      ImageView ivSwitchFilter = rootView.findViewById(id);
      if (ivSwitchFilter == null) {
        break missingId;
      }

      id = R.id.iv_switch_left_right_white;
      ImageView ivSwitchLeftRightWhite = rootView.findViewById(id);
      if (ivSwitchLeftRightWhite == null) {
        break missingId;
      }

      id = R.id.iv_switch_page_animation;
      ImageView ivSwitchPageAnimation = rootView.findViewById(id);
      if (ivSwitchPageAnimation == null) {
        break missingId;
      }

      id = R.id.ll_left_right_white;
      LinearLayout llLeftRightWhite = rootView.findViewById(id);
      if (llLeftRightWhite == null) {
        break missingId;
      }

      id = R.id.ll_page_animation;
      LinearLayout llPageAnimation = rootView.findViewById(id);
      if (llPageAnimation == null) {
        break missingId;
      }

      id = R.id.ll_read_filter;
      LinearLayout llReadFilter = rootView.findViewById(id);
      if (llReadFilter == null) {
        break missingId;
      }

      id = R.id.ll_read_mode;
      LinearLayout llReadMode = rootView.findViewById(id);
      if (llReadMode == null) {
        break missingId;
      }

      id = R.id.ll_read_orientation;
      LinearLayout llReadOrientation = rootView.findViewById(id);
      if (llReadOrientation == null) {
        break missingId;
      }

      id = R.id.ll_reset_remind;
      LinearLayout llResetRemind = rootView.findViewById(id);
      if (llResetRemind == null) {
        break missingId;
      }

      id = R.id.ll_show_bottom_status;
      LinearLayout llShowBottomStatus = rootView.findViewById(id);
      if (llShowBottomStatus == null) {
        break missingId;
      }

      // The five radio buttons are checked one by one even if their groups exist. Removing any
      // single button from the layout makes bind fail with that button's id.
      id = R.id.rb_horizontal;
      RadioButton rbHorizontal = rootView.findViewById(id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = rootView.findViewById(id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rb_up_down;
      RadioButton rbUpDown = rootView.findViewById(id);
      if (rbUpDown == null) {
        break missingId;
      }

      id = R.id.rb_vertical;
      RadioButton rbVertical = rootView.findViewById(id);
      if (rbVertical == null) {
        break missingId;
      }

      // Both groups are required as their own fields, in addition to the buttons they may contain.
      id = R.id.rg_mode;
      RadioGroup rgMode = rootView.findViewById(id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_orientation;
      RadioGroup rgOrientation = rootView.findViewById(id);
      if (rgOrientation == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all nineteen lookups. A missing id is
      // therefore reported before a wrong root type, which throws ClassCastException at this
      // point.
      return new DialogReadSettingBinding((ScrollView) rootView, ivResetRemind, ivSwitchBottomStatus,
          ivSwitchFilter, ivSwitchLeftRightWhite, ivSwitchPageAnimation, llLeftRightWhite,
          llPageAnimation, llReadFilter, llReadMode, llReadOrientation, llResetRemind,
          llShowBottomStatus, rbHorizontal, rbLeft, rbRight, rbUpDown, rbVertical, rgMode,
          rgOrientation);
    }
    // Reached only through a break, so the message names the first missing view in lookup order.
    // For example, if rb_left and rg_mode are both absent, rb_left is reported because its check
    // comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
