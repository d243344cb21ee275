/*
 * Holds the AppOpenManager in a package-visible field, which the tests read back through the
 * Application instance.
 */
package com.zallanor.zakhrafa;

import android.app.Application;

/** The manifest's Application: it creates AppOpenManager when the app starts. */
public class App extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
