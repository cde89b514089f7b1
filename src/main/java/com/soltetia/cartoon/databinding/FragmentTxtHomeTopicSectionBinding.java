/*
 * Holds the single RecyclerView of the fragment_txt_home_topic_section layout, whose root must be
 * a LinearLayout. inflate builds the tree and passes it to bind. bind finds recycler_topic_section
 * and wraps it, or throws a NullPointerException naming that id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class FragmentTxtHomeTopicSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTopicSection;

  private FragmentTxtHomeTopicSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTopicSection) {
    this.rootView = rootView;
    this.recyclerTopicSection = recyclerTopicSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated layout root. parent, if given, supplies only layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_txt_home_topic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtHomeTopicSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in id.
    int id;
    missingId: {
      id = R.id.recycler_topic_section;
      RecyclerView recyclerTopicSection = rootView.findViewById(id);
      if (recyclerTopicSection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though the
      // RecyclerView was found.
      return new FragmentTxtHomeTopicSectionBinding((LinearLayout) rootView, recyclerTopicSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
