/*
 * Wraps the view_notification layout, exposing its title and content TextViews, an ImageView and a
 * ProgressBar beneath a RelativeLayout root. Callers can inflate the layout, optionally into a
 * parent, or hand an already inflated tree to bind. Both routes run the same four id lookups, and
 * a binding is created only when every lookup succeeds.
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

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Found by the id pb_loading_circle; bind checks only that it exists, not its visibility or
   * progress state.
   */
  @NonNull
  public final ProgressBar pbLoadingCircle;

  private ViewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull ImageView notificationImage,
      @NonNull TextView notificationTitle, @NonNull ProgressBar pbLoadingCircle) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.pbLoadingCircle = pbLoadingCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Generated code: each missing view breaks out to report its id.
    int id;
    // The four lookups run content, image, title, then progress bar. A null at any step breaks out
    // with id still naming that step, so if image and title are both missing the exception names
    // notification_image.
    missingId: {
      id = R.id.notification_content;
      // The cast throws ClassCastException, not the missing-view exception, when a view of another
      // class carries this id.
      TextView notificationContent = (TextView) rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = (ImageView) rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = (TextView) rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading_circle;
      ProgressBar pbLoadingCircle = (ProgressBar) rootView.findViewById(id);
      if (pbLoadingCircle == null) {
        break missingId;
      }

      // All four children are known to be non-null here; the root cast requires the layout's top
      // view to be a RelativeLayout.
      return new ViewNotificationBinding((RelativeLayout) rootView, notificationContent,
          notificationImage, notificationTitle, pbLoadingCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
