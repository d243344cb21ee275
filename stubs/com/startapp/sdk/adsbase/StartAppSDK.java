/*
 * The app id is ignored.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK, which the registry does not serve: initialising does nothing. */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
