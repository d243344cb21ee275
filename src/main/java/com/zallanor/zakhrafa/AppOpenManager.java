/*
 * Keeps at most one loaded app-open ad and shows it when the whole process comes back to the
 * foreground. Activity callbacks track which activity to show on, and ProcessLifecycleOwner
 * delivers the process ON_START that triggers onStart. The first ON_START only loads an ad. A
 * later one shows the held ad, and the dismiss or failure callback drops it and loads the next, so
 * each ad shows once.
 */
package com.zallanor.zakhrafa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, on the activity then shown.
 * AppOpenManager_LifecycleAdapter calls onStart on the process lifecycle's ON_START.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * True from the showed callback until dismissal or failure, so an ON_START while an ad is up
     * doesn't show it again.
     */
    private boolean isShowingAd;
    /**
     * The most recently started activity, cleared when it is destroyed; null means there is no
     * screen to show on, and onStart then does nothing.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle makes onStart run when the first activity starts, and
        // again each time the app returns after all its activities stopped.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no ad held it only loads, so the first foregrounding never shows one. A load that
        // fails leaves the field null, and the next ON_START asks again.
        if (appOpenAd == null) {
            fetchAd();
        } else if (!isShowingAd && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // An app-open ad shows once: drop it and load the next.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
            appOpenAd.show(currentActivity);
        }
    }

    private void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_ad),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The loaded ad waits here until the next ON_START; nothing shows it at
                        // load time.
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the destroyed activity itself clears the field, so a screen started later stays the
        // target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
