package net.sydalor.android.alias;

import com.welredor.android.identify.AliasStorageImpl;

import java.util.concurrent.Callable;

/**
 * Always yields the Expired insert result, whatever the call context.
 */
public final class ExpiredAliasCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return AliasStorageImpl.InsertAliasResult.Expired;
    }
}
