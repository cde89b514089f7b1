/*
 * Inflates or wraps the notification layout and returns typed references to its root
 * RelativeLayout, one ImageView, one ProgressBar and two TextViews. Both inflate overloads end in
 * bind, which looks the four views up in a fixed order. It then either builds an immutable holder
 * or throws, naming the first ID it could not find.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ProgressBar notificationProgressbar;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView progress;

  private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notificationImage,
      @NonNull ProgressBar notificationProgressbar, @NonNull TextView notificationTitle,
      @NonNull TextView progress) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationProgressbar = notificationProgressbar;
    this.notificationTitle = notificationTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still create layout params
    // that suit that parent. Attaching is left to the explicit addView below, which runs only when
    // requested.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // failed. For example, if the image is found but notification_progressbar is not, the
    // exception names notification_progressbar, and the title and progress lookups never run.
    int id;
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = (ImageView) rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_progressbar;
      ProgressBar notificationProgressbar = (ProgressBar) rootView.findViewById(id);
      if (notificationProgressbar == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = (TextView) rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = (TextView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new NotificationBinding((RelativeLayout) rootView, notificationImage,
          notificationProgressbar, notificationTitle, progress);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
