/*
 * Watches system settings and keeps the listener informed of the music stream volume as a float.
 * The calculator turns the current and maximum stream volume into that float. c() sends the
 * current value at once and then registers the observer, and onChange recomputes it and forwards
 * it only when it differs from the last value held in e. d() stops the updates.
 */
package com.iab.omid.library.amazon.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * ContentObserver class for listening audio volume changes.
 */
public final class d_2 extends ContentObserver {

    public final Context a;
    public final AudioManager b;
    public final a_2 c;
    public final c_2 d;
    public float e;

    public d_2(Handler handler, Context context, a_2 calculator, c_2 listener) {
        super(handler);
        this.a = context;
        b = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.c = calculator;
        this.d = listener;
    }

    /**
     * Register this observer on listening audio volume changes.
     */
    public void c() {
        int streamVolume = b.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The first value is sent without comparison, so the listener has a starting volume before
        // any setting changes.
        e = c.a(streamVolume, streamMaxVolume);
        d.a(e);
        // Descendants are included, so every change under the system settings calls onChange, not
        // only volume changes.
        a.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, this);
    }

    /**
     * Unregister this observer on listening audio volume changes.
     */
    public void d() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int streamVolume = b.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = c.a(streamVolume, streamMaxVolume);
        // Settings changes unrelated to volume produce the same float, and this check keeps them
        // from reaching the listener.
        if (volume != e) {
            e = volume;
            d.a(e);
        }
    }
}
