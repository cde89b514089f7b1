/*
 * Receives each forwarded ad event as a provider name and event string.
 */
package com.fenrimex.provider;

public interface ProviderStatusListener {
    void onProviderStatus(String providerName, String status);
}
