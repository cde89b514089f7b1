/*
 * Receives connectivity changes: onConnected carries the new network type, and onDisconnected
 * means no network.
 */
package com.pelnonor.networkdetector;

public interface NetworkObserver {

    void onConnected(NetworkType networkType);

    void onDisconnected();
}
