/*
 * Wraps SelfFragment.openCostUsePage as a Kotlin no-argument function, so Kotlin code can trigger
 * it; invoke always returns null.
 */
package com.soltetia.cartoon.fragments;

import kotlin.jvm.functions.Function0;

public final class SelfFragmentCallback implements Function0 {
    public final SelfFragment fragment;

    public SelfFragmentCallback(SelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.openCostUsePage();
        return null;
    }
}
