/*
 * Has no onAdClicked or onAdImpression, unlike AdMob's.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which the registry does not serve. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
