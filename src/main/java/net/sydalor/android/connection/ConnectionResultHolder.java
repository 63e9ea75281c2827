/*
 * Both fields are final, and the constructor throws before assigning anything if result is null,
 * so every built holder has a result.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Pairs a non-null connection result with an int value.
 */
public final class ConnectionResultHolder {
    public final com.google.android.gms.common.ConnectionResult result;
    /**
     * Stored without any check; any int is accepted.
     */
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult result, int errorCode) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
