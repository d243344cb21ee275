/*
 * launch() asks the package manager for the activity this package's manifest marks MAIN/LAUNCHER
 * and runs it through setup() with that launcher intent, as the system would. The start test first
 * installs the ProcessLifecycleOwner provider, then prints the class of the screen that launch()
 * shows.
 */
package com.zallanor.zakhrafa;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host, Robolectric, as Android's launcher does, and prints which screen
 * shows: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the manifest's MAIN/LAUNCHER entry. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // setPackage limits resolution to this app, so only its own launcher entry can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives the best match, or null when nothing matches.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException if the entry isn't an Activity.
        Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the returned controller
        // holds a shown activity that callers can still pause, stop and restart.
        return Robolectric.buildActivity(screen, launcher).setup();
    }

    @Test
    public void start() throws ClassNotFoundException {
        // The host's part: it installs the manifest's providers before the first activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        System.out.println("Showing " + launch().get().getClass().getName());
    }
}
