/*
 * Hosts a full-screen text field for typing with the soft keyboard, with buttons to raise or lower
 * the keyboard, clear the text, copy it to the clipboard and go back. upp records whether the
 * keyboard was last shown by up_keyboard or hidden by down_keyboard, and the up, down and back
 * paths check it. An interstitial ad is loaded at creation and shown on back if it is ready, in
 * which case finishing waits for onAdClosed. On resume the keyboard is shown again after a short
 * delay, and the activity restarts itself when Settings_Act.set is true.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Malayalam.R;
import com.Ixbenex.Malayalam.Settings_Act;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TypingActivity extends AppCompatActivity {
    public TextView typing_tv;
    ImageView back_btn, copy, cross, up, down;
    /**
     * upp is tracked by this class and is not read from the input method. It ends onCreate true
     * because up_keyboard is called there.
     */
    public boolean upp = true;

    SharedPreferences sharedPreferences;
    boolean malayalam;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        setContentView(R.layout.typing_layout);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // malayalam is read only in onCreate, so a changed setting takes effect after
        // restartActivity creates a new instance.
        malayalam = sharedPreferences.getBoolean(getResources().getString(R.string.language_en), false);

        back_btn = findViewById(R.id.back_btn);
        typing_tv = findViewById(R.id.typing_tv);
        typing_tv.setHint(R.string.enjoy_russian_keyboard);



        up = findViewById(R.id.up);
        down = findViewById(R.id.down);
        copy = findViewById(R.id.copy);
        cross = findViewById(R.id.cross);

        typing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                up_keyboard();
            }
        });


        up_keyboard();
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs typing_tv's listener, which calls up_keyboard and sets upp to
                // true before the check below.
                typing_tv.performClick();
                if (!upp) {
                    up_keyboard();
                }
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding happens only when upp says the keyboard was last shown.
                if (upp) {
                    down_keyboard();
                }
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves the clipboard untouched.
                typing_tv.setText("");
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is set before the length check below, so an empty text is also placed
                // on the clipboard.
                ClipData clip = ClipData.newPlainText("text", typing_tv.getText());
                clipboard.setPrimaryClip(clip);
                // With text present the copied message shows, and with empty text the prompt to
                // type shows. malayalam picks the _fa variant of either.
                if (typing_tv.getText().toString().length() > 0) {
                    if (malayalam) {
                        Toast.makeText(TypingActivity.this, R.string.copied_fa, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TypingActivity.this, R.string.copied, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (malayalam) {
                        Toast.makeText(TypingActivity.this, R.string.tytpe_fa, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TypingActivity.this, R.string.tytpe, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // The focus and the SOFT_INPUT_STATE_VISIBLE mode below open the keyboard when the window
        // first appears, alongside the up_keyboard call above.
        typing_tv.requestFocus();
//open keyboard on activity start
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );


        InterstitialAdmob();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    public void up_keyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as down_keyboard does.
        imm.showSoftInput(typing_tv, InputMethodManager.SHOW_FORCED);
        upp = true;
    }

    public void down_keyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the field's window, and upp is then set to false so the
        // up button will show the keyboard again.
        imm.hideSoftInputFromWindow(typing_tv.getWindowToken(), 0);
        upp = false;
    }

    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intrestitial_ad));
        requestNewInterstitial();

    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.uxi_device))
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding on pause also sets upp to false, so a back press after returning skips the hide
        // call.
        down_keyboard();

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The show runs on the view's queue 100 ms later rather than directly, and it uses
        // SHOW_IMPLICIT without changing upp.
        typing_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(typing_tv, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        // Settings_Act.set is a static flag, and restartActivity clears it first, so one setting
        // change causes one restart.
        if(Settings_Act.set){
            restartActivity();
        }

    }

    @Override
    public void onBackPressed() {
        // When the ad is ready, it is shown and finishing moves to onAdClosed. Otherwise the
        // keyboard is hidden and the activity finishes at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            if (upp) {
                down_keyboard();
            }
            finish();
        }

        // The listener is attached on every back press, including when finish has already been
        // called.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Next lines of code executes after ad is closed
                if (upp) {
                    down_keyboard();
                }
                finish();
            }
        });
    }

    private void restartActivity() {
        // The flag is reset before relaunching, so the new instance's onResume does not restart
        // again.
        Settings_Act.set = false;
        Intent intent = getIntent();
        finish();
        // setFlags replaces every flag the original intent carried with only NO_ANIMATION.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

}
