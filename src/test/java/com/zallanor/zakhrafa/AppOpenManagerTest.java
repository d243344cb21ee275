/*
 * Drives AppOpenManager through a real foreground cycle: launch, go to the background, come back.
 * It reads the private appOpenAd by reflection to check that the first ON_START only loads an ad,
 * that the background keeps it untouched, and that returning shows it, drops it and loads a fresh
 * one.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void comingToTheForegroundShowsTheLoadedAd() throws Exception {
        // The host's part: ProcessLifecycleOwner starts from the manifest's provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<? extends Activity> launcher = Start.launch();
        shadowOf(Looper.getMainLooper()).idle(); // the ad asked for on the first ON_START loads
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        Field held = AppOpenManager.class.getDeclaredField("appOpenAd");
        held.setAccessible(true);
        Object loaded = held.get(manager);
        assertNotNull(loaded);

        launcher.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP only after a short delay following the last activity
        // stop; idling the looper for a second lets it pass, which the next assertion confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Going to the background neither shows nor replaces the ad.
        assertSame(loaded, held.get(manager));

        // Restarting moves the process back to STARTED, so onStart runs with an ad held and
        // currentActivity set by onActivityStarted.
        launcher.restart().resume();
        // show() reports shown and dismissed at once here, so the field is already null.
        assertNull(held.get(manager)); // shown, then dismissed
        // Runs the posted answer of the load that the dismissal asked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, held.get(manager));
        assertNotNull(held.get(manager)); // loaded again
    }
}
