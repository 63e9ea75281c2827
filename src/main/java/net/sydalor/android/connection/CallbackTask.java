package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zaba;

/** Base for a unit of work bound to a {@code zaba}. */
public abstract class CallbackTask {

    /**
     * Fixed at construction; subclasses read it in execute().
     */
    public final zaba callback;

    public CallbackTask(zaba callback) {
        this.callback = callback;
    }

    /**
     * Subclasses define the work run against the bound callback.
     */
    public abstract void execute();
}
