/*
 * Tests the Done button of EnterNameActivity. A first name that is blank after trimming is
 * rejected with a toast and nothing starts. A valid one starts EditorActivity with the style count
 * passed through, both names trimmed, and both fields emptied. start() gives the screen only the
 * "count" extra, as MainActivity does.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterNameActivityTest {

    private EnterNameActivity start(int count) {
        return Robolectric.buildActivity(EnterNameActivity.class,
                new Intent().putExtra("count", count)).setup().get();
    }

    @Test
    public void blankFirstNameShowsToastAndOpensNothing() {
        // Three spaces trim to nothing, so a non-empty second name doesn't make the input valid.
        EnterNameActivity activity = start(2);
        ((EditText) activity.findViewById(R.id.editText)).setText("   ");
        ((EditText) activity.findViewById(R.id.editTextSecond)).setText("Sara");
        activity.findViewById(R.id.doneId).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void doneOpensEditorWithNamesAndClearsFields() {
        EnterNameActivity activity = start(5);
        EditText first = activity.findViewById(R.id.editText);
        EditText second = activity.findViewById(R.id.editTextSecond);
        // Surrounding spaces must be trimmed: " Ali " arrives as "Ali".
        first.setText(" Ali ");
        second.setText("");
        activity.findViewById(R.id.doneId).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        // The count given to start() is handed on unchanged.
        assertEquals(5, started.getIntExtra("count", 0));
        assertEquals("Ali", started.getStringExtra("name"));
        // An empty second name is sent as "", not left out.
        assertEquals("", started.getStringExtra("name2"));
        // Both fields are cleared after a successful Done, so coming back to this screen shows
        // them empty.
        assertEquals("", first.getText().toString());
        assertEquals("", second.getText().toString());
    }
}
