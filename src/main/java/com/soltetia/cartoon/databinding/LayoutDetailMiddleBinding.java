/*
 * Binds the detail middle section: a LinearLayout root holding a ConstraintLayout row, a
 * RecyclerView, a SuperTextView and a TextView. bind looks each child up by id in a fixed order
 * and constructs the binding only once all four are found; otherwise it throws naming the first
 * missing id. The fields are final, so one binding always points at the views of one inflated
 * tree.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;

public final class LayoutDetailMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthorTitle;

  /**
   * Found by id rv_author_mangas; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAuthorMangas;

  @NonNull
  public final SuperTextView stvCommentTotal;

  @NonNull
  public final TextView tvAuthorManga;

  private LayoutDetailMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAuthorTitle, @NonNull RecyclerView rvAuthorMangas,
      @NonNull SuperTextView stvCommentTotal, @NonNull TextView tvAuthorManga) {
    this.rootView = rootView;
    this.clAuthorTitle = clAuthorTitle;
    this.rvAuthorMangas = rvAuthorMangas;
    this.stvCommentTotal = stvCommentTotal;
    this.tvAuthorManga = tvAuthorManga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but attaches only via addView when attachToParent
   * is true.
   */
  @NonNull
  public static LayoutDetailMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings whose root is also a field, every field here comes from a lookup; the root is
   * used only as the LinearLayout passed to the constructor, so a root of another type fails at
   * that cast after all lookups pass.
   */
  @NonNull
  public static LayoutDetailMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_author_title;
      ConstraintLayout clAuthorTitle = rootView.findViewById(id);
      if (clAuthorTitle == null) {
        break missingId;
      }

      id = R.id.rv_author_mangas;
      RecyclerView rvAuthorMangas = rootView.findViewById(id);
      if (rvAuthorMangas == null) {
        break missingId;
      }

      id = R.id.stv_comment_total;
      SuperTextView stvCommentTotal = rootView.findViewById(id);
      if (stvCommentTotal == null) {
        break missingId;
      }

      id = R.id.tv_author_manga;
      TextView tvAuthorManga = rootView.findViewById(id);
      if (tvAuthorManga == null) {
        break missingId;
      }

      return new LayoutDetailMiddleBinding((LinearLayout) rootView, clAuthorTitle, rvAuthorMangas,
          stvCommentTotal, tvAuthorManga);
    }
    // id still holds the id whose lookup returned null, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
