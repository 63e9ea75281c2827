/*
 * Supplies the Expired insert result each time it is called.
 */
package net.sydalor.android.alias;

import java.util.concurrent.Callable;

public final class ExpiredAliasCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return KeyAliasHolder.InsertAliasResult.Expired;
    }
}
