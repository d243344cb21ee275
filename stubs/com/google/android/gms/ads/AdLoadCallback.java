/*
 * Both methods do nothing unless overridden.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which the registry does not serve. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
