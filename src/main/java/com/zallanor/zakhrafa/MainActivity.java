/*
 * Builds the layout in code rather than from a resource, so the buttons are the LinearLayout's
 * only children, in order 1 to 6; LaunchTest counts them and clicks one by index.
 */
package com.zallanor.zakhrafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The launcher screen: one button a style, each opening EnterNameActivity with its count, 1 to 6.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout styles = new LinearLayout(this);
        styles.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= 6; i++) {
            // A final copy of the loop index, because the anonymous listener can only capture
            // effectively final locals; each button sends its own number.
            final int count = i;
            Button style = new Button(this);
            style.setText(getString(R.string.style, count));
            style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, EnterNameActivity.class);
                    // The key "count" is the one EnterNameActivityTest also uses to start that
                    // screen.
                    intent.putExtra("count", count);
                    startActivity(intent);
                }
            });
            styles.addView(style);
        }
        setContentView(styles);
    }
}
