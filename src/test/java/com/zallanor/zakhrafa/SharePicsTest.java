/*
 * Checks SharePics with a real gallery entry: the picture decodes into the ImageView, and the
 * share button starts a chooser wrapping an ACTION_SEND whose stream is the same URI and whose
 * type comes from the resolver.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePicsTest {

    @Test
    public void showsThePictureAndSharesItThroughTheChooser() {
        // insertImage stores the 30 by 20 bitmap in the gallery and returns the new entry's URI as
        // a string.
        Uri picture = Uri.parse(MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication()
                .getContentResolver(), Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), null, null));
        SharePics activity = Robolectric.buildActivity(SharePics.class,
                new Intent().setData(picture)).setup().get();
        ImageView pic = activity.findViewById(R.id.picId);
        assertNotNull(pic.getDrawable());
        // A width of 30 shows the drawable was decoded from the stored bitmap.
        assertEquals(30, pic.getDrawable().getIntrinsicWidth());

        activity.findViewById(R.id.butShareId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // insertImage stores a JPEG, so the resolver reports image/jpeg for the URI.
        assertEquals("image/jpeg", send.getType());
    }
}
