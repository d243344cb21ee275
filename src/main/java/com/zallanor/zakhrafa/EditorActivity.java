/*
 * Turns one or two names from the launching intent into a picture. Each letter A to Z becomes an
 * image tile, taken from a drawable set chosen by the "count" extra, with one row per name, and
 * the tiles are sized so the longer name fills the screen width. The tiles' container is drawn
 * into a bitmap, which is either saved into the device's picture storage or inserted into the
 * gallery, and the resulting Uri is passed to SharePics. Save and share both go through one
 * storage-permission check, and count_save_or_share remembers which action to run once permission
 * arrives. The screen also hosts an adaptive banner and an interstitial ad that is shown after
 * each save or share, with a StartApp ad as the fallback when no interstitial is loaded.
 */
package com.zallanor.zakhrafa;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * onCreate sets the letters, the layout rows and the tile width in fields once, and the tile
 * builders and the save and share path read them later, so those fields must be filled before any
 * tile is created.
 */
public class EditorActivity extends AppCompatActivity {
    /**
     * Holds only the most recently created tile, because each CreateImg or CreateImg2 call
     * replaces it; the rows themselves keep the earlier tiles.
     */
    ImageView img;
    TextView t1, t2;
    /**
     * The style number from the "count" extra, or 1 when the extra is absent. The switch in
     * onCreate maps 1 to 6 onto drawable sets, and any other value leaves both rows empty.
     */
    int Count;
    /**
     * The letters of Name, read by index in step with Name.length() in every style's first loop.
     */
    char[] chars;
    /**
     * The letters of Name2. It stays null when the "name2" extra is missing, which is why the
     * loops read it only when Name2 is non-empty.
     */
    char[] chars2;
    /**
     * The view that screenShot draws into a bitmap for both saving and sharing, so whatever it
     * shows on screen is what ends up in the image.
     */
    LinearLayout OutputImg;
    /**
     * The rows that receive the tiles: linImgs gets the letters of Name and linImgs2 gets the
     * letters of Name2, in letter order.
     */
    LinearLayout linImgs, linImgs2;
    /**
     * The pixel width given to every tile in both rows. It is computed once in onCreate, before
     * the switch creates any tile, because CreateImg and CreateImg2 read it.
     */
    int width;
    String Name;
    String Name2;
    /**
     * A typeface loaded from the app's assets and applied to t1 and t2 only; the letter tiles are
     * images and do not use it.
     */
    Typeface appFont;
    /**
     * The loaded interstitial that is ready to show, or null when none has loaded, loading failed,
     * showing failed or the last one was dismissed. displayInterstitialAd reads it to choose
     * between this ad and the StartApp fallback.
     */
    private InterstitialAd interstitialAd;
    /**
     * The length of the interstitial countdown: 3000 ms, or 3 seconds.
     */
    private static final long INTERSTITIAL_LENGTH_MILLISECONDS = 3000;
    /**
     * The running countdown. createInterstitialAdTimer cancels any earlier one before replacing
     * it, so only the newest timer keeps ticking.
     */
    private CountDownTimer interstitialCountDownTimer;
    /**
     * Set to true when a countdown starts and to false in onFinish; onResume reads it to decide
     * whether to restart the countdown.
     */
    private boolean interstitialTimerIsInProgress;
    /**
     * The remaining time recorded on each 50 ms tick, used as the starting length when onResume
     * restarts the countdown.
     */
    private long interstitialTimerMilliseconds;
    /**
     * The banner created in loadBanner; it stays null until the posted Runnable runs, which is why
     * onResume and onDestroy check for null.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Setup order matters: the ad SDKs come first, then the window feature before the layout, then
     * ads, then the intent extras, then the width from the display metrics, and the tiles last,
     * because tile creation depends on width and on both rows being found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The StartApp SDK is set up with its splash and automatic interstitials turned off, so
        // its ads appear only when displayInterstitialAd asks for one explicitly.
        StartAppSDK.init(this, "201055786", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        //hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The title bar request above must come before this call, because window features have to
        // be requested before the content view is set.
        setContentView(R.layout.activity_editor);
        appFont = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");

        // The Mobile Ads SDK is initialized with an empty completion listener, and the banner and
        // interstitial loads below are issued without waiting for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.banner_ad);
        // loadBanner is posted to the container's message queue so it runs after the layout pass,
        // when getWidth can return the measured width; getAdSize still falls back to the screen
        // width if the width is 0.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        // Loading is asynchronous, so interstitialAd is still null when startInterstitialAdTimer
        // checks it right after this call, and that method issues a second load request; whichever
        // load callback runs last sets the field.
        loadInterstitialAd();
        startInterstitialAdTimer();

        t1 = findViewById(R.id.t1);
        t1.setTypeface(appFont);

        t2 = findViewById(R.id.t2);
        t2.setTypeface(appFont);

        Intent getIntent = getIntent();
        // An absent "count" extra gives style 1, so the first drawable set is the default.
        Count = getIntent.getIntExtra("count", 1);

        // The launching intent must carry "name"; unlike "name2" there is no fallback, because the
        // conversion to a character array is not wrapped in a try block.
        Name = getIntent.getStringExtra("name");
        chars = Name.toCharArray();

        // When "name2" is absent, getStringExtra returns null and the exception from toCharArray
        // is caught here; Name2 then counts as empty, so the second row is hidden.
        try {

            Name2 = getIntent.getStringExtra("name2");
            chars2 = Name2.toCharArray();

        } catch (Exception ignored) {
            Name2 = "";
        }

        // OutputImg and the two rows must exist in activity_editor, because the code below calls
        // methods on them without null checks.
        OutputImg = findViewById(R.id.outputImgId);

        linImgs = findViewById(R.id.linImgId);
        linImgs2 = findViewById(R.id.lin2ImgId);


        // Worked example: a display 1080 px wide gives maxWidth 1060. With Name "SARA" and Name2
        // "ALI", the longer length is 4, so width = 1060 / 4 = 265 px per tile, and the second row
        // is 3 × 265 = 795 px wide. The division is an integer division, so 1060 / 3 gives 353 and
        // the 1 px remainder is dropped.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //the display width minus a 20 px margin (10 px on each side)
        int maxWidth = metrics.widthPixels - 20;

        // GONE removes the empty second row from the layout, so it takes no space on screen or in
        // the captured picture.
        if (Name2.length() == 0) {
            linImgs2.setVisibility(View.GONE);
        }

        //split the width by the letter count of the longer name
        if (Name.length() >= Name2.length()) {
            // the first name is the longer one
            width = maxWidth / Name.length();

        } else {
            // the second name is the longer one
            width = maxWidth / Name2.length();
        }


        // The save button sets the pending action to 1 and then runs the permission check, which
        // either saves at once or waits for the result of the permission dialog.
        LinearLayout butSave = findViewById(R.id.butSaveId);
        butSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View OnclickView) {
                count_save_or_share = 1;
                isStoragePermissionGranted();
            }
        });


        // The style picks one drawable suffix for both rows: 1 uses the set ending in 0, 2 the set
        // ending in 1, 3 the set ending in 5, 4 the set ending in 6, 5 the set ending in 3 and 6
        // the set ending in 4. Any other value matches no case and adds no tiles.
        switch (Count) {
            case 1:
                // Each character is matched without regard to case by testing both forms.
                // Characters outside A to Z, such as spaces, digits or accented letters, match no
                // branch and add no tile, so "Jo 2" gives two tiles, while width was still divided
                // by all four characters.
                for (int i = 0; i < Name.length(); i++) {
                    // The non-short-circuit | evaluates both comparisons, but for two boolean
                    // tests the result is the same as with ||.
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a0);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b0);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c0);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d0);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e0);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f0);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g0);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h0);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i0);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j0);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k0);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l0);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m0);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n0);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o0);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p0);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q0);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r0);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s0);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t0);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u0);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v0);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w0);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x0);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y0);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z0);
                    }
                }

                // The length guard also keeps chars2 from being read when "name2" was absent,
                // since chars2 is still null in that case.
                if (Name2.length() > 0) {
                    // Second-row tiles go through CreateImg2 into linImgs2 with the same drawable
                    // set and the same width as the first row.
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a0);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b0);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c0);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d0);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e0);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f0);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g0);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h0);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i0);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j0);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k0);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l0);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m0);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n0);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o0);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p0);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q0);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r0);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s0);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t0);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u0);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v0);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w0);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x0);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y0);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z0);
                        }
                    }
                }
                break;


            // Style 2 uses the drawable set ending in 1 for both rows; the matching rules are the
            // same as for style 1.
            case 2:
                for (int i = 0; i < Name.length(); i++) {
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a1);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b1);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c1);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d1);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e1);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f1);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g1);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h1);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i1);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j1);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k1);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l1);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m1);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n1);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o1);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p1);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q1);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r1);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s1);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t1);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u1);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v1);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w1);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x1);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y1);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z1);
                    }
                }

                // The second row for style 2 is built only when Name2 has letters, for the same
                // null-safety reason as in style 1.
                if (Name2.length() > 0) {
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a1);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b1);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c1);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d1);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e1);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f1);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g1);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h1);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i1);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j1);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k1);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l1);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m1);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n1);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o1);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p1);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q1);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r1);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s1);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t1);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u1);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v1);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w1);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x1);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y1);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z1);
                        }
                    }
                }
                break;


            // Style 3 uses the drawable set ending in 5 for both rows.
            case 3:
                for (int i = 0; i < Name.length(); i++) {
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a5);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b5);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c5);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d5);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e5);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f5);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g5);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h5);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i5);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j5);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k5);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l5);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m5);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n5);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o5);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p5);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q5);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r5);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s5);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t5);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u5);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v5);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w5);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x5);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y5);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z5);
                    }
                }

                // The second row for style 3 uses the same guard and the same set ending in 5.
                if (Name2.length() > 0) {
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a5);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b5);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c5);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d5);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e5);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f5);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g5);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h5);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i5);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j5);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k5);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l5);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m5);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n5);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o5);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p5);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q5);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r5);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s5);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t5);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u5);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v5);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w5);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x5);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y5);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z5);
                        }
                    }
                }
                break;


            // Style 4 uses the drawable set ending in 6 for both rows.
            case 4:
                for (int i = 0; i < Name.length(); i++) {
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a6);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b6);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c6);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d6);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e6);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f6);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g6);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h6);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i6);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j6);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k6);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l6);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m6);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n6);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o6);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p6);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q6);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r6);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s6);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t6);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u6);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v6);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w6);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x6);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y6);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z6);
                    }
                }

                // The second row for style 4 uses the set ending in 6 under the same guard.
                if (Name2.length() > 0) {
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a6);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b6);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c6);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d6);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e6);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f6);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g6);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h6);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i6);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j6);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k6);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l6);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m6);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n6);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o6);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p6);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q6);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r6);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s6);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t6);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u6);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v6);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w6);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x6);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y6);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z6);
                        }
                    }
                }
                break;


            // Style 5 uses the drawable set ending in 3 for both rows.
            case 5:
                for (int i = 0; i < Name.length(); i++) {
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a3);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b3);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c3);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d3);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e3);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f3);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g3);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h3);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i3);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j3);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k3);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l3);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m3);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n3);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o3);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p3);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q3);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r3);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s3);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t3);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u3);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v3);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w3);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x3);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y3);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z3);
                    }
                }

                // The second row for style 5 uses the set ending in 3 under the same guard.
                if (Name2.length() > 0) {
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a3);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b3);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c3);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d3);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e3);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f3);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g3);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h3);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i3);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j3);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k3);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l3);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m3);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n3);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o3);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p3);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q3);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r3);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s3);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t3);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u3);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v3);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w3);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x3);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y3);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z3);
                        }
                    }
                }
                break;


            // Style 6 uses the drawable set ending in 4 for both rows.
            case 6:
                for (int i = 0; i < Name.length(); i++) {
                    if (chars[i] == 'a' | chars[i] == 'A') {
                        CreateImg(R.drawable.a4);
                    } else if (chars[i] == 'b' | chars[i] == 'B') {
                        CreateImg(R.drawable.b4);
                    } else if (chars[i] == 'c' | chars[i] == 'C') {
                        CreateImg(R.drawable.c4);
                    } else if (chars[i] == 'd' | chars[i] == 'D') {
                        CreateImg(R.drawable.d4);
                    } else if (chars[i] == 'e' | chars[i] == 'E') {
                        CreateImg(R.drawable.e4);
                    } else if (chars[i] == 'f' | chars[i] == 'F') {
                        CreateImg(R.drawable.f4);
                    } else if (chars[i] == 'g' | chars[i] == 'G') {
                        CreateImg(R.drawable.g4);
                    } else if (chars[i] == 'h' | chars[i] == 'H') {
                        CreateImg(R.drawable.h4);
                    } else if (chars[i] == 'i' | chars[i] == 'I') {
                        CreateImg(R.drawable.i4);
                    } else if (chars[i] == 'j' | chars[i] == 'J') {
                        CreateImg(R.drawable.j4);
                    } else if (chars[i] == 'k' | chars[i] == 'K') {
                        CreateImg(R.drawable.k4);
                    } else if (chars[i] == 'l' | chars[i] == 'L') {
                        CreateImg(R.drawable.l4);
                    } else if (chars[i] == 'm' | chars[i] == 'M') {
                        CreateImg(R.drawable.m4);
                    } else if (chars[i] == 'n' | chars[i] == 'N') {
                        CreateImg(R.drawable.n4);
                    } else if (chars[i] == 'o' | chars[i] == 'O') {
                        CreateImg(R.drawable.o4);
                    } else if (chars[i] == 'p' | chars[i] == 'P') {
                        CreateImg(R.drawable.p4);
                    } else if (chars[i] == 'q' | chars[i] == 'Q') {
                        CreateImg(R.drawable.q4);
                    } else if (chars[i] == 'r' | chars[i] == 'R') {
                        CreateImg(R.drawable.r4);
                    } else if (chars[i] == 's' | chars[i] == 'S') {
                        CreateImg(R.drawable.s4);
                    } else if (chars[i] == 't' | chars[i] == 'T') {
                        CreateImg(R.drawable.t4);
                    } else if (chars[i] == 'u' | chars[i] == 'U') {
                        CreateImg(R.drawable.u4);
                    } else if (chars[i] == 'v' | chars[i] == 'V') {
                        CreateImg(R.drawable.v4);
                    } else if (chars[i] == 'w' | chars[i] == 'W') {
                        CreateImg(R.drawable.w4);
                    } else if (chars[i] == 'x' | chars[i] == 'X') {
                        CreateImg(R.drawable.x4);
                    } else if (chars[i] == 'y' | chars[i] == 'Y') {
                        CreateImg(R.drawable.y4);
                    } else if (chars[i] == 'z' | chars[i] == 'Z') {
                        CreateImg(R.drawable.z4);
                    }
                }

                // The second row for style 6 uses the set ending in 4 under the same guard.
                if (Name2.length() > 0) {
                    for (int i = 0; i < Name2.length(); i++) {
                        if (chars2[i] == 'a' | chars2[i] == 'A') {
                            CreateImg2(R.drawable.a4);
                        } else if (chars2[i] == 'b' | chars2[i] == 'B') {
                            CreateImg2(R.drawable.b4);
                        } else if (chars2[i] == 'c' | chars2[i] == 'C') {
                            CreateImg2(R.drawable.c4);
                        } else if (chars2[i] == 'd' | chars2[i] == 'D') {
                            CreateImg2(R.drawable.d4);
                        } else if (chars2[i] == 'e' | chars2[i] == 'E') {
                            CreateImg2(R.drawable.e4);
                        } else if (chars2[i] == 'f' | chars2[i] == 'F') {
                            CreateImg2(R.drawable.f4);
                        } else if (chars2[i] == 'g' | chars2[i] == 'G') {
                            CreateImg2(R.drawable.g4);
                        } else if (chars2[i] == 'h' | chars2[i] == 'H') {
                            CreateImg2(R.drawable.h4);
                        } else if (chars2[i] == 'i' | chars2[i] == 'I') {
                            CreateImg2(R.drawable.i4);
                        } else if (chars2[i] == 'j' | chars2[i] == 'J') {
                            CreateImg2(R.drawable.j4);
                        } else if (chars2[i] == 'k' | chars2[i] == 'K') {
                            CreateImg2(R.drawable.k4);
                        } else if (chars2[i] == 'l' | chars2[i] == 'L') {
                            CreateImg2(R.drawable.l4);
                        } else if (chars2[i] == 'm' | chars2[i] == 'M') {
                            CreateImg2(R.drawable.m4);
                        } else if (chars2[i] == 'n' | chars2[i] == 'N') {
                            CreateImg2(R.drawable.n4);
                        } else if (chars2[i] == 'o' | chars2[i] == 'O') {
                            CreateImg2(R.drawable.o4);
                        } else if (chars2[i] == 'p' | chars2[i] == 'P') {
                            CreateImg2(R.drawable.p4);
                        } else if (chars2[i] == 'q' | chars2[i] == 'Q') {
                            CreateImg2(R.drawable.q4);
                        } else if (chars2[i] == 'r' | chars2[i] == 'R') {
                            CreateImg2(R.drawable.r4);
                        } else if (chars2[i] == 's' | chars2[i] == 'S') {
                            CreateImg2(R.drawable.s4);
                        } else if (chars2[i] == 't' | chars2[i] == 'T') {
                            CreateImg2(R.drawable.t4);
                        } else if (chars2[i] == 'u' | chars2[i] == 'U') {
                            CreateImg2(R.drawable.u4);
                        } else if (chars2[i] == 'v' | chars2[i] == 'V') {
                            CreateImg2(R.drawable.v4);
                        } else if (chars2[i] == 'w' | chars2[i] == 'W') {
                            CreateImg2(R.drawable.w4);
                        } else if (chars2[i] == 'x' | chars2[i] == 'X') {
                            CreateImg2(R.drawable.x4);
                        } else if (chars2[i] == 'y' | chars2[i] == 'Y') {
                            CreateImg2(R.drawable.y4);
                        } else if (chars2[i] == 'z' | chars2[i] == 'Z') {
                            CreateImg2(R.drawable.z4);
                        }
                    }
                }
                break;

        }


    }

    /**
     * Appends one new ImageView to the first row for each call, so tiles appear in the order the
     * letters were read. Giving the same value as both the maximum and minimum width fixes every
     * tile at width pixels, and the height then follows each image's aspect ratio.
     */
    public void CreateImg(int res) {
        img = new ImageView(this);
        img.setAdjustViewBounds(true);//keep the image's aspect ratio
        // The maximum width only takes effect because adjustViewBounds is enabled on the line
        // above, so these two calls must stay together.
        img.setMaxWidth(width);
        img.setMinimumWidth(width);
        img.setImageResource(res);
        linImgs.addView(img);
    }

