/*
 * Adapts HomeActivity to Kotlin's Function1 so that a callback given an Intent forwards it to
 * handleReceivedIntent and returns null.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class HomeIntentHandler implements Function1 {
    public final HomeActivity homeActivity;

    public HomeIntentHandler(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final Object invoke(Object intent) {
        homeActivity.handleReceivedIntent((Intent) intent);
        return null;
    }
}
