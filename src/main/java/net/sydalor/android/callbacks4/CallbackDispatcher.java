/*
 * Turns one PlaybackInfo snapshot into a ListenerBroadcaster event. When the broadcaster invokes
 * it for a listener, it calls the VideoPlayerCore notify method that kind selects, passing the
 * snapshot and that listener. One instance can be invoked once per registered listener, and every
 * call reads the same owner.
 */
package net.sydalor.android.callbacks4;

import net.sydalor.android.player.PlaybackInfo;
import net.sydalor.android.player.PlayerEvents;
import net.sydalor.android.player.VideoPlayerCore;
import net.sydalor.android.util.ListenerBroadcaster;

public final class CallbackDispatcher implements ListenerBroadcaster.Event {
    public final int kind;
    public final PlaybackInfo owner;

    public CallbackDispatcher(PlaybackInfo playbackInfo, int i) {
        this.kind = i;
        this.owner = playbackInfo;
    }

    @Override // net.sydalor.android.util.ListenerBroadcaster.Event
    public final void invoke(Object obj) {
        // kinds 0 through 7 each map to one notification. Any other value, negative ones included,
        // falls through to the playback parameters notification, so an unexpected kind produces
        // that notification instead of an error.
        switch (this.kind) {
            case 0:
                // The argument must be a PlayerEvents.Listener; anything else throws
                // ClassCastException in every branch.
                VideoPlayerCore.notifyPlayerErrorChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 1:
                VideoPlayerCore.notifyPlayerError(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 2:
                VideoPlayerCore.notifyTracksChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 3:
                VideoPlayerCore.notifyLoadingChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 4:
                VideoPlayerCore.notifyPlayerStateChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 5:
                VideoPlayerCore.notifyPlaybackStateChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 6:
                VideoPlayerCore.notifySuppressionChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            case 7:
                VideoPlayerCore.notifyIsPlayingChanged(this.owner, (PlayerEvents.Listener) obj);
                break;
            default:
                VideoPlayerCore.notifyPlaybackParameters(this.owner, (PlayerEvents.Listener) obj);
                break;
        }
    }
}
