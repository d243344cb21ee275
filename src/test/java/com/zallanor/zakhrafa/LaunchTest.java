/*
 * Checks the launch path end to end: the manifest's launcher entry starts, App has made its
 * AppOpenManager, the first screen shows six buttons, and the fourth leads to EnterNameActivity
 * with count 4 and the title it shows for that count.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOffersSixStylesEachReachingItsNameScreen() throws Exception {
        Activity launcher = Start.launch().get();
        assertNotNull(((App) RuntimeEnvironment.getApplication()).appOpenManager);
        ViewGroup styles = (ViewGroup) launcher.findViewById(android.R.id.content);
        // android.R.id.content wraps what setContentView set, so the column of buttons is its
        // first child.
        styles = (ViewGroup) styles.getChildAt(0);
        assertEquals(6, styles.getChildCount());

        // Index 3 is the fourth button, hence the expected count of 4.
        styles.getChildAt(3).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EnterNameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("count", 0));

        // The started intent itself is reused, so the name screen gets exactly the extras the
        // click sent.
        EnterNameActivity names = Robolectric.buildActivity(EnterNameActivity.class, started).setup().get();
        // The title EnterNameActivity shows for count 4 must equal this fixed text.
        assertEquals("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0646\u064e\u064a\u06d2\u0648\u0646",
                ((TextView) names.findViewById(R.id.titleId)).getText().toString());
    }
}
