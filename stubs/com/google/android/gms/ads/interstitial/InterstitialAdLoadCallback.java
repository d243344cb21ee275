package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the AdMob SDK, which the registry does not serve. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
