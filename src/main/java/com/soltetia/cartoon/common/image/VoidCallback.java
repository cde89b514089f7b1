/*
 * Callback that takes no argument and returns nothing, invoked through run().
 */
package com.soltetia.cartoon.common.image;

public interface VoidCallback {
    void run();
}
