/*
 * Links a VideoPlayerCore to its listener machinery through three callbacks that share only the
 * owner reference. They are a broadcast event, an end-of-iteration callback, and an info-update
 * hook that moves work onto the player's handler.
 */
package net.sydalor.android.callbacks4;

import net.sydalor.android.player.PlayerEvents;
import net.sydalor.android.player.PlayerInternal;
import net.sydalor.android.player.VideoPlayerCore;
import net.sydalor.android.tasks.DeferredTask;
import net.sydalor.android.util.EventFlags;
import net.sydalor.android.util.ListenerBroadcaster;

public final class ListenerAdapter implements ListenerBroadcaster.Event, ListenerBroadcaster.FinishedCallback, PlayerInternal.InfoUpdateListener {
    public final VideoPlayerCore owner;

    public ListenerAdapter(VideoPlayerCore videoPlayerCore) {
        this.owner = videoPlayerCore;
    }

    @Override // net.sydalor.android.util.ListenerBroadcaster.FinishedCallback
    public final void onFinished(Object obj, EventFlags flags) {
        // The flags are ignored; each listener just receives onIterationFinished.
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        int i = VideoPlayerCore.instanceCount;
        listener.onIterationFinished();
    }

    /**
     * Passes owner.listener as read at invoke time, so each listener sees whatever value the core
     * holds when the broadcast reaches it.
     */
    @Override // net.sydalor.android.util.ListenerBroadcaster.Event
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onChanged(this.owner.listener);
    }

    @Override // net.sydalor.android.player.PlayerInternal.InfoUpdateListener
    public final void onInfoUpdate(PlayerInternal.InfoUpdate update) {
        VideoPlayerCore videoPlayerCore = this.owner;
        // The update is not applied on the calling thread. It is wrapped in a DeferredTask with
        // kind 28 and posted to the core's handler, so it runs later, in that handler's queue
        // order.
        videoPlayerCore.handler.post(new DeferredTask(28, videoPlayerCore, update));
    }
}
