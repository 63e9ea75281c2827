/*
 * Tracks audio focus for playback. updateFocus decides, from a player command and whether playback
 * is wanted, whether to ask for focus through a lazily built focusRequest, and returns 1, 0 or -1.
 * applyState records the resulting focusMode and sends a volume change to the callback. setRequest
 * must be given a non-null request before updateFocus can ask for focus, because focusState only
 * becomes 1 there. reset drops the callback before abandoning focus, so the final applyState(0)
 * notifies nobody.
 */
package net.sydalor.android.ads;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzce;
import com.google.android.gms.internal.ads.zzch;
import com.google.android.gms.internal.ads.zzcj;
import com.google.android.gms.internal.ads.zze;
import com.google.android.gms.internal.ads.zzfwh;
import com.google.android.gms.internal.ads.zzfwl;
import com.google.android.gms.internal.ads.zzhy;

import java.util.Objects;

public final class AudioFocusManager {
    public int focusState;
    public zzch focusRequest;
    public final Handler handler;
    public final zzfwh audioManagerProvider;
    public com.google.android.gms.internal.ads.s0 callback;
    public zze request;
    public int focusMode = 0;
    public float volume = 1.0f;

    public AudioFocusManager(Context context, Looper looper, com.google.android.gms.internal.ads.s0 callback) {
        this.audioManagerProvider = zzfwl.zza(() -> zzcj.zzc(context));
        this.callback = callback;
        this.handler = new Handler(looper);
    }

    public final int updateFocus(int playerCommand, boolean playing) {
        // Command 1, or having no request (focusState is 0 after setRequest(null)), gives up focus
        // and drops to state 0, and the caller gets 1.
        if (playerCommand == 1 || this.focusState != 1) {
            abandonFocus();
            applyState(0);
            return 1;
        }
        if (playing) {
            // focusMode 2 is set only after focus was granted, so nothing is requested again and
            // the method falls through to return 1.
            if (this.focusMode != 2) {
                // The focus request is built once from the current request and cached; a later
                // setRequest does not rebuild it.
                if (this.focusRequest == null) {
                    zzce zzceVar = new zzce(1);
                    zze zzeVar = this.request;
                    zzeVar.getClass();
                    zzceVar.zza(zzeVar);
                    zzceVar.zzb(new zzhy(this), this.handler);
                    this.focusRequest = zzceVar.zzc();
                }
                // A zzcj.zzb result of 1 counts as granted (state 2, return 1); any other result
                // sets state 1 and returns -1.
                if (zzcj.zzb((AudioManager) this.audioManagerProvider.zza(), this.focusRequest) == 1) {
                    applyState(2);
                    return 1;
                }
                applyState(1);
                return -1;
            }
        } else {
            // When not playing, state 1 yields -1, state 3 yields 0, and every other state falls
            // through to 1.
            int i = this.focusMode;
            if (i == 1) {
                return -1;
            }
            if (i == 3) {
                return 0;
            }
        }
        return 1;
    }

    public final void reset() {
        this.callback = null;
        abandonFocus();
        applyState(0);
    }

    public final void setRequest(zze request) {
        if (Objects.equals(this.request, request)) {
            return;
        }
        this.request = request;
        // Equal requests return early and leave state untouched; any non-null request sets
        // focusState to 1, which lets updateFocus get past its first check.
        this.focusState = request == null ? 0 : 1;
    }

    public final void abandonFocus() {
        int i = this.focusMode;
        // Focus is released through zzcj.zza only when a request was built and the state is
        // neither 0 nor 1.
        if (i == 1 || i == 0 || this.focusRequest == null) {
            return;
        }
        zzcj.zza((AudioManager) this.audioManagerProvider.zza(), this.focusRequest);
    }

    public final void applyState(int state) {
        if (this.focusMode == state) {
            return;
        }
        this.focusMode = state;
        // State 4 ducks the volume
        float f = state == 4 ? 0.2f : 1.0f;
        // focusMode is already updated, but the callback hears only real volume changes: going
        // from 2 to 3 keeps 1.0 and sends nothing, while going from 2 to 4 sends 0.2.
        if (this.volume == f) {
            return;
        }
        this.volume = f;
        com.google.android.gms.internal.ads.s0 s0Var = this.callback;
        if (s0Var != null) {
            s0Var.zzb(f);
        }
    }
}
