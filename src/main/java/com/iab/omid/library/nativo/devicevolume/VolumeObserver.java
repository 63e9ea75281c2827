/*
 * Watches for system settings changes and reports the music-stream volume, as a 0 to 1 ratio from
 * VolumeCalculator, to a VolumeListener. startObserving reads the volume and reports it at once,
 * then registers for changes under Settings.System and its descendants. onChange reads the volume
 * again and reports it only when the ratio differs from the one kept in currentVolume.
 * stopObserving unregisters, and the Handler passed to the constructor sets the thread onChange
 * runs on.
 */
package com.iab.omid.library.nativo.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final VolumeCalculator volumeCalculator;
    public final AudioManager audioManager;
    /**
     * Last ratio passed to the listener; onChange compares against it so that settings changes
     * that leave the volume unchanged produce no callback.
     */
    public float currentVolume;
    public final VolumeListener listener;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCalculator = volumeCalculator;
        this.listener = listener;
    }

    public void startObserving() {
        AudioManager audioManager = this.audioManager;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.currentVolume = volumeCalculator.calculateRatio(currentVolume, maxVolume);
        this.listener.onVolumeChanged(this.currentVolume);

        // Registration comes after the first report, so the listener gets an initial value even if
        // no setting ever changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audioManager = this.audioManager;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = volumeCalculator.calculateRatio(currentVolume, maxVolume);

        if (volume != this.currentVolume) {
            this.currentVolume = volume;
            listener.onVolumeChanged(this.currentVolume);
        }
    }
}
