/*
 * Binds the relevance-search layout, resolving seven views from the root into final fields: an
 * EditText, an ImageView, a ListView, two TextViews, a nested RelativeLayout and a
 * BaseLabelledLayout. Inflation and binding are separate steps. inflate produces the view tree,
 * and bind does seven ordered lookups that either all succeed or end in an exception naming the
 * first absent id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;

public final class ActivityRelevanceSearchBinding implements ViewBinding {
  /**
   * Both the root and rlSearchLayout are RelativeLayouts. The root is the view handed to bind,
   * while rlSearchLayout is the view found within it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOperatorName;

  @NonNull
  public final ImageView ivOperator;

  /**
   * Typed as BaseLabelledLayout. A layout that puts a different view class under
   * layout_search_babelle makes the findViewById assignment fail with ClassCastException rather
   * than with the missing-id exception.
   */
  @NonNull
  public final BaseLabelledLayout layoutSearchBabelle;

  @NonNull
  public final ListView lvSearchContent;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSearchTextPrompt;

  private ActivityRelevanceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOperatorName, @NonNull ImageView ivOperator,
      @NonNull BaseLabelledLayout layoutSearchBabelle, @NonNull ListView lvSearchContent,
      @NonNull RelativeLayout rlSearchLayout, @NonNull TextView tvOperator,
      @NonNull TextView tvSearchTextPrompt) {
    this.rootView = rootView;
    this.etOperatorName = etOperatorName;
    this.ivOperator = ivOperator;
    this.layoutSearchBabelle = layoutSearchBabelle;
    this.lvSearchContent = lvSearchContent;
    this.rlSearchLayout = rlSearchLayout;
    this.tvOperator = tvOperator;
    this.tvSearchTextPrompt = tvSearchTextPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelevanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves placing the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelevanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind
    // casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_relevance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelevanceSearchBinding bind(@NonNull View rootView) {
    int id;
    // For example, if lv_search_content is absent, the lookups for et_operator_name, iv_operator
    // and layout_search_babelle succeed. id is then set to R.id.lv_search_content, and the break
    // sends that id to the message.
    missingId: {
      id = R.id.et_operator_name;
      EditText etOperatorName = rootView.findViewById(id);
      if (etOperatorName == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = rootView.findViewById(id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.layout_search_babelle;
      BaseLabelledLayout layoutSearchBabelle = rootView.findViewById(id);
      if (layoutSearchBabelle == null) {
        break missingId;
      }

      id = R.id.lv_search_content;
      ListView lvSearchContent = rootView.findViewById(id);
      if (lvSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_search_text_prompt;
      TextView tvSearchTextPrompt = rootView.findViewById(id);
      if (tvSearchTextPrompt == null) {
        break missingId;
      }

      return new ActivityRelevanceSearchBinding((RelativeLayout) rootView, etOperatorName,
          ivOperator, layoutSearchBabelle, lvSearchContent, rlSearchLayout, tvOperator,
          tvSearchTextPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
