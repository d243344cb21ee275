/*
 * disableSplash and disableAutoInterstitial also change nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK, which the registry does not serve: showAd shows nothing. */
public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
    }
}
