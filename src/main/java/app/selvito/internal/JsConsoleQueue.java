package app.selvito.internal;

import java.util.ArrayList;

public final class JsConsoleQueue {
    /**
     * Index 0 holds the entry that dropOldest discards first.
     */
    public final ArrayList items = new ArrayList<>();

    /** Removes the first item, if any. */
    public final void dropOldest() {
        if (!this.items.isEmpty()) {
            this.items.remove(0);
        }
    }
}
