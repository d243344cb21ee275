/*
 * Checks the ads of EnterNameActivity and EditorActivity: each puts an AdView into its banner_ad
 * frame, and EnterNameActivity holds a loaded interstitial in a private field, read by reflection,
 * which a valid Done click shows and replaces. The FullScreenAd classes in this build answer a
 * load on the main looper and dismiss inside show(), which the assertions depend on.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannersLoadAndAnInterstitialShowsAfterDone() throws Exception {
        EnterNameActivity names = Robolectric.buildActivity(EnterNameActivity.class).setup().get();
        // Runs the posted load answer, which is what fills interstitialAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FrameLayout) names.findViewById(R.id.banner_ad)).getChildAt(0) instanceof AdView);
        Field held = EnterNameActivity.class.getDeclaredField("interstitialAd");
        held.setAccessible(true);
        Object loaded = held.get(names);
        assertNotNull(loaded);

        ((EditText) names.findViewById(R.id.editText)).setText("Ali");
        names.findViewById(R.id.doneId).performClick();
        // show() reports the dismissal before it returns, so the field must already be empty when
        // the click finishes.
        assertNull(held.get(names)); // shown, then dismissed
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the field holds a newly loaded ad, not the one just shown.
        assertNotSame(loaded, held.get(names));
        assertNotNull(held.get(names)); // loaded again

        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra("name", "a").putExtra("name2", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FrameLayout) editor.findViewById(R.id.banner_ad)).getChildAt(0) instanceof AdView);
    }
}
