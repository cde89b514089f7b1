/*
 * Wraps the reading-notes layout so its root RelativeLayout and its single required child view can
 * be reached as typed fields. Both inflate overloads end in bind, which looks the child up once
 * and either returns a new instance or throws an exception naming the missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.ReadCodeViewPagerWithHeadView;

public final class ActivityReadingNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadCodeViewPagerWithHeadView rcViewpager;

  private ActivityReadingNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull ReadCodeViewPagerWithHeadView rcViewpager) {
    this.rootView = rootView;
    this.rcViewpager = rcViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching waits for the step below. Because of that, attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_reading_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNotesBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.rc_viewpager;
      ReadCodeViewPagerWithHeadView rcViewpager = rootView.findViewById(id);
      if (rcViewpager == null) {
        break missingId;
      }

      return new ActivityReadingNotesBinding((RelativeLayout) rootView, rcViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