    /**
     * Identical to CreateImg except that the tile goes into linImgs2; both share the single width
     * computed from the longer name, so the letters of the two rows line up in size.
     */
    public void CreateImg2(int res) {
        img = new ImageView(this);
        img.setAdjustViewBounds(true);
        img.setMaxWidth(width);
        img.setMinimumWidth(width);
        img.setImageResource(res);
        linImgs2.addView(img);
    }

    // 1 = save, 2 = share
    int count_save_or_share = 0;

    /**
     * This function is to share the final designed image.
     *
     * @param view The clicked view.
     */
    public void shareImage(View view) {

        // Marks share as the pending action before the shared permission check runs it. The View
        // parameter fits the signature Android requires for a handler named in a layout onClick
        // attribute.
        count_save_or_share = 2;
        isStoragePermissionGranted();

    }


    /**
     * This function builds the file name ID.
     *
     * @return an ID made of ten random digits.
     */
    public String myId() {
        // Example of the result: a name such as "Img_4071826352.png" with ten digits, each from 0
        // to 8. That gives 9^10, about 3.49 billion, possible IDs; the name is not checked against
        // files that already exist.
        int n = 10;
        StringBuilder a = new StringBuilder();
        for (int i = 0; i < n; i++) {
            //Generating a number in the range of 0 to 8.
            int randomNumber = (int) (Math.random() * 9 + 0);
            //Appending the generated number to StringBuilder variable.
            a.append(randomNumber);
        }
        return a.toString();
    }

