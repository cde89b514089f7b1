/*
 * Holds typed references to the views of the activity_game_detail layout, so callers use fields
 * instead of repeated id lookups. The only ways to get an instance are inflate, which builds the
 * layout from resources and then calls bind, and bind itself on a view tree that already exists.
 * bind finds 42 views by id under the root, wraps three of them in their own nested bindings and
 * passes all of them to the private constructor in one call. If any id is absent, no instance is
 * made and a NullPointerException names that id, so every public field of a returned binding is
 * non-null.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.game.PlayingGameView;

/**
 * Every field is final and set once in the private constructor, so an instance always refers to
 * the tree it was bound to; inflating the layout again needs a new binding.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as RelativeLayout because bind casts the view it receives
   * to that type, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGameErection;

  @NonNull
  public final ImageButton btnGameFlErection;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final HorizontalListView hlvCartoonArr;

  @NonNull
  public final ImageButton ibGameErection;

  /**
   * This field holds a binding, not a view: bind wraps the view found at ic_title with
   * LayoutTitleBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding icTitle;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivDotted;

  @NonNull
  public final ImageView ivDownloadState;

  @NonNull
  public final ImageView ivDownloadStateDown;

  @NonNull
  public final BaseLabelledLayout layoutGameLabel;

  @NonNull
  public final LinearLayout layoutGameLl;

  @NonNull
  public final View lineOtherTop;

  @NonNull
  public final LinearLayout llGameCircle;

  @NonNull
  public final LinearLayout llGameRecommend;

  /**
   * Nested binding built from the view with id ll_other. The outer binding stores only
   * ViewGameExtendFunctionBinding, not the view itself.
   */
  @NonNull
  public final ViewGameExtendFunctionBinding llOther;

  @NonNull
  public final LinearLayout llPacks;

  /**
   * Nested binding built from the view with id lv_game_item_bar by LvGameItemBarBinding.bind.
   */
  @NonNull
  public final LvGameItemBarBinding lvGameItemBar;

  @NonNull
  public final PlayingGameView pgvPlayingPeople;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlGameDownload;

  @NonNull
  public final RelativeLayout rlGameDownloadDown;

  @NonNull
  public final RelativeLayout rlRecommended;

  @NonNull
  public final RoundProgressBarWidthNumber rpbGameProgress;

  @NonNull
  public final RoundProgressBarWidthNumber rpbGameProgressDown;

  @NonNull
  public final SimpleDraweeView sdvGameCover;

  @NonNull
  public final SimpleDraweeView sdvGameDetailCover;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGamePlayPeople;

  @NonNull
  public final TextView tvGameProgressDown;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvIntro;

  /**
   * The five vLine fields are plain View references taken from ids v_line1 to v_line5, and bind
   * looks them up in that numeric order.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vPacksDown;

  @NonNull
  public final View vWhite;

  @NonNull
  public final View viewPackDownLine;

  @NonNull
  public final View viewPackTopLine;

  /**
   * The constructor is private, so only bind creates instances, and only after it has null-checked
   * every argument. Parameters come in the same order as bind's lookups, and the constructor
   * stores them without further checks.
   */
  private ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGameErection, @NonNull ImageButton btnGameFlErection,
      @NonNull FrameLayout flDetail, @NonNull HorizontalListView hlvCartoonArr,
      @NonNull ImageButton ibGameErection, @NonNull LayoutTitleBinding icTitle,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivDotted, @NonNull ImageView ivDownloadState,
      @NonNull ImageView ivDownloadStateDown, @NonNull BaseLabelledLayout layoutGameLabel,
      @NonNull LinearLayout layoutGameLl, @NonNull View lineOtherTop,
      @NonNull LinearLayout llGameCircle, @NonNull LinearLayout llGameRecommend,
      @NonNull ViewGameExtendFunctionBinding llOther, @NonNull LinearLayout llPacks,
      @NonNull LvGameItemBarBinding lvGameItemBar, @NonNull PlayingGameView pgvPlayingPeople,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlGameDownload,
      @NonNull RelativeLayout rlGameDownloadDown, @NonNull RelativeLayout rlRecommended,
      @NonNull RoundProgressBarWidthNumber rpbGameProgress,
      @NonNull RoundProgressBarWidthNumber rpbGameProgressDown,
      @NonNull SimpleDraweeView sdvGameCover, @NonNull SimpleDraweeView sdvGameDetailCover,
      @NonNull TextView tvBar, @NonNull TextView tvGameContent,
      @NonNull TextView tvGamePlayPeople, @NonNull TextView tvGameProgressDown,
      @NonNull TextView tvGameTitle, @NonNull TextView tvIntro, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vPacksDown, @NonNull View vWhite, @NonNull View viewPackDownLine,
      @NonNull View viewPackTopLine) {
    this.rootView = rootView;
    this.btnGameErection = btnGameErection;
    this.btnGameFlErection = btnGameFlErection;
    this.flDetail = flDetail;
    this.hlvCartoonArr = hlvCartoonArr;
    this.ibGameErection = ibGameErection;
    this.icTitle = icTitle;
    this.ivArrowDown = ivArrowDown;
    this.ivDotted = ivDotted;
    this.ivDownloadState = ivDownloadState;
    this.ivDownloadStateDown = ivDownloadStateDown;
    this.layoutGameLabel = layoutGameLabel;
    this.layoutGameLl = layoutGameLl;
    this.lineOtherTop = lineOtherTop;
    this.llGameCircle = llGameCircle;
    this.llGameRecommend = llGameRecommend;
    this.llOther = llOther;
    this.llPacks = llPacks;
    this.lvGameItemBar = lvGameItemBar;
    this.pgvPlayingPeople = pgvPlayingPeople;
    this.rlDetail = rlDetail;
    this.rlGameDownload = rlGameDownload;
    this.rlGameDownloadDown = rlGameDownloadDown;
    this.rlRecommended = rlRecommended;
    this.rpbGameProgress = rpbGameProgress;
    this.rpbGameProgressDown = rpbGameProgressDown;
    this.sdvGameCover = sdvGameCover;
    this.sdvGameDetailCover = sdvGameDetailCover;
    this.tvBar = tvBar;
    this.tvGameContent = tvGameContent;
    this.tvGamePlayPeople = tvGamePlayPeople;
    this.tvGameProgressDown = tvGameProgressDown;
    this.tvGameTitle = tvGameTitle;
    this.tvIntro = tvIntro;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vPacksDown = vPacksDown;
    this.vWhite = vWhite;
    this.viewPackDownLine = viewPackDownLine;
    this.viewPackTopLine = viewPackTopLine;
  }

  /**
   * Returns the same RelativeLayout that bind received. Callers add this view, not the binding, to
   * a parent or window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout parameters are therefore not
   * built for any parent, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters suited to it.
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all 42 required ids and whose root is a RelativeLayout.
   * The cast comes only after every lookup, so a root of another type passes all lookups and then
   * fails with ClassCastException.
   */
  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit. Each break skips the construction at its end
    // and lands on the error path after the block, so the return inside the block is the only
    // successful way out.
    missingId: {
      id = R.id.btn_game_erection;
      // findViewById searches rootView and all its descendants, including rootView itself, and
      // returns null when no view in the tree has the id.
      Button btnGameErection = rootView.findViewById(id);
      if (btnGameErection == null) {
        break missingId;
      }

      id = R.id.btn_game_fl_erection;
      ImageButton btnGameFlErection = rootView.findViewById(id);
      if (btnGameFlErection == null) {
        break missingId;
      }

      id = R.id.fl_detail;
      FrameLayout flDetail = rootView.findViewById(id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.hlv_cartoon_arr;
      HorizontalListView hlvCartoonArr = rootView.findViewById(id);
      if (hlvCartoonArr == null) {
        break missingId;
      }

      id = R.id.ib_game_erection;
      ImageButton ibGameErection = rootView.findViewById(id);
      if (ibGameErection == null) {
        break missingId;
      }

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      // If LayoutTitleBinding.bind throws, the exception leaves this method directly rather than
      // through the missing-id path below. If a later lookup fails, this nested binding is simply
      // discarded, since nothing is returned.
      LayoutTitleBinding binding_icTitle = LayoutTitleBinding.bind(icTitle);

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_dotted;
      ImageView ivDotted = rootView.findViewById(id);
      if (ivDotted == null) {
        break missingId;
      }

      id = R.id.iv_download_state;
      ImageView ivDownloadState = rootView.findViewById(id);
      if (ivDownloadState == null) {
        break missingId;
      }

      id = R.id.iv_download_state_down;
      ImageView ivDownloadStateDown = rootView.findViewById(id);
      if (ivDownloadStateDown == null) {
        break missingId;
      }

      id = R.id.layout_game_label;
      BaseLabelledLayout layoutGameLabel = rootView.findViewById(id);
      if (layoutGameLabel == null) {
        break missingId;
      }

      id = R.id.layout_game_ll;
      LinearLayout layoutGameLl = rootView.findViewById(id);
      if (layoutGameLl == null) {
        break missingId;
      }

      id = R.id.line_other_top;
      View lineOtherTop = rootView.findViewById(id);
      if (lineOtherTop == null) {
        break missingId;
      }

      id = R.id.ll_game_circle;
      LinearLayout llGameCircle = rootView.findViewById(id);
      if (llGameCircle == null) {
        break missingId;
      }

      id = R.id.ll_game_recommend;
      LinearLayout llGameRecommend = rootView.findViewById(id);
      if (llGameRecommend == null) {
        break missingId;
      }

      id = R.id.ll_other;
      View llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }
      // The null check above proves only that the ll_other view exists. Any failure raised inside
      // ViewGameExtendFunctionBinding.bind propagates as is, without the missing-id message.
      ViewGameExtendFunctionBinding binding_llOther = ViewGameExtendFunctionBinding.bind(llOther);

      id = R.id.ll_packs;
      LinearLayout llPacks = rootView.findViewById(id);
      if (llPacks == null) {
        break missingId;
      }

      id = R.id.lv_game_item_bar;
      View lvGameItemBar = rootView.findViewById(id);
      if (lvGameItemBar == null) {
        break missingId;
      }
      // Same pattern as the other two nested bindings: the raw view is checked here, and the
      // binding built from it replaces the view in the constructor call.
      LvGameItemBarBinding binding_lvGameItemBar = LvGameItemBarBinding.bind(lvGameItemBar);

      id = R.id.pgv_playing_people;
      PlayingGameView pgvPlayingPeople = rootView.findViewById(id);
      if (pgvPlayingPeople == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_game_download;
      RelativeLayout rlGameDownload = rootView.findViewById(id);
      if (rlGameDownload == null) {
        break missingId;
      }

      id = R.id.rl_game_download_down;
      RelativeLayout rlGameDownloadDown = rootView.findViewById(id);
      if (rlGameDownloadDown == null) {
        break missingId;
      }

      id = R.id.rl_recommended;
      RelativeLayout rlRecommended = rootView.findViewById(id);
      if (rlRecommended == null) {
        break missingId;
      }

      id = R.id.rpb_game_progress;
      RoundProgressBarWidthNumber rpbGameProgress = rootView.findViewById(id);
      if (rpbGameProgress == null) {
        break missingId;
      }

      // A separate id from rpb_game_progress, so the two progress views are distinct objects and
      // updating one leaves the other untouched.
      id = R.id.rpb_game_progress_down;
      RoundProgressBarWidthNumber rpbGameProgressDown = rootView.findViewById(id);
      if (rpbGameProgressDown == null) {
        break missingId;
      }

      id = R.id.sdv_game_cover;
      SimpleDraweeView sdvGameCover = rootView.findViewById(id);
      if (sdvGameCover == null) {
        break missingId;
      }

      id = R.id.sdv_game_detail_cover;
      SimpleDraweeView sdvGameDetailCover = rootView.findViewById(id);
      if (sdvGameDetailCover == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = rootView.findViewById(id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_game_content;
      TextView tvGameContent = rootView.findViewById(id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tv_game_play_people;
      TextView tvGamePlayPeople = rootView.findViewById(id);
      if (tvGamePlayPeople == null) {
        break missingId;
      }

      id = R.id.tv_game_progress_down;
      TextView tvGameProgressDown = rootView.findViewById(id);
      if (tvGameProgressDown == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_packs_down;
      View vPacksDown = rootView.findViewById(id);
      if (vPacksDown == null) {
        break missingId;
      }

      id = R.id.v_white;
      View vWhite = rootView.findViewById(id);
      if (vWhite == null) {
        break missingId;
      }

      id = R.id.view_pack_down_line;
      View viewPackDownLine = rootView.findViewById(id);
      if (viewPackDownLine == null) {
        break missingId;
      }

      id = R.id.view_pack_top_line;
      View viewPackTopLine = rootView.findViewById(id);
      if (viewPackTopLine == null) {
        break missingId;
      }

      // Reached only when all 42 lookups have succeeded. The three nested bindings take the place
      // of their raw views. The arguments must match the constructor's parameter order exactly,
      // because swapping two of the same type, such as vLine1 and vLine2, compiles without error
      // and silently assigns the wrong views.
      return new ActivityGameDetailBinding((RelativeLayout) rootView, btnGameErection,
          btnGameFlErection, flDetail, hlvCartoonArr, ibGameErection, binding_icTitle, ivArrowDown,
          ivDotted, ivDownloadState, ivDownloadStateDown, layoutGameLabel, layoutGameLl,
          lineOtherTop, llGameCircle, llGameRecommend, binding_llOther, llPacks, binding_lvGameItemBar,
          pgvPlayingPeople, rlDetail, rlGameDownload, rlGameDownloadDown, rlRecommended,
          rpbGameProgress, rpbGameProgressDown, sdvGameCover, sdvGameDetailCover, tvBar,
          tvGameContent, tvGamePlayPeople, tvGameProgressDown, tvGameTitle, tvIntro, vLine1, vLine2,
          vLine3, vLine4, vLine5, vPacksDown, vWhite, viewPackDownLine, viewPackTopLine);
    }
    // getResourceName turns the integer left in id into a full name of the form
    // package:type/entry. For example, if every lookup up to tv_intro succeeds and v_line1 is
    // missing, id still holds R.id.v_line1, and the message ends with id/v_line1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never exists with a missing view, so callers do not need null
    // checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
