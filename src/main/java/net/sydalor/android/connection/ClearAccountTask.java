/*
 * When doTask runs, it calls zaa with null on owner.a.p. The second constructor argument is handed
 * to the parent class.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zaag;

/**
 *  Calls zaa(null) on the owner's field p.
 */
public final class ClearAccountTask extends AfPurchaseCommand {
    public final zaag owner;

    @Override
    public final void doTask() {
        this.owner.a.p.zaa(null);
    }

    public ClearAccountTask(final zaag zaagOwner, final zaag registeredZaaAdapter) {
        super(registeredZaaAdapter);
        this.owner = zaagOwner;
    }
}
