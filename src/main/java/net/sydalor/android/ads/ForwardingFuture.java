/*
 * Presents any ListenableFuture as a zzgde by passing every Future method, addListener and
 * toString straight to the delegate, so results, completion, cancellation and listeners all live
 * in the wrapped future.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzgde;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends zzgde {

    public final ListenableFuture delegate;

    public ForwardingFuture(ListenableFuture delegate) {
        // Rejecting null here makes a bad argument fail at construction instead of on the first
        // delegated call.
        if (delegate == null) {
            throw new NullPointerException();
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation acts on the delegate itself, so every other holder of that future sees it
        // cancelled too.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