    /**
     * This function draws the given view into a bitmap.
     *
     * @param view This value is the View to draw.
     */
    public Bitmap screenShot(View view) {
        // The bitmap uses the view's current laid-out size, at 4 bytes per pixel in ARGB_8888: a
        // 1060 × 400 view needs about 1.7 MB. A view that has not been laid out has zero size, and
        // createBitmap then throws IllegalArgumentException, which every caller here catches and
        // reports with a toast.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the view into the canvas renders it together with its child tiles, without
        // changing anything on screen.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * This function is to check the user permission to store and share images.
     * The ZakhrafaApp requires the *.WRITE_EXTERNAL_STORAGE.
     */
    public boolean isStoragePermissionGranted() {
        // From Android 6.0 storage access is a runtime permission; older versions grant it at
        // install, so the else branch runs the pending action directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                // The pending action decides what runs. When it is still 0, neither action runs,
                // yet the method still returns true.
                if (count_save_or_share == 1) {
                    try {
                        // An exception thrown by SaveImages is reported with the failure toast
                        // here. ShareImages needs no wrapper, because it catches its own
                        // exceptions.
                        SaveImages();
                    } catch (Exception ignored) {
                        Toast.makeText(this.getBaseContext(), "تعذر حفظ الصورة", Toast.LENGTH_LONG).show();
                    }
                } else if (count_save_or_share == 2) {
                    ShareImages();
                }

                return true;
            } else {

                // Asks for the permission with request code 1 and returns false, deferring the
                // action. count_save_or_share keeps the pending value, because nothing resets it,
                // so onRequestPermissionsResult can run the same action after the user answers.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            if (count_save_or_share == 1) {
                try {
                    SaveImages();
                } catch (Exception ignored) {
                    Toast.makeText(this.getBaseContext(), "تعذر حفظ الصورة", Toast.LENGTH_LONG).show();
                }
            } else if (count_save_or_share == 2) {
                ShareImages();
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant array is empty when the request is interrupted, so the length check prevents
        // an index error. Only the first result is read, which is the storage permission, the
        // single one requested; if the user denies it, nothing runs and no message is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                if (count_save_or_share == 1) {
                    SaveImages();
                } else if (count_save_or_share == 2) {
                    ShareImages();
                }

            } catch (Exception ignored) {
                Toast.makeText(this.getBaseContext(), "تعذر حفظ الصورة", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This function is to save the designed images to the ZakhrafaApp folder in device.
     */
    public void SaveImages() throws IOException {

        // The capture is taken once, before the branch on Android version, so both storage paths
        // write the same bitmap.
        Bitmap myBitmap = screenShot(OutputImg);
        String imgFileName = "Img_" + myId() + ".png";
        // Used as the subfolder name: under the Pictures directory from Android 10 on, and
        // directly under the external storage root on older versions.
        String folderName = "\u0627\u0644\u064e\u0645\u0632\u062e\u064c\u0631\u0641\u064f \u0622\u064c\u0644\u0639\u0631\u0628\u0651\u064a\u0640\ufbaf \u0622\u0644\u0645\u0650\u0640\u062a\u064f\u06d2\u0640\u0643\u064e\u0627\u0645\u0650\u06d2\u0640\u0644";

        // From Android 10 the image is written through MediaStore using a relative path, so no
        // file-system path or directory creation is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // MediaStore creates the folder under Pictures if it does not exist yet.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);


            // insert returns the content Uri of the new row, and the PNG is written through that
            // Uri. Any exception from here on leaves SaveImages, reaches the caller's catch and
            // skips both the SharePics launch and the interstitial at the end.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = resolver.openOutputStream(imageUri);

            // PNG is lossless, so the quality value of 100 has no effect on the output; the stream
            // is flushed and closed before the Uri is handed on.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            Toast.makeText(this.getBaseContext(), "تم حفظ الصورة بنجاح", Toast.LENGTH_LONG).show();


            // SharePics receives the saved image's Uri as intent data, the same way ShareImages
            // passes its gallery Uri.
            Intent intent = new Intent(this, SharePics.class);
            intent.setData(imageUri);
            startActivity(intent);


        } else {

            // Before Android 10 the file is written with java.io into the external storage root
            // and then registered with MediaStore so the gallery lists it. Exceptions are caught
            // inside this branch, so on these versions SaveImages never throws to its caller.
            try {

                String iconsStoragePath = Environment.getExternalStorageDirectory().toString();
                File sdIconStorageDir = new File(iconsStoragePath + "/" + folderName);

                //create storage directories, if they don't exist
                if (!sdIconStorageDir.exists()) {
                    // The result of mkdirs is not checked. If the folder still does not exist, the
                    // FileOutputStream below throws, and the catch at the end of this branch shows
                    // the failure toast.
                    sdIconStorageDir.mkdirs();
                }

                File imageFile = new File(sdIconStorageDir.getAbsolutePath(), imgFileName);
                FileOutputStream fOut = new FileOutputStream(imageFile);
                // The file is fully written and closed before its length is read into the SIZE
                // column below, so the recorded size matches the bytes on disk.
                myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();

                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.DISPLAY_NAME, imgFileName);
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.ORIENTATION, 0);

                File parent = imageFile.getParentFile();
                // The bucket values come from the parent folder: BUCKET_ID is the hash code of the
                // folder's lowercased absolute path, and the display name is the folder's
                // lowercased name, so every image saved here shares one bucket.
                String path = parent.toString().toLowerCase();
                String name = parent.getName().toLowerCase();

                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.SIZE, imageFile.length());
                // The "_data" column stores the file's absolute path, which ties the new
                // MediaStore row to the file just written.
                values.put("_data", imageFile.getAbsolutePath());

                // The returned row Uri is what SharePics receives, in the same way as the Android
                // 10 branch.
                Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Toast.makeText(this.getBaseContext(), "تم حفظ الصورة بنجاح", Toast.LENGTH_LONG).show();


                Intent intent = new Intent(this, SharePics.class);
                intent.setData(imageUri);
                startActivity(intent);


            } catch (Exception e) {
                // Logs the stack trace as well as showing the toast, so this branch's failures
                // still show up in the log.
                e.printStackTrace();
                Toast.makeText(this.getBaseContext(), "تعذر حفظ الصورة", Toast.LENGTH_LONG).show();
            }


        }

        // The interstitial comes after either branch. On Android 10 and later it is reached only
        // when saving threw nothing; on older versions it is always reached, because that branch
        // catches its own errors.
        displayInterstitialAd();
    }

    /**
     * This function is to share the final designed image.
     * It first inserts the image into the Gallery, then opens the share screen with it.
     */

    public void ShareImages() {
        // Sharing captures the same OutputImg view as saving, but places the image through
        // insertImage instead of the relative-path MediaStore flow.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap myBitmap = screenShot(OutputImg);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage stores its own copy of the bitmap in the gallery and returns its URI as
            // a string, which SharePics gets as intent data. It returns null when it fails, and
            // any exception in this block shows a failure message.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), myBitmap, null, null);
            Uri imageUri = Uri.parse(path);

            // As with saving, SharePics receives the image Uri as intent data.
            Intent intent = new Intent(this, SharePics.class);
            intent.setData(imageUri);
            startActivity(intent);

        } catch (Exception ignored) {
            Toast.makeText(this.getBaseContext(), "تعذرت مشاركة الصورة", Toast.LENGTH_LONG).show();
        }
        // The ad call sits outside the try block, so the interstitial is requested whether sharing
        // succeeded or failed.
        displayInterstitialAd();
    }


    /**
     * Builds a new AdView every time it runs and clears the container first, so the container only
     * ever holds one banner. The unit ID and size are set before loadAd, because the banner needs
     * both before it can load.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id1));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Works out the banner width in density-independent pixels from the container's laid-out
     * width, falling back to the full display width in pixels when the container still reports 0.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels become dp by dividing by density: a 1080 px container at density 2.75 gives 392
        // dp, and the cast truncates any fraction.
        int adWidth = (int) (adWidthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Each call starts an asynchronous load. A successful load stores the ad and installs its
     * callbacks: dismissing the ad clears the field and loads the next one, while a failure to
     * show or a failure to load only clears the field, and no retry happens until the next call.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstetial_ad),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Storing the ad here makes it available to the next displayInterstitialAd
                        // call; until then that method uses the StartApp fallback.
                        interstitialAd = ad;

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The field is cleared before reloading, so a dismissed ad
                                        // is never shown twice.
                                        interstitialAd = null;
                                        loadInterstitialAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, which makes displayInterstitialAd
                        // fall back to StartApp.
                        interstitialAd = null;

                    }
                });


    }


    /**
     * Shows the loaded interstitial if there is one, and otherwise a StartApp ad, then always
     * starts a new load. When an interstitial was shown, its dismissal callback starts another
     * load as well.
     */
    public void displayInterstitialAd() {
        if (interstitialAd != null)

            interstitialAd.show(this);

        else {
            StartAppAd.showAd(this);
        }
        loadInterstitialAd();
    }

    /**
     * Makes sure a load is under way, then starts the 3-second countdown from its full length.
     */
    private void startInterstitialAdTimer() {
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        resumeInterstitialAdTimer(INTERSTITIAL_LENGTH_MILLISECONDS);
    }

    /**
     * Cancels any earlier countdown before creating a new one, so onResume restarts do not leave
     * several timers ticking. The 50 ms tick interval sets how fine the recorded remaining time
     * is.
     */
    private void createInterstitialAdTimer(final long milliseconds) {
        if (interstitialCountDownTimer != null) {
            interstitialCountDownTimer.cancel();
        }
        interstitialCountDownTimer =
                new CountDownTimer(milliseconds, 50) {
                    @Override
                    public void onTick(long millisUnitFinished) {
                        // Records the time left on each tick, so a restart resumes from at most
                        // about 50 ms before the real remaining time.
                        interstitialTimerMilliseconds = millisUnitFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the flag when the countdown ends stops onResume from starting
                        // it again.
                        interstitialTimerIsInProgress = false;
                    }
                };
    }

    /**
     * Sets the flag and the remaining time before creating and starting a new countdown of the
     * given length.
     */
    private void resumeInterstitialAdTimer(long milliseconds) {
        interstitialTimerIsInProgress = true;
        interstitialTimerMilliseconds = milliseconds;
        createInterstitialAdTimer(milliseconds);
        interstitialCountDownTimer.start();
    }


    /**
     * Resumes the banner and restarts an unfinished countdown from its last recorded time. On
     * first launch onResume follows onCreate immediately, so the timer started there is cancelled
     * and replaced by one starting from nearly the full 3000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (interstitialTimerIsInProgress) {
            resumeInterstitialAdTimer(interstitialTimerMilliseconds);
        }

    }

    /**
     * The banner is destroyed before the superclass call, while the activity is still its valid
     * context.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
