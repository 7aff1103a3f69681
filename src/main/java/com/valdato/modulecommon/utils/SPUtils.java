package com.valdato.modulecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdato.modulesystem.provider.CommonContentProvider;

/**
 * The app's one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "app_preferences";
    private final SharedPreferences preferences;

    /** A null context (no activity open yet) falls back to the application's. */
    public SPUtils(Context context) {
        Context owner = context != null ? context : CommonContentProvider.context;
        preferences = owner.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** null when the key was never written. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
