/*
 * Both arguments are ignored; AdMob computes the size from them.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK, which the registry does not serve: a size carries nothing. */
public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
