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

public final class ViewCRelevanceMangaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelManga;

  @NonNull
  public final SimpleDraweeView sdvAddedManga;

  @NonNull
  public final TextView tvAddedManga;

  private ViewCRelevanceMangaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelManga, @NonNull SimpleDraweeView sdvAddedManga,
      @NonNull TextView tvAddedManga) {
    this.rootView = rootView;
    this.ivDelManga = ivDelManga;
    this.sdvAddedManga = sdvAddedManga;
    this.tvAddedManga = tvAddedManga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCRelevanceMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCRelevanceMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, so the root is added to the parent
    // once. The parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.view_c_relevance_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCRelevanceMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: iv_del_manga, then sdv_added_manga, then tv_added_manga. If
    // sdv_added_manga is missing, tv_added_manga is never searched, and id still names
    // sdv_added_manga at the throw.
    missingId: {
      id = R.id.iv_del_manga;
      ImageView ivDelManga = rootView.findViewById(id);
      if (ivDelManga == null) {
        break missingId;
      }

      id = R.id.sdv_added_manga;
      SimpleDraweeView sdvAddedManga = rootView.findViewById(id);
      if (sdvAddedManga == null) {
        break missingId;
      }

      id = R.id.tv_added_manga;
      TextView tvAddedManga = rootView.findViewById(id);
      if (tvAddedManga == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException after all lookups have succeeded.
      return new ViewCRelevanceMangaBinding((RelativeLayout) rootView, ivDelManga, sdvAddedManga,
          tvAddedManga);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/sdv_added_manga".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
