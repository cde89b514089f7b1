/*
 * Binds the views of the activity_txt_preference_gender_setting layout, which has a boy entry and
 * a girl entry side by side, to typed final fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order and constructs
 * the binding only when every lookup succeeds. The first failed lookup leaves the labelled
 * missingId block and reaches one shared throw that names that id. After construction no state
 * changes; getRoot returns the view that was passed to bind.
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

public final class ActivityTxtPreferenceGenderSettingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the exact view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields hold references into the tree under rootView, not copies, so setting an image
   * or text through them changes what the inflated layout shows.
   */
  @NonNull
  public final SimpleDraweeView ivBoyBookCover;

  @NonNull
  public final ImageView ivBoyRightArrow;

  @NonNull
  public final SimpleDraweeView ivGirlBookCover;

  @NonNull
  public final ImageView ivGirlRightArrow;

  @NonNull
  public final RelativeLayout rlBoyRootLayout;

  @NonNull
  public final RelativeLayout rlGirlRootLayout;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvBoyChannelName;

  @NonNull
  public final TextView tvBoyCurrentTag;

  @NonNull
  public final TextView tvBoySelectedType;

  @NonNull
  public final TextView tvGirlChannelName;

  @NonNull
  public final TextView tvGirlCurrentTag;

  @NonNull
  public final TextView tvGirlSelectedType;

  private ActivityTxtPreferenceGenderSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBoyBookCover, @NonNull ImageView ivBoyRightArrow,
      @NonNull SimpleDraweeView ivGirlBookCover, @NonNull ImageView ivGirlRightArrow,
      @NonNull RelativeLayout rlBoyRootLayout, @NonNull RelativeLayout rlGirlRootLayout,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvBoyChannelName,
      @NonNull TextView tvBoyCurrentTag, @NonNull TextView tvBoySelectedType,
      @NonNull TextView tvGirlChannelName, @NonNull TextView tvGirlCurrentTag,
      @NonNull TextView tvGirlSelectedType) {
    this.rootView = rootView;
    this.ivBoyBookCover = ivBoyBookCover;
    this.ivBoyRightArrow = ivBoyRightArrow;
    this.ivGirlBookCover = ivGirlBookCover;
    this.ivGirlRightArrow = ivGirlRightArrow;
    this.rlBoyRootLayout = rlBoyRootLayout;
    this.rlGirlRootLayout = rlGirlRootLayout;
    this.rlTitleGap = rlTitleGap;
    this.tvBoyChannelName = tvBoyChannelName;
    this.tvBoyCurrentTag = tvBoyCurrentTag;
    this.tvBoySelectedType = tvBoySelectedType;
    this.tvGirlChannelName = tvGirlChannelName;
    this.tvGirlCurrentTag = tvGirlCurrentTag;
    this.tvGirlSelectedType = tvGirlSelectedType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a window
   * or container itself.
   */
  @NonNull
  public static ActivityTxtPreferenceGenderSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static ActivityTxtPreferenceGenderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_txt_preference_gender_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView may be the layout root or any
   * view containing these ids; the first null result stops the search.
   */
  @NonNull
  public static ActivityTxtPreferenceGenderSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // for example, if the boy cover is found but the boy arrow is not, id equals
    // R.id.iv_boy_right_arrow.
    missingId: {
      id = R.id.iv_boy_book_cover;
      SimpleDraweeView ivBoyBookCover = rootView.findViewById(id);
      if (ivBoyBookCover == null) {
        break missingId;
      }

      id = R.id.iv_boy_right_arrow;
      ImageView ivBoyRightArrow = rootView.findViewById(id);
      if (ivBoyRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_girl_book_cover;
      SimpleDraweeView ivGirlBookCover = rootView.findViewById(id);
      if (ivGirlBookCover == null) {
        break missingId;
      }

      id = R.id.iv_girl_right_arrow;
      ImageView ivGirlRightArrow = rootView.findViewById(id);
      if (ivGirlRightArrow == null) {
        break missingId;
      }

      id = R.id.rl_boy_root_layout;
      RelativeLayout rlBoyRootLayout = rootView.findViewById(id);
      if (rlBoyRootLayout == null) {
        break missingId;
      }

      id = R.id.rl_girl_root_layout;
      RelativeLayout rlGirlRootLayout = rootView.findViewById(id);
      if (rlGirlRootLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_boy_channel_name;
      TextView tvBoyChannelName = rootView.findViewById(id);
      if (tvBoyChannelName == null) {
        break missingId;
      }

      id = R.id.tv_boy_current_tag;
      TextView tvBoyCurrentTag = rootView.findViewById(id);
      if (tvBoyCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_boy_selected_type;
      TextView tvBoySelectedType = rootView.findViewById(id);
      if (tvBoySelectedType == null) {
        break missingId;
      }

      id = R.id.tv_girl_channel_name;
      TextView tvGirlChannelName = rootView.findViewById(id);
      if (tvGirlChannelName == null) {
        break missingId;
      }

      id = R.id.tv_girl_current_tag;
      TextView tvGirlCurrentTag = rootView.findViewById(id);
      if (tvGirlCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_girl_selected_type;
      TextView tvGirlSelectedType = rootView.findViewById(id);
      if (tvGirlSelectedType == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise this cast throws ClassCastException
      // even though all children were found.
      return new ActivityTxtPreferenceGenderSettingBinding((RelativeLayout) rootView,
          ivBoyBookCover, ivBoyRightArrow, ivGirlBookCover, ivGirlRightArrow, rlBoyRootLayout,
          rlGirlRootLayout, rlTitleGap, tvBoyChannelName, tvBoyCurrentTag, tvBoySelectedType,
          tvGirlChannelName, tvGirlCurrentTag, tvGirlSelectedType);
    }
    // Reached only by a break; getResourceName turns the failed id into a qualified name such as
    // one ending in id/iv_boy_right_arrow, so the message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
