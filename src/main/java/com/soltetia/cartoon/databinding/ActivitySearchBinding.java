/*
 * Exposes the view tree of the activity_search layout as one object: a RelativeLayout root and 21
 * typed child views. These are an EditText, three ListViews, three ImageViews, text views, plain
 * divider views, five RelativeLayout containers and two view types from the app's common view
 * package. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing tree to bind. Both paths end in bind, which looks up all 21 ids in a fixed order and
 * stops at the first one absent. The object only holds references; the views it exposes stay part
 * of the tree returned by getRoot.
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
import com.soltetia.cartoon.common.view.SearchAdWebView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchAdWebView adWebView;

  @NonNull
  public final EditText etOperatorName;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivEtCancel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BaseLabelledLayout layoutSearchBabelle;

  @NonNull
  public final ListView lvHistorySearch;

  @NonNull
  public final ListView lvSearchContent;

  @NonNull
  public final ListView lvSearching;

  @NonNull
  public final RelativeLayout rlAdContent;

  @NonNull
  public final RelativeLayout rlHistorySearch;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvCleanHistorySearch;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final View tvHistorySearchLine;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSearchTextPrompt;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every argument was found in the same tree.
   * Arguments are stored unchanged, in the order bind passes them.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull SearchAdWebView adWebView,
      @NonNull EditText etOperatorName, @NonNull ImageView ivContent,
      @NonNull ImageView ivEtCancel, @NonNull ImageView ivSearchIcon,
      @NonNull BaseLabelledLayout layoutSearchBabelle, @NonNull ListView lvHistorySearch,
      @NonNull ListView lvSearchContent, @NonNull ListView lvSearching,
      @NonNull RelativeLayout rlAdContent, @NonNull RelativeLayout rlHistorySearch,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlSearchLayout,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvChoice,
      @NonNull TextView tvCleanHistorySearch, @NonNull TextView tvHistorySearch,
      @NonNull View tvHistorySearchLine, @NonNull TextView tvOperator,
      @NonNull TextView tvSearchTextPrompt, @NonNull View vLine) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.etOperatorName = etOperatorName;
    this.ivContent = ivContent;
    this.ivEtCancel = ivEtCancel;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearchBabelle = layoutSearchBabelle;
    this.lvHistorySearch = lvHistorySearch;
    this.lvSearchContent = lvSearchContent;
    this.lvSearching = lvSearching;
    this.rlAdContent = rlAdContent;
    this.rlHistorySearch = rlHistorySearch;
    this.rlLayout = rlLayout;
    this.rlSearchLayout = rlSearchLayout;
    this.rlTitleGap = rlTitleGap;
    this.tvChoice = tvChoice;
    this.tvCleanHistorySearch = tvCleanHistorySearch;
    this.tvHistorySearch = tvHistorySearch;
    this.tvHistorySearchLine = tvHistorySearchLine;
    this.tvOperator = tvOperator;
    this.tvSearchTextPrompt = tvSearchTextPrompt;
    this.vLine = vLine;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the layout parameters declared on the layout's root
   * are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout parameters for the parent's
    // type. The call still returns the new root, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Attachment happens before bind. If an id is then missing, the exception is thrown after
      // the view has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view is a local inside this block. A null result breaks out with id still set to
    // the failed lookup. For example, if the fifteenth lookup fails, the message names tv_choice
    // even though fourteen views were found.
    missingId: {
      id = R.id.ad_web_view;
      // findViewById takes its target type from the local variable. A view with this id but of
      // another class therefore fails with ClassCastException instead of taking the missing-id
      // path.
      SearchAdWebView adWebView = rootView.findViewById(id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.et_operator_name;
      EditText etOperatorName = rootView.findViewById(id);
      if (etOperatorName == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_et_cancel;
      ImageView ivEtCancel = rootView.findViewById(id);
      if (ivEtCancel == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search_babelle;
      // The same cast rule applies to this declared type, and to the other common view type above.
      BaseLabelledLayout layoutSearchBabelle = rootView.findViewById(id);
      if (layoutSearchBabelle == null) {
        break missingId;
      }

      id = R.id.lv_history_search;
      ListView lvHistorySearch = rootView.findViewById(id);
      if (lvHistorySearch == null) {
        break missingId;
      }

      id = R.id.lv_search_content;
      ListView lvSearchContent = rootView.findViewById(id);
      if (lvSearchContent == null) {
        break missingId;
      }

      id = R.id.lv_searching;
      ListView lvSearching = rootView.findViewById(id);
      if (lvSearching == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = rootView.findViewById(id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.id.rl_history_search;
      RelativeLayout rlHistorySearch = rootView.findViewById(id);
      if (rlHistorySearch == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = rootView.findViewById(id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = rootView.findViewById(id);
      if (tvChoice == null) {
        break missingId;
      }

      id = R.id.tv_clean_history_search;
      TextView tvCleanHistorySearch = rootView.findViewById(id);
      if (tvCleanHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_history_search;
      TextView tvHistorySearch = rootView.findViewById(id);
      if (tvHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_history_search_line;
      // Declared only as View, so any view class with this id satisfies the lookup.
      View tvHistorySearchLine = rootView.findViewById(id);
      if (tvHistorySearchLine == null) {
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

      // This is the last lookup. Control reaches the constructor only if it succeeds, so a
      // returned binding never holds a null field.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The id lookups never check the root itself. The layout's top view must be a
      // RelativeLayout, or this cast throws ClassCastException after all 21 lookups passed.
      return new ActivitySearchBinding((RelativeLayout) rootView, adWebView, etOperatorName,
          ivContent, ivEtCancel, ivSearchIcon, layoutSearchBabelle, lvHistorySearch,
          lvSearchContent, lvSearching, rlAdContent, rlHistorySearch, rlLayout, rlSearchLayout,
          rlTitleGap, tvChoice, tvCleanHistorySearch, tvHistorySearch, tvHistorySearchLine,
          tvOperator, tvSearchTextPrompt, vLine);
    }
    // Resolves the name through the root view's own resources, so the message shows the id's
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
