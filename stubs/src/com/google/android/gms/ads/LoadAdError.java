// Stand-in for Google Mobile Ads (com.google.android.gms.ads): no usable version is served here. Loads never fill.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
