/*
 * Maps an integer index to one of thirty parameterless static calls spread over four classes and
 * exposes the choice as a Kotlin Function0. The index is the only captured state, and invoke()
 * returns the chosen call's result.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class IndexedThunk implements Function0 {

    /**
     * The listed calls use 0 to 28; any other value, such as 29, -1 or 500, runs the default
     * q.k().
     */
    public final int index;

    public IndexedThunk(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by class: 0 to 6 call i, 7 and 8 call m, 9 to 13 call o, and 14 onward
        // call q. The numbers are positional, so renumbering a case changes which call every
        // stored index reaches.
        switch (this.index) {
            case 0: return com.braze.managers.i.f();
            case 1: return com.braze.managers.i.b();
            case 2: return com.braze.managers.i.c();
            case 3: return com.braze.managers.i.i();
            case 4: return com.braze.managers.i.k();
            case 5: return com.braze.managers.i.g();
            case 6: return com.braze.managers.i.d();
            case 7: return com.braze.managers.m.b();
            case 8: return com.braze.managers.m.c();
            case 9: return com.braze.managers.o.a();
            case 10: return com.braze.managers.o.b();
            case 11: return com.braze.managers.o.e();
            case 12: return com.braze.managers.o.f();
            case 13: return com.braze.managers.o.c();
            case 14: return com.braze.managers.q.f();
            case 15: return com.braze.managers.q.v();
            case 16: return com.braze.managers.q.c();
            case 17: return com.braze.managers.q.p();
            case 18: return com.braze.managers.q.h();
            case 19: return com.braze.managers.q.i();
            case 20: return com.braze.managers.q.j();
            case 21: return com.braze.managers.q.s();
            case 22: return com.braze.managers.q.q();
            case 23: return com.braze.managers.q.y();
            case 24: return com.braze.managers.q.w();
            case 25: return com.braze.managers.q.n();
            case 26: return com.braze.managers.q.o();
            case 27: return com.braze.managers.q.g();
            case 28: return com.braze.managers.q.t();
            default: return com.braze.managers.q.k();
        }
    }
}
