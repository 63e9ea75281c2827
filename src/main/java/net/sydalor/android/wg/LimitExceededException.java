/*
 * IOException carrying only a message, so I/O callers can catch it generically.
 */
package net.sydalor.android.wg;

import java.io.IOException;

public final class LimitExceededException extends IOException {
    public LimitExceededException(final String exceptionMessage) {
        super(exceptionMessage);
    }
}
