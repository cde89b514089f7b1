package com.pelvarix.ads;

/**
 * An ad (banner, interstitial or native) that reports to a {@link PelvarixAdListener}.
 */
public interface PelvarixAd {
}
