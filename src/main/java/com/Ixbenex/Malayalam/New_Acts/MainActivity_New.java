/*
 * Shows the hub layout and at once starts the Permisson screen on top of it, then wires four
 * buttons through open() so each click starts its own screen. Holder only groups two Animation
 * fields and is not read here.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Malayalam.R;
import com.Ixbenex.Malayalam.Settings_Act;
import com.Ixbenex.Malayalam.ThemeActivty;

/**
 * The hub: enable the keyboard, pick a theme, change settings or try typing. Opening it asks for
 * the microphone permission.
 */
public class MainActivity_New extends AppCompatActivity {

    /** The splash screen's two bounce animations. */
    public static class Holder {
        public Animation bounce_animation1;
        public Animation bounce_animation2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        // Runs on every onCreate, so a recreated hub starts the permission screen again.
        startActivity(new Intent(this, Permisson.class));

        open(R.id.enable_keyboard, Loading_gif.class);
        open(R.id.themes, ThemeActivty.class);
        open(R.id.settings, Settings_Act.class);
        open(R.id.try_keyboard, TypingActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it, and each click builds a fresh
     * explicit Intent from this activity.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_New.this, screen));
            }
        });
    }
}
