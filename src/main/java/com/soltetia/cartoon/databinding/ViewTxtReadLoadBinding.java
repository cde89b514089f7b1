/*
 * Binds the view_txt_read_load layout, a RelativeLayout root holding one TextView found by id as
 * tvLoadContent. inflate creates the tree and delegates to bind, which either returns a complete
 * binding or throws.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ViewTxtReadLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoadContent;

  private ViewTxtReadLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLoadContent) {
    this.rootView = rootView;
    this.tvLoadContent = tvLoadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTxtReadLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTxtReadLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params that match that container. Attaching is
    // done by addView afterwards, so bind sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.view_txt_read_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTxtReadLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_load_content;
      TextView tvLoadContent = rootView.findViewById(id);
      if (tvLoadContent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException even when the TextView was found.
      return new ViewTxtReadLoadBinding((RelativeLayout) rootView, tvLoadContent);
    }
    // Reached only through the break; the id's resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
