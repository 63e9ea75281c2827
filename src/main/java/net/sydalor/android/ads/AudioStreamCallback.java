/*
 * Relays AudioTrack stream events to the sink's parent, but only for the track equal to the
 * parent's current r; events for any other track are dropped. Data requests and teardown both call
 * zzb on listener n when n is non-null and P is set, while end of presentation only sets O to
 * true.
 */
package net.sydalor.android.ads;

import android.media.AudioTrack;

import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zzro;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
    public final AudioSink sink;

    public AudioStreamCallback(AudioSink audioSink) {
        this.sink = audioSink;
    }

    public final void onDataRequest(AudioTrack audioTrack, int i) {
        if (audioTrack.equals(this.sink.parent.r)) {
            zzql listener = this.sink.parent.n;
            if (listener != null && this.sink.parent.P) {
                listener.zzb();
            }
        }
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        zzro parent = this.sink.parent;
        if (audioTrack.equals(parent.r)) {
            parent.O = true;
        }
    }

    public final void onTearDown(AudioTrack audioTrack) {
        if (audioTrack.equals(this.sink.parent.r)) {
            zzql listener = this.sink.parent.n;
            if (listener != null && this.sink.parent.P) {
                listener.zzb();
            }
        }
    }
}
