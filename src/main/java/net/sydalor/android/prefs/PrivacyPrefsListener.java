/*
 * Forwards each SharedPreferences change, with the preferences and key, to
 * NtvSessionManager.onPrivacyKeyChanged; no filtering happens here.
 */
package net.sydalor.android.prefs;

import android.content.SharedPreferences;

import net.sydalor.sdk.manager.NtvSessionManager;

public final class PrivacyPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        NtvSessionManager.onPrivacyKeyChanged(sharedPreferences, key);
    }
}
