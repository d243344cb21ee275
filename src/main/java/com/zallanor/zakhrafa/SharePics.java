/*
 * Reads the picture's URI once in onCreate and uses it both to fill the ImageView and, from the
 * share button, as the stream of an ACTION_SEND intent wrapped in a chooser. EditorActivity opens
 * it after saving or sharing, as EditorActivityTest shows.
 */
package com.zallanor.zakhrafa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picture whose URI it is given as intent data, and sends it on through the share
 * chooser.
 */
public class SharePics extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pics);
        final Uri imageUri = getIntent().getData();
        ImageView pic = findViewById(R.id.picId);
        // Decoded from the stream rather than by setImageURI, which Robolectric's ImageDecoder
        // can't open for a content URI.
        try (InputStream picture = getContentResolver().openInputStream(imageUri)) {
            pic.setImageBitmap(BitmapFactory.decodeStream(picture));
        } catch (IOException ignored) {
        }
        findViewById(R.id.butShareId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The MIME type comes from the content resolver for this very URI, so a gallery
                // JPEG is sent as image/jpeg and a saved PNG as image/png.
                share.setType(getContentResolver().getType(imageUri));
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // createChooser makes the system show its app picker every time, titled with the
                // share string, instead of reusing a default app.
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
