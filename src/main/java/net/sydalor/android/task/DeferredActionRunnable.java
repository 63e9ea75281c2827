/*
 * Packages one of four deferred actions with their arguments so they can run later as a Runnable.
 * A kind code set by the constructor decides how run() reads the receiver, the three object slots
 * and the int slot. The four actions are an HTTP call through e_2, a load-started event for a DRM
 * session holder's listener, an offline DRM session acquisition reported through a SettableFuture,
 * and a cache segment refresh. Kinds 2 and 3 have their own constructors, and the general
 * constructor takes the kind and every slot directly.
 */
package net.sydalor.android.task;

import android.os.Looper;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.cache.g;
import com.google.common.cache.j;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.velsarix.android.http.e_2;
import com.velsarix.android.http.p;

import java.util.logging.Level;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.sydalor.android.tasks2.DrmSessionHolder;
import net.sydalor.android.cache.FutureHolder;

public final class DeferredActionRunnable implements Runnable {
    // Selects which of the deferred actions run() performs.
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * What it holds depends on the kind: the last argument for kinds 0 and 1, the DRM mode for
     * kind 2, and the key hash for kind 3.
     */
    public final int intArg;

    /**
     * Builds a kind 3 refresh task. The hash goes into intArg, and the future holder and the
     * future go into the second and third slots.
     */
    public DeferredActionRunnable(g segment, Object key, int hash, FutureHolder futureHolder, ListenableFuture listenableFuture) {
        this.kind = 3;
        this.receiver = segment;
        this.firstArg = key;
        this.intArg = hash;
        this.secondArg = futureHolder;
        this.thirdArg = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                e_2.a((e_2) this.receiver, (p) this.firstArg, (Function3) this.secondArg, (Function1) this.thirdArg, this.intArg);
                return;
            case 1:
                DrmSessionHolder drmSessionHolder = (DrmSessionHolder) this.receiver;
                Pair pair = (Pair) this.firstArg;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.secondArg;
                MediaLoadData mediaLoadData = (MediaLoadData) this.thirdArg;
                // The pair's first element must be an Integer and its second a MediaPeriodId.
                // Other types throw ClassCastException here, on the thread that runs the task.
                drmSessionHolder.parent.eventListener.onLoadStarted(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, this.intArg);
                return;
            case 2:
                OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) this.receiver;
                SettableFuture settableFuture = (SettableFuture) this.secondArg;
                Format format = (Format) this.thirdArg;
                DefaultDrmSessionManager defaultDrmSessionManager = offlineLicenseHelper.b;
                try {
                    // This must run on a thread that has a Looper. If there is none, checkNotNull
                    // throws, and the outer catch reports the error through the future.
                    defaultDrmSessionManager.setPlayer(Assertions.checkNotNull(Looper.myLooper()), PlayerId.UNSET);
                    defaultDrmSessionManager.prepare();
                    try {
                        defaultDrmSessionManager.setMode(this.intArg, (byte[]) this.firstArg);
                        settableFuture.set(Assertions.checkNotNull(defaultDrmSessionManager.acquireSession(offlineLicenseHelper.e, format)));
                        return;
                    } catch (Throwable error) {
                        // A failure after prepare releases the manager before rethrowing, so the
                        // outer catch still delivers the error to the future.
                        defaultDrmSessionManager.release();
                        throw error;
                    }
                } catch (Throwable error) {
                    settableFuture.setException(error);
                    return;
                }
            default:
                g segment = (g) this.receiver;
                Object key = this.firstArg;
                int hash = this.intArg;
                FutureHolder futureHolder = (FutureHolder) this.secondArg;
                ListenableFuture listenableFuture = (ListenableFuture) this.thirdArg;
                try {
                    segment.i(key, hash, futureHolder, listenableFuture);
                    return;
                } catch (Throwable error) {
                    // A refresh failure is logged and set on the holder's future instead of
                    // escaping run, so anyone waiting on that future sees the exception.
                    j.x.log(Level.WARNING, "Exception thrown during refresh", error);
                    futureHolder.future.setException(error);
                    return;
                }
        }
    }

    /**
     * In this parameter list the int slot comes first and the kind second, and callers must keep
     * that order.
     */
    public DeferredActionRunnable(int intArg, int kind, Object receiver, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
    }

    public DeferredActionRunnable(OfflineLicenseHelper offlineLicenseHelper, int mode, byte[] keySetId, SettableFuture settableFuture, Format format) {
        this.kind = 2;
        this.receiver = offlineLicenseHelper;
        this.intArg = mode;
        this.firstArg = keySetId;
        this.secondArg = settableFuture;
        this.thirdArg = format;
    }
}
