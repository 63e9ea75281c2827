/*
 * Wraps a single zacu reference in a final field and adds no behavior.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zacu;

public final class ResultHolder {
    public final zacu holder;

    public ResultHolder(zacu holder) {
        this.holder = holder;
    }
}
