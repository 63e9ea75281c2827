/*
 * Checked exception that keeps its message in its own field and returns that same string from
 * getMessage.
 */
package net.sydalor.android.reflect;

import org.jetbrains.annotations.NotNull;

public final class LookupException extends Exception {

    @NotNull

    private final String message;

    public LookupException(@NotNull String str) {
        super(str);
        this.message = str;
    }

    @NotNull

    @Override
    public final String getMessage() {
        return this.message;
    }
}
