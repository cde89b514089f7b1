/*
 * Webview module whose fetch runs the shared rule and provider selection for the WEBVIEW ad type.
 */
package com.fenrimex.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrimex.adtype.AdType2;
import com.fenrimex.core.listener.WebviewListener;

public class FenrimexWebview extends FenrimexAdModule {
    private WebviewListener webviewListener;

    @Override
    public void fetch(@NonNull Activity activity, @NonNull FenrimexAdFetchListener listener) {
        // Passing null as the class name lets selection choose among all cached WEBVIEW rules
        // rather than one named provider.
        this.fetch(activity, null, listener);
    }

    public void display(@NonNull Activity activity, @NonNull ViewGroup parent, ViewGroup.LayoutParams layoutParams) {

    }

    public void setWebviewListener(WebviewListener webviewListener) {
        this.webviewListener = webviewListener;
    }

    @Override
    public void fetch(@NonNull Activity activity, String className, @NonNull FenrimexAdFetchListener listener) {
        // From here on the activity is held only weakly.
        super.fetchAdWithActivity(AdType2.WEBVIEW, activity, className, listener);
    }
}
