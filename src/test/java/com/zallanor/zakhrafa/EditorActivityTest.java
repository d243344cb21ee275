/*
 * Tests EditorActivity, which draws each name as a row of letter images and saves or shares the
 * result. start() builds it from the same extras EnterNameActivity sends, and drawable() reads
 * back which resource each ImageView was made from. The cases cover which characters become
 * images, how wide they may be, which image set each style count picks, saving a PNG through
 * MediaStore, the storage permission flow, and sharing a gallery copy.
 */
package com.zallanor.zakhrafa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * Extras as EnterNameActivity sends them; name2 may be null, which the last case of the first
     * test shows the editor accepts.
     */
    private EditorActivity start(int count, String name, String name2) {
        Intent intent = new Intent().putExtra("count", count).putExtra("name", name).putExtra("name2", name2);
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    private static int drawable(LinearLayout row, int index) {
        // getCreatedFromResId is Robolectric's record of the resource a drawable came from, so
        // tests compare resource ids rather than pixels.
        return shadowOf(((ImageView) row.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsHoldTheLettersOfEachName() {
        // From "aB1 c" only a, B and c become images: three children, so the digit and the space
        // are dropped, and B uses the lower-case b image of the same set.
        EditorActivity activity = start(3, "aB1 c", "");
        LinearLayout row = activity.findViewById(R.id.linImgId);
        assertEquals(3, row.getChildCount());
        // Count 3 picks the images whose names end in 5.
        assertEquals(R.drawable.a5, drawable(row, 0));
        assertEquals(R.drawable.b5, drawable(row, 1));
        assertEquals(R.drawable.c5, drawable(row, 2));
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // The max width is the screen width less 20, divided by the name's full length, dropped
        // characters included: on a 320-pixel screen, (320 - 20) / 5 = 60.
        assertEquals((screen - 20) / 5, ((ImageView) row.getChildAt(0)).getMaxWidth());
        // An empty second name hides the second row.
        assertEquals(View.GONE, activity.findViewById(R.id.lin2ImgId).getVisibility());

        // Count 1 picks the set ending in 0; the hyphen in "Yx-w" is dropped, leaving three images
        // for four characters.
        activity = start(1, "z", "Yx-w");
        LinearLayout row2 = activity.findViewById(R.id.lin2ImgId);
        assertEquals(View.VISIBLE, row2.getVisibility());
        assertEquals(3, row2.getChildCount());
        assertEquals(R.drawable.y0, drawable(row2, 0));
        // Index 2 is w, since the hyphen left no child.
        assertEquals(R.drawable.w0, drawable(row2, 2));
        // The divisor is 4, the length of "Yx-w", not the three images shown.
        assertEquals((screen - 20) / 4, ((ImageView) row2.getChildAt(0)).getMaxWidth());

        // Without a second name the editor still opens with the first row only.
        activity = start(1, "ab", null);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.linImgId)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lin2ImgId).getVisibility());
    }

    @Test
    public void eachStyleUsesItsOwnImages() {
        // Counts 1 to 6 map to the sets 0, 1, 5, 6, 3 and 4 in that order, so count 3 picks m5 and
        // count 5 picks m3; upper-case M in the second row must give the same image as m.
        int[] styles = {R.drawable.m0, R.drawable.m1, R.drawable.m5, R.drawable.m6, R.drawable.m3, R.drawable.m4};
        for (int count = 1; count <= 6; count++) {
            EditorActivity activity = start(count, "m", "M");
            assertEquals(styles[count - 1], drawable((LinearLayout) activity.findViewById(R.id.linImgId), 0));
            assertEquals(styles[count - 1], drawable((LinearLayout) activity.findViewById(R.id.lin2ImgId), 0));
        }
    }

    @Test
    public void saveWritesPngAndOpensSharePics() throws IOException {
        // With the permission granted up front, the click saves at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditorActivity activity = start(1, "ab", "c");
        activity.findViewById(R.id.butSaveId).performClick();

        // Saving ends by starting SharePics with the new image's URI as its data.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePics.class.getName(), started.getComponent().getClassName());
        ContentResolver resolver = activity.getContentResolver();
        assertEquals("image/png", resolver.getType(started.getData()));
        // The MediaStore insert must place the file under Pictures/ through RELATIVE_PATH.
        assertTrue(shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("Pictures/"));
        // A PNG file begins with byte 0x89 followed by "PNG"; ISO-8859-1 maps each byte to one
        // char, so the four compare as a string.
        byte[] head = new byte[4];
        try (InputStream saved = resolver.openInputStream(started.getData())) {
            assertEquals(4, saved.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        // A toast reports the save.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void saveAsksForPermissionAndActsOnTheAnswer() {
        EditorActivity activity = start(1, "ab", "");
        // Without the grant the click requests WRITE_EXTERNAL_STORAGE instead of saving.
        activity.findViewById(R.id.butSaveId).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The request itself shows up as a started activity; once it is taken off, nothing else is
        // queued, so nothing was saved yet.
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A denial starts nothing.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A grant with the same request code goes on to save and open SharePics with no second
        // click.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SharePics.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOpensSharePicsWithGalleryImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditorActivity activity = start(2, "ab", "");
        ((View) activity.findViewById(R.id.t2).getParent()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePics.class.getName(), started.getComponent().getClassName());
        // The gallery's copy, which insertImage writes as a JPEG.
        assertEquals("image/jpeg", activity.getContentResolver().getType(started.getData()));
    }
}
