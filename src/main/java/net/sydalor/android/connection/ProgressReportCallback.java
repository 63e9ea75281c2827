/*
 * Receives the service binding outcome of one client started by ConnectClientsTask and feeds it
 * into the connecting manager. The manager is held weakly, so a report that arrives after the
 * manager is collected is dropped. Only if g(0) holds, and while holding manager.b, it passes a
 * failed result to c with this api and autoResolve. It then calls a when h returns true.
 */
package net.sydalor.android.connection;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

/**
 * Reports a client's service binding result back to the weakly held connecting manager.
 */
public final class ProgressReportCallback implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final Api api;
    /**
     * ConnectClientsTask reads this to decide which group a client is checked in.
     */
    public final boolean autoResolve;
    public final WeakReference managerRef;

    public ProgressReportCallback(final zaar zaarManager, final Api api, final boolean autoResolve) {
        this.managerRef = new WeakReference(zaarManager);
        this.api = api;
        this.autoResolve = autoResolve;
    }

    @Override
    public final void onReportServiceBinding(final ConnectionResult connectionResult) {
        final zaar value = (zaar) this.managerRef.get();
        if (value == null) {
            return;
        }
        final Lock lock = value.b;
        final zaaz apiClient = value.a.o;
        // The call must come on the looper of manager.a.o; otherwise checkState throws before the
        // lock is taken.
        Preconditions.checkState(Looper.myLooper() == apiClient.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        lock.lock();
        try {
            if (value.g(0)) {
                if (!connectionResult.isSuccess()) {
                    value.c(connectionResult, this.api, this.autoResolve);
                }
                if (value.h()) {
                    value.a();
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
