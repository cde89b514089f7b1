/*
 * Wraps the item_webview layout, whose root is itself a WebView, so no child lookup is needed and
 * both fields refer to the same object. inflate builds the view, and bind only checks for null and
 * casts.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ItemWebviewBinding implements ViewBinding {
    @NonNull
    private final WebView rootView;

    @NonNull
    public final WebView webview;

    private ItemWebviewBinding(@NonNull WebView rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebviewBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException with the message rootView for a null argument, before any
        // cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and webview fields end up as the same instance; a root that is not a WebView
        // throws ClassCastException here.
        WebView webview = (WebView) rootView;

        return new ItemWebviewBinding((WebView) rootView, webview);
    }
}
