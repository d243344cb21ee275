/*
 * Collects a required first name and an optional second name, then opens EditorActivity with them
 * and the incoming "count" value, which also picks the title text. Alongside this it starts two ad
 * SDKs, loads an adaptive banner once the container is laid out, and preloads an AdMob
 * interstitial. After each valid submit it shows an interstitial, using StartApp when no AdMob ad
 * is loaded. A countdown timer keeps its remaining time and progress flag in fields, so onResume
 * can restart it.
 */
package com.zallanor.zakhrafa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class EnterNameActivity extends Activity {

    /**
     * Category read from the intent. Values 1 to 6 choose a title, and the value is forwarded
     * unchanged to EditorActivity.
     */
    int count;
    /**
     * Trimmed first-name input from the most recent button press.
     */
    String nombre;
    Button done;
    EditText editText;
    EditText editText2;
    Typeface appFont;
    TextView title;
    TextView note;
    private AdView adView;
    private FrameLayout adContainerView;
    private InterstitialAd interstitialAd;
    private CountDownTimer interstitialCountDownTimer;
    /**
     * Remaining time of the interstitial timer, refreshed every 50 ms tick and used by onResume as
     * the restart length.
     */
    private long interstitialTimerMilliseconds;
    /**
     * Set when the timer starts and cleared only in onFinish; while it is true, onResume recreates
     * the timer.
     */
    private boolean interstitialTimerIsInProgress;
    private static final long INTERSTITIAL_LENGTH_MILLISECONDS=3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialised before any StartAppAd call. Disabling splash and auto
        // interstitials leaves displayInterstitialAd as the only place StartApp ads appear.
        StartAppSDK.init(this, "201055786", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // requestWindowFeature must come before setContentView; Android rejects it once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_enter_name);

        // A missing extra defaults to 1, giving the first title variant.
        count = getIntent().getIntExtra("count", 1);

        appFont = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");

        //admod Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load the banner ad.
        adContainerView = findViewById(R.id.banner_ad);
        // Posting defers loadBanner until after layout, so getAdSize can read the container's real
        // width instead of 0.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });
        loadInterstitialAd();
        // Starts the timer with its full 3000 ms length.
        startInterstitialAdTimer();
        title = findViewById(R.id.titleId);
        title.setTypeface(appFont);
        // Only counts 1 to 6 set a title; any other value keeps the layout's own text.
        if (count == 1) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0634\u064e\u0645\u0639\u064b\u06d2");
        } else if (count == 2) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0648\u064c\u0631\u0650\u062f");
        } else if (count == 3) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0646\u064e\u0622\u0631");
        } else if (count == 4) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0646\u064e\u064a\u06d2\u0648\u0646");
        } else if (count == 5) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u0631\u064c\u0645\u06d2\u0640\u0650\u0644");
        } else if (count == 6) {
            title.setText("\u0625\u0633\u064b\u06d2\u0640\u0645\u0643 \u0628\u0650\u0622\u0644\u062d\u064b\u06d2\u062c\u0631");
        }
        note = findViewById(R.id.noteId);
        note.setTypeface(appFont);
        editText = findViewById(R.id.editText);
        editText.setTypeface(appFont);
        editText2 = findViewById(R.id.editTextSecond);
        editText2.setTypeface(appFont);
        done = findViewById(R.id.doneId);
        done.setTypeface(appFont);
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                nombre = editText.getText().toString().trim();
                // With an empty first name only the toast is shown: no activity is launched and no
                // interstitial appears.
                if (nombre.length() == 0) {

                    Toast.makeText(getBaseContext(), "\u0623\u0643\u062a\u0628 \u0627\u0644\u0625\u0633\u0645 \u0627\u0644\u0623\u0648\u0644 (\u0625\u062c\u0628\u0627\u0631\u0649)", Toast.LENGTH_LONG).show();

                } else {
                    try {
                        Intent intent = new Intent(EnterNameActivity.this, EditorActivity.class);
                        intent.putExtra("count", count);
                        intent.putExtra("name", nombre);
                        // The second name is optional and is passed trimmed, possibly as an empty
                        // string.
                        intent.putExtra("name2", editText2.getText().toString().trim());
                        startActivity(intent);
                        // The fields are cleared after launching, so returning to this screen
                        // shows empty inputs.
                        editText.setText("");
                        editText2.setText("");
                    } catch (Exception ex) {
                    }
                    // Runs after the launch attempt even if startActivity threw, because the
                    // exception is swallowed above.
                    displayInterstitialAd();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each call builds a new AdView and replaces whatever the container held. The size must be set
     * before loadAd is called.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id1));

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner API. For example,
     * 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Loading is asynchronous. interstitialAd is assigned only in onAdLoaded, and stays or becomes
     * null on failure, so displayInterstitialAd falls back to StartApp.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an interstitial ad
        InterstitialAd.load(
                this,getString(R.string.admob_interstetial_ad),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        // Starts the next load right away, so the following submit
                                        // can have an AdMob ad ready.
                                        loadInterstitialAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows the loaded AdMob interstitial if there is one, otherwise a StartApp ad. It then
     * requests a fresh AdMob load in either case.
     */
    public  void displayInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }else {
            //startapp interstitial
            StartAppAd.showAd(this);
        }
        loadInterstitialAd();
    }


    /**
     * Asks for an interstitial only when none is held, then starts the countdown from the full
     * length.
     */
    private void startInterstitialAdTimer() {
        if (null == interstitialAd) {
            loadInterstitialAd();
        }

        resumeInterstitialAdTimer(INTERSTITIAL_LENGTH_MILLISECONDS);
    }

    /**
     * Cancels any earlier timer first, so that only one timer writes the shared fields. The new
     * timer ticks every 50 ms and is not started here.
     */
    private void createInterstitialAdTimer(final long milliseconds) {
        if (null != interstitialCountDownTimer) {
            interstitialCountDownTimer.cancel();
        }

        interstitialCountDownTimer =
                new CountDownTimer(milliseconds, 50) {
                    @Override
                    public void onTick(long millisUnitFinished) {
                        // The tick argument is the time still remaining, not the time elapsed.
                        interstitialTimerMilliseconds = millisUnitFinished;
                    }

                    @Override
                    public void onFinish() {
                        interstitialTimerIsInProgress = false;

                    }
                };
    }

    /**
     * The argument is the remaining length to count down. For example, if 1200 ms were left when
     * the activity was paused, onResume builds and starts a new 1200 ms timer.
     */
    private void resumeInterstitialAdTimer(long elapsedTime) {
        interstitialTimerIsInProgress = true;
        interstitialTimerMilliseconds = elapsedTime;
        createInterstitialAdTimer(elapsedTime);
        interstitialCountDownTimer.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until the posted loadBanner runnable has run.
        if (adView != null) {
            adView.resume();
        }


        // Resume the interstitial ad timer
        if (interstitialTimerIsInProgress) {
            // Restarts from the stored remaining time; createInterstitialAdTimer cancels the
            // previous instance first.
            resumeInterstitialAdTimer(interstitialTimerMilliseconds);
        }
    }


    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

}
