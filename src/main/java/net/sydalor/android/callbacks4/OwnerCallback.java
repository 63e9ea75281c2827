/*
 * Forwards source-change notifications from a media period to the internal player by queuing a
 * message on that player's handler.
 */
package net.sydalor.android.callbacks4;

import net.sydalor.android.player.MediaTimeline;
import net.sydalor.android.player.PlayerInternal;
import net.sydalor.android.player.SessionHandler;
import net.sydalor.android.source.MediaPeriodRef;

public final class OwnerCallback implements MediaPeriodRef.SourceCaller {
    public final SessionHandler owner;

    public OwnerCallback(SessionHandler sessionHandler) {
        this.owner = sessionHandler;
    }

    /**
     * Both arguments are ignored; only an empty message with what 22 is sent, so the handler gets
     * no reference to the period or timeline. The cast requires owner.root to be a PlayerInternal.
     */
    @Override // net.sydalor.android.source.MediaPeriodRef.SourceCaller
    public final void onSourceChanged(MediaPeriodRef mediaPeriodRef, MediaTimeline timeline) {
        ((PlayerInternal) this.owner.root).handler.sendEmptyMessage(22);
    }
}
