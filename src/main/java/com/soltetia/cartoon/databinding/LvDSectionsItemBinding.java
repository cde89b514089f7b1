/*
 * Binds the lv_d_sections_item layout, a LinearLayout root with a title container, two text views
 * and an included section line. inflate builds the tree, optionally attaches it, and passes the
 * root to bind, which looks up the four children by id in a fixed order. The included view is
 * bound again through ViewDSectionsBinding, so callers reach its children via the nested binding
 * rather than by raw view. The first missing id aborts with a NullPointerException that names it.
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

public final class LvDSectionsItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the bound root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSectionTitle;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Holds a nested binding object, not a view, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final ViewDSectionsBinding viewSectionline;

  private LvDSectionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSectionTitle, @NonNull TextView tvChapter,
      @NonNull TextView tvUpdateTime, @NonNull ViewDSectionsBinding viewSectionline) {
    this.rootView = rootView;
    this.rlSectionTitle = rlSectionTitle;
    this.tvChapter = tvChapter;
    this.tvUpdateTime = tvUpdateTime;
    this.viewSectionline = viewSectionline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDSectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDSectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lv_d_sections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDSectionsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.rl_section_title;
      RelativeLayout rlSectionTitle = rootView.findViewById(id);
      if (rlSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.view_sectionline;
      // Fetched as a plain View so the null check covers the include itself before it is handed to
      // the nested bind.
      View viewSectionline = rootView.findViewById(id);
      if (viewSectionline == null) {
        break missingId;
      }
      // The found view is passed to ViewDSectionsBinding.bind, and the object it returns, not the
      // raw view, goes into viewSectionline.
      ViewDSectionsBinding binding_viewSectionline = ViewDSectionsBinding.bind(viewSectionline);

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LvDSectionsItemBinding((LinearLayout) rootView, rlSectionTitle, tvChapter,
          tvUpdateTime, binding_viewSectionline);
    }
    // Reached only by a break, so id names the first of the four lookups that failed, for example
    // tv_chapter when both it and tv_update_time are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
