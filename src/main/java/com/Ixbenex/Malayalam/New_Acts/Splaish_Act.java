/*
 * Shows a full-screen splash screen with a rotating image and two bouncing images, and loads an
 * interstitial ad in the background. After a fixed delay it moves on to either a language picker
 * or the main screen. onCreate starts the ad load through ads_loading and requestNewInterstitial.
 * onResume posts a delayed runnable that shows the ad if it has finished loading, and otherwise
 * navigates at once; when the ad is shown, the navigation runs in the listener's onAdClosed
 * instead. isFirstTime both reads and sets a per-activity preference flag, so the language picker
 * is chosen only the first time it is asked.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Malayalam.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class Splaish_Act extends AppCompatActivity {
    /**
     * Delay in milliseconds before the runnable posted in onResume runs, so 5000 gives the ad five
     * seconds to load.
     */
    private int SPLASH_TIME_OUT = 5000;
    int progressStatus = 0;
    Handler handler;
    SharedPreferences sharedPreferences;
    protected boolean _active = true;
    InterstitialAd mInterstitialAd;
    ImageView progressBar, name, other;
    Boolean act_pause = false;
    String test_device_j5, test_device_white, vicky_S8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        setContentView(R.layout.splash_act);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        progressBar = findViewById(R.id.progressBar);
        // The Holder serves here only as a container for the two bounce animations.
        MainActivity_New.Holder holder = new MainActivity_New.Holder();

        progressBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));

        handler = new Handler();


        // The ad request starts in onCreate, so it has the whole splash delay to finish before the
        // runnable checks isLoaded.
        ads_loading();

        name = findViewById(R.id.name);
        other = findViewById(R.id.name_other);

        holder.bounce_animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce1);
        holder.bounce_animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce2);

        name.startAnimation(holder.bounce_animation1);
        other.startAnimation(holder.bounce_animation2);


    }




    private void ads_loading() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intrestitial_ad));
        requestNewInterstitial();

    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B0DEAF9632C3BBCB0A5BF2FD8F1C10EB")
                .addTestDevice("A8BB8AEB69BF610A80EC8C21AACF3E20")
                .addTestDevice(getResources().getString(R.string.uxi_device))
                .build();
        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(getResources().getString(R.string.vicky_s8)));
        // loadAd returns at once, and the runnable in onResume reads the result later through
        // isLoaded.
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Kept in a field so onStop can cancel the pending launch
        runnable = new Runnable() {
            public void run() {
                // If the ad has not loaded within the delay, the splash moves on without it.
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();


                } else {
                    // isFirstTime writes its flag on its first call, so only the first launch
                    // reaches Language_selecter and later launches go to MainActivity_New.
                    if(isFirstTime()){
                        Intent mainIntent = new Intent(Splaish_Act.this, Language_selecter.class);
                        Splaish_Act.this.startActivity(mainIntent);
                        // finish removes the splash from the back stack, so back from the next
                        // screen does not return here.
                        Splaish_Act.this.finish();
                    }else{
                        Intent mainIntent = new Intent(Splaish_Act.this, MainActivity_New.class);
                        Splaish_Act.this.startActivity(mainIntent);
                        Splaish_Act.this.finish();
                    }

                }

                // The listener is set on every run, whether or not the ad was shown. onAdClosed
                // fires only after a shown ad is dismissed, and it then does the same routing as
                // the branch above.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Next lines of code executes after ad is closed
                        if (isFirstTime()) {
                            Intent mainIntent = new Intent(Splaish_Act.this, Language_selecter.class);
                            Splaish_Act.this.startActivity(mainIntent);
                            Splaish_Act.this.finish();
                        } else {
                            Intent mainIntent = new Intent(Splaish_Act.this, MainActivity_New.class);
                            Splaish_Act.this.startActivity(mainIntent);
                            Splaish_Act.this.finish();
                        }

                    }
                });

            }
        };
        // A fresh runnable is posted on each resume. Because onStop removes the pending one,
        // coming back restarts the full five-second wait.
        handler.postDelayed(runnable, SPLASH_TIME_OUT);

    }


    protected void onPause() {
        super.onPause();
        act_pause = true;
    }

    Runnable runnable;

    protected void onStop() {
        super.onStop();
        // This cancels the pending navigation, so leaving the splash does not launch the next
        // screen in the background.
        handler.removeCallbacks(runnable);
    }


    /**
     * The empty body makes the back button do nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }

    private boolean isFirstTime() {
        // getPreferences uses a file private to this activity, separate from the default
        // preferences held in sharedPreferences.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            // commit writes synchronously, so the flag is stored before the next screen starts.
            editor.commit();
        }
        // On a first launch ranBefore is false: the method writes true and returns true. Every
        // later call returns false.
        return !ranBefore;
    }

}
