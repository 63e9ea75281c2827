/*
 * Base for steps that must run while holding manager.b. Subclasses supply doTask, and run wraps
 * each call in the lock.
 */
package net.sydalor.android.connection;

import android.os.Handler;

import com.google.android.gms.common.api.internal.zaar;

import java.util.concurrent.locks.Lock;

/**
 * Runs a task while holding the manager's lock; a runtime failure is posted to the manager's handler.
 */
public abstract class LockedTask implements Runnable {

    public final zaar manager;

    public LockedTask(final zaar manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        final zaar manager = this.manager;
        final Lock lock = manager.b;
        final Lock lockToRelease = manager.b;
        lock.lock();
        try {
            // An interrupted thread skips doTask; Thread.interrupted also clears the interrupt
            // flag.
            if (!Thread.interrupted()) {
                this.doTask();
            }
        } catch (RuntimeException ex) {
            // A RuntimeException is posted as message 2 on manager.a.f rather than thrown, and
            // finally still releases the lock.
            final Handler f = manager.a.f;
            f.sendMessage(f.obtainMessage(2, ex));
        } finally {
            lockToRelease.unlock();
        }
    }

    public abstract void doTask();
}
