/*
 * Implements zabu for one of two sides of manager, selected by kind, and writes that side's
 * outcome into manager. zaa records a success and zab records a given result; each then calls
 * manager.d. zac pairs up suspensions from the two sides through manager.m. Every method holds
 * manager.n for its whole update and releases it in finally. Two adapters with different kinds
 * that share one manager therefore never interleave their writes.
 */
package net.sydalor.android.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabu;

import java.util.concurrent.locks.Lock;

/**
 * Forwards connection callbacks into the manager; kind 0 updates its result k, other kinds update l.
 */
public final class ConnectionCallbacksAdapter implements zabu {

    public final com.google.android.gms.common.api.internal.h manager;
    /**
     * Only 0 is special; values such as 1 or 2 both take the default branch.
     */
    public final int kind;

    public ConnectionCallbacksAdapter(final com.google.android.gms.common.api.internal.h manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void zaa(Bundle hint) {
        switch (this.kind) {
            case 0:
                this.manager.n.lock();
                try {
                    final com.google.android.gms.common.api.internal.h current = this.manager;
                    final Bundle other = current.j;
                    if (other == null) { // keep the first bundle and merge later ones into it
                        current.j = hint;
                    } else if (hint != null) {
                        // putAll lets later keys overwrite earlier ones. If the first hint is
                        // null, j stays null and the next non-null hint becomes j. A null hint
                        // after j is set leaves j unchanged.
                        other.putAll(hint);
                    }
                    final com.google.android.gms.common.api.internal.h updated = this.manager;
                    updated.k = ConnectionResult.RESULT_SUCCESS;
                    // d is called after every result change while the lock is still held, so it
                    // reads k and l consistently.
                    updated.d();
                } finally {
                    this.manager.n.unlock();
                }
                return;
            default:
                // Unlike kind 0, this side ignores the hint bundle entirely.
                final com.google.android.gms.common.api.internal.h manager = this.manager;
                manager.n.lock();
                try {
                    manager.l = ConnectionResult.RESULT_SUCCESS;
                    manager.d();
                    return;
                } finally {
                    manager.n.unlock();
                }
        }
    }

    // Records the given connection result for the side selected by kind.
    @Override
    public final void zab(ConnectionResult connectionResult) {
        switch (this.kind) {
            case 0:
                this.manager.n.lock();
                try {
                    final com.google.android.gms.common.api.internal.h manager = this.manager;
                    // A failed result is stored exactly as given; d still runs, so it sees the
                    // failure right away.
                    manager.k = connectionResult;
                    manager.d();
                } finally {
                    this.manager.n.unlock();
                }
                return;
            default:
                this.manager.n.lock();
                try {
                    final com.google.android.gms.common.api.internal.h manager2 = this.manager;
                    manager2.l = connectionResult;
                    manager2.d();
                } finally {
                    this.manager.n.unlock();
                }
        }

    }

    // The flag m tells whether one side is already suspended; the second suspension is forwarded and the results are reset.
    @Override
    public final void zac(final int n, final boolean b) {
        // Example: side 1 suspends first, so m becomes true and e is notified. Then side 0
        // suspends, finds m set, forwards to c.zac, and resets m, k and l, so the next suspension
        // starts the pairing over.
        switch (this.kind) {
            case 0:
                final Lock suspendLock = this.manager.n;
                final Lock releaseLock = this.manager.n;
                suspendLock.lock();
                try {
                    final com.google.android.gms.common.api.internal.h manager = this.manager;
                    // Side 0 defers only when m is clear and l already succeeded; in that case it
                    // sets m and notifies f. If l is null or failed, it forwards to c.zac at once.
                    if (!manager.m) {
                        final ConnectionResult l = manager.l;
                        if (l != null && l.isSuccess()) {
                            final com.google.android.gms.common.api.internal.h manager2 = this.manager;
                            manager2.m = true;
                            manager2.f.onConnectionSuspended(n);
                            return;
                        }
                    }
                    final com.google.android.gms.common.api.internal.h manager3 = this.manager;
                    manager3.m = false;
                    manager3.c.zac(n, b);
                    final com.google.android.gms.common.api.internal.h manager4 = this.manager;
                    // After forwarding, both results are cleared, so neither side's earlier
                    // outcome carries over to later d calls.
                    manager4.l = null;
                    this.manager.k = null;
                } finally {
                    releaseLock.unlock();
                }
                return;
            default:
                final Lock suspendLock2 = this.manager.n;
                final Lock releaseLock2 = this.manager.n;
                suspendLock2.lock();
                try {
                    // Side 1 defers whenever m is clear, without checking k, and it notifies e
                    // rather than f.
                    if (this.manager.m) {
                        final com.google.android.gms.common.api.internal.h manager3 = this.manager;
                        manager3.m = false;
                        manager3.c.zac(n, b);
                        final com.google.android.gms.common.api.internal.h manager4 = this.manager;
                        manager4.l = null;
                        manager4.k = null;
                        return;
                    }
                    final com.google.android.gms.common.api.internal.h manager5 = this.manager;
                    manager5.m = true;
                    manager5.e.onConnectionSuspended(n);
                    return;
                } finally {
                    releaseLock2.unlock();
                }
        }

    }
}
