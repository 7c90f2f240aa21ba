/*
 * Stand-in for Google Mobile Ads' AdListener (see InterstitialAd).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed exists here; the real AdListener also has load and open callbacks.
     */
    public void onAdClosed() {
    }
}
