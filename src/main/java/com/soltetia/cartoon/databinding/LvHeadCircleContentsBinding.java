/*
 * Binds the lv_head_circle_contents layout and exposes twenty of its views as typed fields. These
 * are a title frame, an option row, a loading view, four club rows with their text views, an
 * image, two number texts, and four views named as lines. inflate builds the view tree and hands
 * it to bind. bind looks up each child in a fixed order and throws a NullPointerException naming
 * the first missing id. The root is stored both as the binding root and as rlCircleContents, so
 * those two references are always the same object.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RotateLoading;

public final class LvHeadCircleContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClubDescriptionDown;

  @NonNull
  public final LinearLayout llClubOption;

  @NonNull
  public final RotateLoading loadingCircle;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlCircleContents;

  @NonNull
  public final RelativeLayout rlClubAdd;

  @NonNull
  public final RelativeLayout rlClubDescription;

  @NonNull
  public final RelativeLayout rlClubReading;

  @NonNull
  public final RelativeLayout rlClubSign;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvClubAdd;

  @NonNull
  public final TextView tvClubDescription;

  @NonNull
  public final TextView tvClubReading;

  @NonNull
  public final TextView tvClubSign;

  @NonNull
  public final TextView tvLeftNumber;

  @NonNull
  public final TextView tvRightNumber;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vAddLines;

  @NonNull
  public final View vLine;

  /**
   * Unlike vAddLines, vLine and vReadingLines, this one is an ImageView. If the layout holds
   * another view type under v_lines, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView vLines;

  @NonNull
  public final View vReadingLines;

  /**
   * Private; the argument order must match the call in bind. Many parameters share a type, so
   * swapping two of them would still compile.
   */
  private LvHeadCircleContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivClubDescriptionDown,
      @NonNull LinearLayout llClubOption, @NonNull RotateLoading loadingCircle,
      @NonNull RelativeLayout rlCircleContents, @NonNull RelativeLayout rlClubAdd,
      @NonNull RelativeLayout rlClubDescription, @NonNull RelativeLayout rlClubReading,
      @NonNull RelativeLayout rlClubSign, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvClubAdd, @NonNull TextView tvClubDescription,
      @NonNull TextView tvClubReading, @NonNull TextView tvClubSign,
      @NonNull TextView tvLeftNumber, @NonNull TextView tvRightNumber, @NonNull View vAddLines,
      @NonNull View vLine, @NonNull ImageView vLines, @NonNull View vReadingLines) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivClubDescriptionDown = ivClubDescriptionDown;
    this.llClubOption = llClubOption;
    this.loadingCircle = loadingCircle;
    this.rlCircleContents = rlCircleContents;
    this.rlClubAdd = rlClubAdd;
    this.rlClubDescription = rlClubDescription;
    this.rlClubReading = rlClubReading;
    this.rlClubSign = rlClubSign;
    this.sdvImage = sdvImage;
    this.tvClubAdd = tvClubAdd;
    this.tvClubDescription = tvClubDescription;
    this.tvClubReading = tvClubReading;
    this.tvClubSign = tvClubSign;
    this.tvLeftNumber = tvLeftNumber;
    this.tvRightNumber = tvRightNumber;
    this.vAddLines = vAddLines;
    this.vLine = vLine;
    this.vLines = vLines;
    this.vReadingLines = vReadingLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeadCircleContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only provides layout parameters. When attachToParent is true,
   * parent must not be null or addView throws.
   */
  @NonNull
  public static LvHeadCircleContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lv_head_circle_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeadCircleContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names exactly the missing view.
      // The order of these blocks decides which id is reported when several are absent.
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_club_description_down;
      ImageView ivClubDescriptionDown = rootView.findViewById(id);
      if (ivClubDescriptionDown == null) {
        break missingId;
      }

      id = R.id.ll_club_option;
      LinearLayout llClubOption = rootView.findViewById(id);
      if (llClubOption == null) {
        break missingId;
      }

      // loading_circle must be a RotateLoading. Any other view type under that id fails with
      // ClassCastException at this assignment rather than the missing-view error.
      id = R.id.loading_circle;
      RotateLoading loadingCircle = rootView.findViewById(id);
      if (loadingCircle == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a RelativeLayout
      // throws ClassCastException even if a later view is also missing.
      RelativeLayout rlCircleContents = (RelativeLayout) rootView;

      id = R.id.rl_club_add;
      RelativeLayout rlClubAdd = rootView.findViewById(id);
      if (rlClubAdd == null) {
        break missingId;
      }

      id = R.id.rl_club_description;
      RelativeLayout rlClubDescription = rootView.findViewById(id);
      if (rlClubDescription == null) {
        break missingId;
      }

      id = R.id.rl_club_reading;
      RelativeLayout rlClubReading = rootView.findViewById(id);
      if (rlClubReading == null) {
        break missingId;
      }

      id = R.id.rl_club_sign;
      RelativeLayout rlClubSign = rootView.findViewById(id);
      if (rlClubSign == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_club_add;
      TextView tvClubAdd = rootView.findViewById(id);
      if (tvClubAdd == null) {
        break missingId;
      }

      id = R.id.tv_club_description;
      TextView tvClubDescription = rootView.findViewById(id);
      if (tvClubDescription == null) {
        break missingId;
      }

      id = R.id.tv_club_reading;
      TextView tvClubReading = rootView.findViewById(id);
      if (tvClubReading == null) {
        break missingId;
      }

      id = R.id.tv_club_sign;
      TextView tvClubSign = rootView.findViewById(id);
      if (tvClubSign == null) {
        break missingId;
      }

      id = R.id.tv_left_number;
      TextView tvLeftNumber = rootView.findViewById(id);
      if (tvLeftNumber == null) {
        break missingId;
      }

      id = R.id.tv_right_number;
      TextView tvRightNumber = rootView.findViewById(id);
      if (tvRightNumber == null) {
        break missingId;
      }

      id = R.id.v_add_lines;
      View vAddLines = rootView.findViewById(id);
      if (vAddLines == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_lines;
      // The target type is inferred from the declared ImageView, so a mismatched view type fails
      // here at runtime.
      ImageView vLines = rootView.findViewById(id);
      if (vLines == null) {
        break missingId;
      }

      id = R.id.v_reading_lines;
      View vReadingLines = rootView.findViewById(id);
      if (vReadingLines == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and again through rlCircleContents,
      // and both parameters get the same RelativeLayout.
      return new LvHeadCircleContentsBinding((RelativeLayout) rootView, flTitle, ivClubDescriptionDown,
          llClubOption, loadingCircle, rlCircleContents, rlClubAdd, rlClubDescription, rlClubReading,
          rlClubSign, sdvImage, tvClubAdd, tvClubDescription, tvClubReading, tvClubSign, tvLeftNumber,
          tvRightNumber, vAddLines, vLine, vLines, vReadingLines);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the id that broke out of the block is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
