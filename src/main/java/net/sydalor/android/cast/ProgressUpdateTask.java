/*
 * TimerTask that runs on the timer's thread and moves each tick onto the main thread. Each run
 * posts an e_2 runnable built from the constant 19, this task and the RemoteMediaClient.
 */
package net.sydalor.android.cast;

import android.os.Looper;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.cast.zzet;

import java.util.TimerTask;

/**
 * Timer task that posts an update for the remote media client onto the main thread.
 */
public final class ProgressUpdateTask extends TimerTask {

    public final RemoteMediaClient remoteMediaClient;
    public final ExpandedControllerActivity activity;

    public ProgressUpdateTask(ExpandedControllerActivity activity, RemoteMediaClient remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
        this.activity = activity;
    }

    public final void run() {
        // A new zzet handler on the main looper is made on every run, so the posted work runs on
        // the UI thread and not on the timer thread.
        zzet handler = new zzet(Looper.getMainLooper());
        handler.post(new io.reactivex.internal.operators.single.e_2(19, this, remoteMediaClient));
    }
}
