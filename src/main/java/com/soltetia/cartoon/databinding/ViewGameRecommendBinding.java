/*
 * Binds view_game_recommend, a RelativeLayout holding a cover image, name and type text and a line
 * view, to typed fields. bind checks line, the cover SimpleDraweeView, tv_game_name and
 * tv_game_type in that order and throws with the name of the first one missing. The
 * rl_game_recommend field is the root itself rather than a child. Both inflate overloads end in
 * bind.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;

/**
 * A view binding class for the layout file R.layout.view_game_recommend.
 */
public final class ViewGameRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlGameRecommend;

  /**
   * Fresco SimpleDraweeView for the cover image; the layout must declare this type at
   * sdv_game_recommend_cover, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvGameRecommendCover;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  private ViewGameRecommendBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlGameRecommend, @NonNull SimpleDraweeView sdvGameRecommendCover,
      @NonNull TextView tvGameName, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.line = line;
    this.rlGameRecommend = rlGameRecommend;
    this.sdvGameRecommendCover = sdvGameRecommendCover;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The parent only supplies layout params for the root, because attach is false in the call
    // above; attaching, when asked, needs a non-null parent.
    return bind(root);
  }

  @NonNull
  public static ViewGameRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it is the same object getRoot returns; the
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlGameRecommend = (RelativeLayout) rootView;

      id = R.id.sdv_game_recommend_cover;
      SimpleDraweeView sdvGameRecommendCover = rootView.findViewById(id);
      if (sdvGameRecommendCover == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      return new ViewGameRecommendBinding((RelativeLayout) rootView, line, rlGameRecommend,
          sdvGameRecommendCover, tvGameName, tvGameType);
    }
    // id still holds whichever lookup failed, for example R.id.tv_game_name when line and the
    // cover were found; getResourceName turns it into the text shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
