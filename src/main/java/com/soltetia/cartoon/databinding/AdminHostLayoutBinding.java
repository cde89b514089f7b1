/*
 * Binds the admin_host_layout layout, a LinearLayout root, to seven EditText fields paired with
 * seven TextView fields, plus a field for the root itself. The inflate overloads inflate the
 * layout and delegate to bind. That method looks up the EditTexts, then the TextViews, in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The root appears
 * twice in the instance: as rootView behind getRoot and as llHost.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class AdminHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdsHost;

  @NonNull
  public final EditText etClubHost;

  @NonNull
  public final EditText etIpHost;

  @NonNull
  public final EditText etMangaHost;

  @NonNull
  public final EditText etPayHost;

  @NonNull
  public final EditText etSubAccountHost;

  @NonNull
  public final EditText etVerHost;

  /**
   * Refers to the same LinearLayout object as rootView, since bind takes it from the root instead
   * of by lookup.
   */
  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final TextView tvAdsHost;

  @NonNull
  public final TextView tvClubHost;

  @NonNull
  public final TextView tvIpHost;

  @NonNull
  public final TextView tvMangaHost;

  @NonNull
  public final TextView tvPayHost;

  @NonNull
  public final TextView tvSubAccountHost;

  @NonNull
  public final TextView tvVerHost;

  private AdminHostLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etAdsHost,
      @NonNull EditText etClubHost, @NonNull EditText etIpHost, @NonNull EditText etMangaHost,
      @NonNull EditText etPayHost, @NonNull EditText etSubAccountHost,
      @NonNull EditText etVerHost, @NonNull LinearLayout llHost, @NonNull TextView tvAdsHost,
      @NonNull TextView tvClubHost, @NonNull TextView tvIpHost, @NonNull TextView tvMangaHost,
      @NonNull TextView tvPayHost, @NonNull TextView tvSubAccountHost,
      @NonNull TextView tvVerHost) {
    this.rootView = rootView;
    this.etAdsHost = etAdsHost;
    this.etClubHost = etClubHost;
    this.etIpHost = etIpHost;
    this.etMangaHost = etMangaHost;
    this.etPayHost = etPayHost;
    this.etSubAccountHost = etSubAccountHost;
    this.etVerHost = etVerHost;
    this.llHost = llHost;
    this.tvAdsHost = tvAdsHost;
    this.tvClubHost = tvClubHost;
    this.tvIpHost = tvIpHost;
    this.tvMangaHost = tvMangaHost;
    this.tvPayHost = tvPayHost;
    this.tvSubAccountHost = tvSubAccountHost;
    this.tvVerHost = tvVerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root, which bind then expects to be
    // a LinearLayout; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.admin_host_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminHostLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each lookup sets id before calling findViewById, so at a break id always names the view
      // that was not found.
      id = R.id.et_ads_host;
      EditText etAdsHost = rootView.findViewById(id);
      if (etAdsHost == null) {
        break missingId;
      }

      id = R.id.et_club_host;
      EditText etClubHost = rootView.findViewById(id);
      if (etClubHost == null) {
        break missingId;
      }

      id = R.id.et_ip_host;
      EditText etIpHost = rootView.findViewById(id);
      if (etIpHost == null) {
        break missingId;
      }

      id = R.id.et_manga_host;
      EditText etMangaHost = rootView.findViewById(id);
      if (etMangaHost == null) {
        break missingId;
      }

      id = R.id.et_pay_host;
      EditText etPayHost = rootView.findViewById(id);
      if (etPayHost == null) {
        break missingId;
      }

      id = R.id.et_sub_account_host;
      EditText etSubAccountHost = rootView.findViewById(id);
      if (etSubAccountHost == null) {
        break missingId;
      }

      id = R.id.et_ver_host;
      EditText etVerHost = rootView.findViewById(id);
      if (etVerHost == null) {
        break missingId;
      }

      // No lookup here: llHost is the root cast directly, so it cannot be missing and never trips
      // the break. A non-LinearLayout root throws ClassCastException at this point, before the
      // TextViews are checked.
      LinearLayout llHost = (LinearLayout) rootView;

      // The TextView lookups start only after all seven EditTexts were found, so a layout missing
      // both et_ip_host and tv_ip_host reports et_ip_host.
      id = R.id.tv_ads_host;
      TextView tvAdsHost = rootView.findViewById(id);
      if (tvAdsHost == null) {
        break missingId;
      }

      id = R.id.tv_club_host;
      TextView tvClubHost = rootView.findViewById(id);
      if (tvClubHost == null) {
        break missingId;
      }

      id = R.id.tv_ip_host;
      TextView tvIpHost = rootView.findViewById(id);
      if (tvIpHost == null) {
        break missingId;
      }

      id = R.id.tv_manga_host;
      TextView tvMangaHost = rootView.findViewById(id);
      if (tvMangaHost == null) {
        break missingId;
      }

      id = R.id.tv_pay_host;
      TextView tvPayHost = rootView.findViewById(id);
      if (tvPayHost == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_host;
      TextView tvSubAccountHost = rootView.findViewById(id);
      if (tvSubAccountHost == null) {
        break missingId;
      }

      id = R.id.tv_ver_host;
      TextView tvVerHost = rootView.findViewById(id);
      if (tvVerHost == null) {
        break missingId;
      }

      // rootView and llHost receive the same object, once from this cast and once from the cast
      // above.
      return new AdminHostLayoutBinding((LinearLayout) rootView, etAdsHost, etClubHost, etIpHost,
          etMangaHost, etPayHost, etSubAccountHost, etVerHost, llHost, tvAdsHost, tvClubHost,
          tvIpHost, tvMangaHost, tvPayHost, tvSubAccountHost, tvVerHost);
    }
    // Example: if every EditText exists but tv_pay_host does not, the break comes with id set to
    // R.id.tv_pay_host. The message is then the fixed prefix followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
