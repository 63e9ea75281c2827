/*
 * Carries one object, one long and a kind, and on run applies the long to the object in one of
 * four ways; the object must be of the type the chosen branch casts to. Kind 0 hands a
 * PreloadMediaSource to the player at position j, or restarts its preparation. Kind 1 shows j,
 * formatted by DurationFormatter, as an error on f_2's field b. Kind 2 reports j as an audio
 * position to the dispatcher's listener, and any other kind passes j to a ProgressTracker.
 */
package net.sydalor.android.dispatch4;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.google.android.material.datepicker.f_2;

import net.sydalor.android.format.DurationFormatter;
import net.sydalor.android.layout.LayoutConstants;
import net.sydalor.android.progress.ProgressTracker;

public final class DispatchRunnable implements Runnable {
    public final int getSuccessDrawableResId;
    public final Object onAdFailedToShow;
    public final long onAdImpression;

    public DispatchRunnable(Object obj, long j, int i) {
        this.getSuccessDrawableResId = i;
        this.onAdFailedToShow = obj;
        this.onAdImpression = j;
    }

    @Override
    public final void run() {
        int i = this.getSuccessDrawableResId;
        long j = this.onAdImpression;
        Object obj = this.onAdFailedToShow;
        switch (i) {
            case 0:
                PreloadMediaSource preloadMediaSource = (PreloadMediaSource) obj;
                preloadMediaSource.s = true;
                preloadMediaSource.u = j;
                preloadMediaSource.y = false;
                // The branch depends on whether prepareSource has already been called on the
                // source: if so, onUsedByPlayer is notified, and if not, the source is prepared
                // here with an unset player id.
                if (preloadMediaSource.prepareSourceCalled()) {
                    preloadMediaSource.l.onUsedByPlayer(preloadMediaSource);
                    preloadMediaSource.e();
                    preloadMediaSource.z = true;
                } else {
                    preloadMediaSource.setPlayerId(PlayerId.UNSET);
                    preloadMediaSource.prepareSourceInternal(preloadMediaSource.n.getTransferListener());
                    preloadMediaSource.c();
                }
                return;
            case 1:
                f_2 watcher = (f_2) obj;
                // Spaces become no-break spaces so the formatted duration cannot wrap across
                // lines; watcher.f is the format pattern and the duration is its only argument.
                watcher.b.setError(String.format(watcher.f, new Object[]{DurationFormatter.format(j).replace(' ', '\u00a0')}));
                watcher.a();
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) obj;
                // castNonNull does no check, so if b is null this line throws
                // NullPointerException.
                Util.castNonNull(eventDispatcher.b).onAudioPositionAdvancing(j);
                return;
            default:
                ProgressTracker tracker = ((ProgressTracker.Listener) obj).tracker;
                int unused = LayoutConstants.value;
                tracker.update(j);
                return;
        }
    }
}
