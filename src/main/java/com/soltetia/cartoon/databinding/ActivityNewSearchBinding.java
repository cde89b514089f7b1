/*
 * Wraps the activity_new_search layout in an object whose final fields hold eighteen child views,
 * each found once so callers need no further findViewById calls. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind can also be called on
 * its own for a tree inflated elsewhere. bind looks the children up in a fixed order and builds
 * the binding only if every one is present; otherwise it throws at the first absent id. The root
 * must be a RelativeLayout, because bind casts it to that type.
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
import com.soltetia.cartoon.common.view.SearchView;

/**
 * The constructor is private, so instances come only from bind. Every field is final and was
 * non-null when the binding was built.
 */
public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchAdWebView adWebView;

  @NonNull
  public final SearchView bcvSearchResult;

  @NonNull
  public final EditText etOperatorName;

  @NonNull
  public final BaseLabelledLayout historyLabel;

  @NonNull
  public final ImageView ivCleanHistorySearch;

  @NonNull
  public final ImageView ivEtCancel;

  @NonNull
  public final ImageView ivHotRefresh;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BaseLabelledLayout layoutSearchBabelle;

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
  public final View spaceTop;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSearchTextPrompt;

  /**
   * Arguments are positional and several share a type: four ImageView parameters, five
   * RelativeLayout parameters counting the root, and three TextView parameters. Swapping two
   * same-typed arguments here or at the call in bind still compiles but attaches views to the
   * wrong fields.
   */
  private ActivityNewSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchAdWebView adWebView, @NonNull SearchView bcvSearchResult,
      @NonNull EditText etOperatorName, @NonNull BaseLabelledLayout historyLabel,
      @NonNull ImageView ivCleanHistorySearch, @NonNull ImageView ivEtCancel,
      @NonNull ImageView ivHotRefresh, @NonNull ImageView ivSearchIcon,
      @NonNull BaseLabelledLayout layoutSearchBabelle, @NonNull ListView lvSearching,
      @NonNull RelativeLayout rlAdContent, @NonNull RelativeLayout rlHistorySearch,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlSearchLayout,
      @NonNull View spaceTop, @NonNull TextView tvHistorySearch, @NonNull TextView tvOperator,
      @NonNull TextView tvSearchTextPrompt) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.bcvSearchResult = bcvSearchResult;
    this.etOperatorName = etOperatorName;
    this.historyLabel = historyLabel;
    this.ivCleanHistorySearch = ivCleanHistorySearch;
    this.ivEtCancel = ivEtCancel;
    this.ivHotRefresh = ivHotRefresh;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearchBabelle = layoutSearchBabelle;
    this.lvSearching = lvSearching;
    this.rlAdContent = rlAdContent;
    this.rlHistorySearch = rlHistorySearch;
    this.rlLayout = rlLayout;
    this.rlSearchLayout = rlSearchLayout;
    this.spaceTop = spaceTop;
    this.tvHistorySearch = tvHistorySearch;
    this.tvOperator = tvOperator;
    this.tvSearchTextPrompt = tvSearchTextPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params generated
   * by a container. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so LayoutInflater can build
    // matching layout params for the root. Attaching is left to the explicit addView below, so
    // root stays the inflated layout itself rather than the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // one-argument overload passes null with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block. That skips the return and lands on
    // the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.ad_web_view;
      SearchAdWebView adWebView = rootView.findViewById(id);
      if (adWebView == null) {
        break missingId;
      }

      // For example, if ad_web_view is found but bcv_search_result is not, the block is left with
      // id equal to R.id.bcv_search_result, and the remaining sixteen lookups never run.
      id = R.id.bcv_search_result;
      SearchView bcvSearchResult = rootView.findViewById(id);
      if (bcvSearchResult == null) {
        break missingId;
      }

      id = R.id.et_operator_name;
      EditText etOperatorName = rootView.findViewById(id);
      if (etOperatorName == null) {
        break missingId;
      }

      id = R.id.historyLabel;
      BaseLabelledLayout historyLabel = rootView.findViewById(id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.iv_clean_history_search;
      ImageView ivCleanHistorySearch = rootView.findViewById(id);
      if (ivCleanHistorySearch == null) {
        break missingId;
      }

      id = R.id.iv_et_cancel;
      ImageView ivEtCancel = rootView.findViewById(id);
      if (ivEtCancel == null) {
        break missingId;
      }

      id = R.id.iv_hotRefresh;
      ImageView ivHotRefresh = rootView.findViewById(id);
      if (ivHotRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search_babelle;
      BaseLabelledLayout layoutSearchBabelle = rootView.findViewById(id);
      if (layoutSearchBabelle == null) {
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

      id = R.id.space_top;
      // Declared as a plain View, so a widget of any type carrying this id satisfies the check.
      View spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_history_search;
      TextView tvHistorySearch = rootView.findViewById(id);
      if (tvHistorySearch == null) {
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

      // The root cast runs only after all lookups pass. A root of another type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivityNewSearchBinding((RelativeLayout) rootView, adWebView, bcvSearchResult,
          etOperatorName, historyLabel, ivCleanHistorySearch, ivEtCancel, ivHotRefresh, ivSearchIcon,
          layoutSearchBabelle, lvSearching, rlAdContent, rlHistorySearch, rlLayout, rlSearchLayout,
          spaceTop, tvHistorySearch, tvOperator, tvSearchTextPrompt);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several views are absent, because later
    // lookups never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
