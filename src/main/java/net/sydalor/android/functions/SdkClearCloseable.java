/*
 * Adapts clearing an SDK's disposables to the Closeable contract, so it can be used with
 * try-with-resources or any other closer.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.Sdk;

import java.io.Closeable;

/**
 * Closing clears the SDK's disposables.
 */
public final class SdkClearCloseable implements Closeable {
    public final Sdk sdk;

    public SdkClearCloseable(Sdk sdk2) {
        this.sdk = sdk2;
    }

    @Override
    public final void close() {
        this.sdk.disposables.clear();
    }
}
