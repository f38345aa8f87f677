/*
 * Binds one Switch to a boolean in default preferences under the key named by
 * R.string.language_en, starting unchecked when nothing is stored. TypingTest shows TypingActivity
 * checks set on resume, restarts itself and clears it.
 */
package com.Ixbenex.Malayalam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one setting: messages in Malayalam, stored under language_en. A change sets set, so the
 * typing screen reloads it when it comes back.
 */
public class Settings_Act extends AppCompatActivity {

    /**
     * Static, so it lasts for the process and is read by other screens; only this class sets it to
     * true.
     */
    public static boolean set = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = getResources().getString(R.string.language_en);

        Switch malayalam_messages = findViewById(R.id.malayalam_messages);
        malayalam_messages.setChecked(sharedPreferences.getBoolean(key, false));
        malayalam_messages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(key, isChecked).apply();
                // Raised on every toggle, even one that returns to the original value.
                set = true;
            }
        });
    }
}
