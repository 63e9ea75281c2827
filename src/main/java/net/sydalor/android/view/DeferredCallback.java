/*
 * Packs a target, one int argument and a kind into a Runnable, so unrelated callbacks can be
 * posted through one class; run casts the target to the type the kind expects and passes the
 * argument on. Kinds 0 to 6 each expect their own target type and every other kind expects a
 * FeedListAdapter, so a mismatched pair fails with ClassCastException only when run executes. The
 * audio-focus kind carries most of the logic, mapping focus-change codes onto focus-manager states
 * and player updates.
 */
package net.sydalor.android.view;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.torneren.android.app.feed.FeedListAdapter;

import net.sydalor.android.ads.HolderState;
import net.sydalor.android.audio.AudioFocusManager;
import net.sydalor.android.audio.PlayerCore.AudioFocusPlayer;
import net.sydalor.android.flush.FlushCallbackHolder;
import net.sydalor.android.flush.FlushTask;
import net.sydalor.android.logging.Logger2;
import net.sydalor.android.media.FocusState2;
import net.sydalor.android.tasks2.StreamVolumeController;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Parameters come in the order target, argument, kind.
     */
    public DeferredCallback(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects the target type; argument is passed on to it
        switch (this.kind) {
            // argument is the failure reason passed to the font callback.
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.argument);
                return;
            case 1:
                int sheetState = this.argument;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // If the view held in field r is null, the state change is dropped; otherwise the
                // view and the state go to c with false.
                View view = (View) sideSheetBehavior.r.get();
                if (view != null) {
                    sideSheetBehavior.c(view, sheetState, false);
                    return;
                }
                return;
            case 2:
                int flushResult = this.argument;
                FlushTask flushTask = (FlushTask) this.target;
                // A null holder discards the flush result.
                FlushCallbackHolder flushCallbackHolder = flushTask.immediateReverseOrders;
                if (flushCallbackHolder != null) {
                    flushCallbackHolder.callback.onFlushComplete(flushResult);
                    return;
                }
                return;
            case 3:
                // The static e takes the argument before the adapter.
                ContentCardAdapter.e(this.argument, (ContentCardAdapter) this.target);
                return;
            case 4:
                int streamType = this.argument;
                StreamVolumeController streamVolumeController = (StreamVolumeController) this.target;
                Context context = streamVolumeController.context;
                // checkStateNotNull throws IllegalStateException if no audio service is returned,
                // before any receiver is registered.
                streamVolumeController.audioManager = Assertions.checkStateNotNull((AudioManager) context.getSystemService("audio"));
                HolderState holderState = new HolderState(streamVolumeController, 10);
                // A failed registration is only logged, leaving volumeReceiver unset.
                try {
                    context.registerReceiver(holderState, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
                    streamVolumeController.volumeReceiver = holderState;
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error registering stream volume receiver", e);
                }
                // The initial state for the stream type is published whether or not the receiver
                // registered.
                streamVolumeController.stateHandler.setStateInBackground(streamVolumeController.createState(streamType));
                return;
            case 5:
                int audioSessionId = this.argument;
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                // castNonNull does not check the value, so a null b would throw
                // NullPointerException here.
                Util.castNonNull(eventDispatcher.b).onAudioSessionIdChanged(audioSessionId);
                return;
            case 6:
                AudioFocusManager.FocusChangeListener focusChangeListener = (AudioFocusManager.FocusChangeListener) this.target;
                int focusChange = this.argument;
                AudioFocusManager audioFocusManager = focusChangeListener.outer;
                // -3 and -2 are transient losses, -1 a permanent loss, 1 a gain
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        // Other codes, such as 0 or 2, are only logged and change nothing.
                        if (focusChange != 1) {
                            audioFocusManager.getClass();
                            Logger2.warn("AudioFocusManager", "Unknown focus change type: " + focusChange);
                            return;
                        }
                        // A gain sets state 1 first, then updates an attached player with its
                        // current playWhenReady.
                        audioFocusManager.setFocusState(1);
                        AudioFocusManager.AudioFocusHandler audioFocusHandler = audioFocusManager.playerControl;
                        if (audioFocusHandler != null) {
                            AudioFocusPlayer audioFocusPlayer = (AudioFocusPlayer) audioFocusHandler;
                            boolean playWhenReady = audioFocusPlayer.outer.getPlayWhenReady();
                            audioFocusPlayer.outer.updatePlayWhenReady(1, 1, playWhenReady);
                            return;
                        }
                        return;
                    }
                    // On a permanent loss the second update argument is 2 if the player was set to
                    // play and 1 otherwise, and focus is abandoned even when no player is
                    // attached.
                    AudioFocusManager.AudioFocusHandler audioFocusHandler2 = audioFocusManager.playerControl;
                    if (audioFocusHandler2 != null) {
                        AudioFocusPlayer audioFocusPlayer2 = (AudioFocusPlayer) audioFocusHandler2;
                        boolean playWhenReady2 = audioFocusPlayer2.outer.getPlayWhenReady();
                        audioFocusPlayer2.outer.updatePlayWhenReady(-1, !playWhenReady2 ? 1 : 2, playWhenReady2);
                    }
                    audioFocusManager.abandonAudioFocus();
                    return;
                }
                // A -3 loss while the focus state is null or not of type 1 just sets state 3
                // without touching the player; a -2 loss, or a -3 loss under type 1, pauses the
                // player below.
                FocusState2 focusState2 = audioFocusManager.focusState;
                if (focusChange != -2 && (focusState2 == null || focusState2.type != 1)) {
                    audioFocusManager.setFocusState(3);
                    return;
                }
                AudioFocusManager.AudioFocusHandler audioFocusHandler3 = audioFocusManager.playerControl;
                if (audioFocusHandler3 != null) {
                    AudioFocusPlayer audioFocusPlayer3 = (AudioFocusPlayer) audioFocusHandler3;
                    boolean playWhenReady3 = audioFocusPlayer3.outer.getPlayWhenReady();
                    // Uses the same 2-if-playing, 1-otherwise rule as the permanent loss, but with
                    // 0 as the first argument.
                    audioFocusPlayer3.outer.updatePlayWhenReady(0, playWhenReady3 ? 2 : 1, playWhenReady3);
                }
                // Unlike the gain branch, this branch sets the state after the player update.
                audioFocusManager.setFocusState(2);
                return;
            default:
                ((FeedListAdapter) this.target).notifyItemChanged(this.argument);
                return;
        }
    }
}
