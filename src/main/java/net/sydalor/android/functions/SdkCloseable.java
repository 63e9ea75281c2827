/*
 * Closing first updates the SDK's metrics with a MultiLambda built with mode 0, and only then
 * disposes the stored subscription.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.Sdk;

import io.reactivex.disposables.Disposable;

import java.io.Closeable;

public final class SdkCloseable implements Closeable {
    public final Sdk sdk;

    public final Disposable subscription;

    public SdkCloseable(Sdk sdk2, Disposable disposable) {
        this.sdk = sdk2;
        this.subscription = disposable;
    }

    @Override
    public final void close() {
        // Metrics are updated before dispose, so this update runs while the subscription is still
        // live.
        this.sdk.getMetricUpdater().updateMetrics((kotlin.jvm.functions.Function1) new MultiLambda(0));
        this.subscription.dispose();
    }
}
