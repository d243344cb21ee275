/*
 * AdMob's loads can fail, and its ads stay up until the user closes them.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK, which the registry does not serve: what its interstitial and app-open ads share. A load answers on the main looper with a
 * loaded ad; show() reports the ad shown, then dismissed.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void answer(final AdLoadCallback<AdT> callback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
