/*
 * Gathers many argument-free calls into the storage package behind one Function0, so a caller can
 * pick one by number now and run it later. The selector is the only state; it is fixed at
 * construction and read by invoke, which makes the matching call and returns its result unchanged.
 * Cases run in blocks by callee: the trigger store companion for 0 to 4, then a1, b_2, e0, f1, l,
 * p1, q0 and r0, with r0.d reached through the default branch.
 */
package net.sydalor.android.deferred;

import com.braze.storage.TriggerDataStoreProvider;
import com.braze.storage.a1;
import com.braze.storage.e0;
import com.braze.storage.f1;
import com.braze.storage.p1;
import com.braze.storage.q0;
import com.braze.storage.r0;

import kotlin.jvm.functions.Function0;

public final class NoArgStorageCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;

    /**
     * No bounds check is made; a selector of 29, 30 or -1 yields an instance whose invoke calls
     * r0.d.
     */
    public NoArgStorageCall(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ((TriggerDataStoreProvider.Companion) null).h();
            case 1:
                return ((TriggerDataStoreProvider.Companion) null).g();
            case 2:
                return ((TriggerDataStoreProvider.Companion) null).d();
            case 3:
                return ((TriggerDataStoreProvider.Companion) null).c();
            case 4:
                return ((TriggerDataStoreProvider.Companion) null).j();
            case 5:
                return a1.a();
            case 6:
                return a1.b();
            case 7:
                return a1.c();
            case 8:
                return com.braze.storage.b_2.b();
            case 9:
                return e0.a();
            case 10:
                return e0.b();
            case 11:
                return f1.b();
            case 12:
                return com.braze.storage.l.d();
            case 13:
                return com.braze.storage.l.e();
            case 14:
                return com.braze.storage.l.b();
            case 15:
                return p1.b();
            case 16:
                // Selectors 15 to 24 cover ten distinct p1 methods; the numbering is the only link
                // from number to method, so renumbering changes which call existing selector
                // values make.
                return p1.O();
            case 17:
                return p1.P();
            case 18:
                return p1.x();
            case 19:
                return p1.c();
            case 20:
                return p1.Q();
            case 21:
                return p1.R();
            case 22:
                return p1.S();
            case 23:
                return p1.h();
            case 24:
                return p1.N();
            case 25:
                return q0.b();
            case 26:
                return q0.a();
            case 27:
                return r0.b();
            case 28:
                return r0.c();
            default:
                return r0.d();
        }
    }
}
