/*
 * Holds no state of its own: each save looks up the My_Shared file through the caller's Context
 * and writes asynchronously with apply(). The single instance is created when the class loads.
 */
package com.Ixbenex.Malayalam.Utils;

import android.content.Context;

/**
 * Writes values to the app's own preferences file, apart from the default preferences.
 */
public class My_Shared {

    public static final String PREFS_NAME = "My_Shared";

    private static final My_Shared instance = new My_Shared();

    public static My_Shared getInstance() {
        return instance;
    }

    public void saveIntToPreferences(String key, int value, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public void saveBooleanToPreferences(String key, boolean value, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
