/*
 * Runs a one-shot cleanup on a timer thread in one of two modes, fixed by the constructor used.
 * The dialog constructor sets mode 0, which dismisses the AlertDialog, cancels the timer and calls
 * zzb on the overlay when one was given. The session constructor sets mode 1, which removes the
 * omidJsSessionService web message listener from the session's b, calls zzcfy.zzaI on the
 * container's zza with true, and cancels the timer.
 */
package net.sydalor.android.ads;

import android.app.AlertDialog;

import androidx.webkit.WebViewCompat;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzcfx;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzecl;
import com.google.android.gms.internal.ads.zzflw;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerCancelTask extends TimerTask {
    // 0: dismiss a dialog; otherwise: end an OMID web session
    public final int mode;
    public final Object payload;
    public final Object target;
    public final Timer timer;

    public TimerCancelTask(zzflw session, zzcfx container, Timer timer) {
        this.mode = 1;
        this.payload = container;
        this.timer = timer;
        this.target = session;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                // Calling cancel from inside run lets this run finish but stops every later
                // scheduled run on this timer.
                this.timer.cancel();
                zzm overlay = (zzm) this.payload;
                if (overlay != null) {
                    overlay.zzb();
                    return;
                }
                return;
            default:
                WebViewCompat.removeWebMessageListener(((zzflw) this.target).b, "omidJsSessionService");
                zzcfy.zzaI(((zzcfx) this.payload).zza, true);
                this.timer.cancel();
                return;
        }
    }

    public TimerCancelTask(zzecl manager, AlertDialog alertDialog, Timer timer, zzm overlay) {
        this.mode = 0;
        this.target = alertDialog;
        this.timer = timer;
        this.payload = overlay;
    }
}
