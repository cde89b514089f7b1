// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar.immersion.BarHide); the served 3.x artifact has other
// (package) names than the app's obfuscated copy.
package com.gyf.immersionbar.immersion;

public enum BarHide {
    /** Hides the status bar. */
    FLAG_HIDE_STATUS_BAR,
    /** Hides the navigation bar. */
    FLAG_HIDE_NAVIGATION_BAR,
    /** Hides both bars. */
    FLAG_HIDE_BAR,
    /** Shows both bars. */
    FLAG_SHOW_BAR
}
