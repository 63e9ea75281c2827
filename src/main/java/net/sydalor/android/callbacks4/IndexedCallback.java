/*
 * A ListenerBroadcaster event that pairs a PlaybackInfo with an integer index. For each listener
 * it calls the timeline-changed notification when kind is 0, or the play-when-ready notification
 * for any other kind.
 */
package net.sydalor.android.callbacks4;

import net.sydalor.android.player.PlaybackInfo;
import net.sydalor.android.player.PlayerEvents;
import net.sydalor.android.player.VideoPlayerCore;
import net.sydalor.android.util.ListenerBroadcaster;

public final class IndexedCallback implements ListenerBroadcaster.Event {
    public final int index;
    public final int kind;
    public final PlaybackInfo owner;

    /**
     * The second argument is the index and the third is the kind, while the assignments set kind
     * first. Swapping them at a call site changes which notification fires.
     */
    public IndexedCallback(PlaybackInfo playbackInfo, int i, int i2) {
        this.kind = i2;
        this.owner = playbackInfo;
        this.index = i;
    }

    @Override // net.sydalor.android.util.ListenerBroadcaster.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                VideoPlayerCore.notifyTimelineChanged(this.owner, this.index, (PlayerEvents.Listener) obj);
                break;
            default:
                VideoPlayerCore.notifyPlayWhenReadyChanged(this.owner, this.index, (PlayerEvents.Listener) obj);
                break;
        }
    }
}
