/*
 * Puts one of thirty no-argument static calls behind Kotlin's Function0, picked by the kind passed
 * to the constructor, so the call runs only when invoke is called. Kinds 0 to 23 call static
 * methods of BrazeGeofenceManager itself, and 24 to 26 go through its Companion object. Kinds 27
 * and 28 call a_2 and b_2, and the default, reached by 29 and by any other value, calls b0.
 * Nothing but the kind is stored, so the result depends only on the kind and on the static state
 * those calls read.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class BrazeGeofenceSupplier implements Function0<Object> {
    /**
     * This is final, so one instance keeps dispatching to the same call.
     */
    public final int kind;

    public BrazeGeofenceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.v();
            case 1:
                return BrazeGeofenceManager.H();
            case 2:
                return BrazeGeofenceManager.g();
            case 3:
                return BrazeGeofenceManager.j();
            case 4:
                return BrazeGeofenceManager.i();
            case 5:
                return BrazeGeofenceManager.B();
            case 6:
                return BrazeGeofenceManager.a();
            case 7:
                return BrazeGeofenceManager.l();
            case 8:
                return BrazeGeofenceManager.f();
            case 9:
                return BrazeGeofenceManager.y();
            case 10:
                return BrazeGeofenceManager.r();
            case 11:
                return BrazeGeofenceManager.G();
            case 12:
                return BrazeGeofenceManager.m();
            case 13:
                return BrazeGeofenceManager.n();
            case 14:
                return BrazeGeofenceManager.q();
            case 15:
                return BrazeGeofenceManager.E();
            case 16:
                return BrazeGeofenceManager.D();
            case 17:
                return BrazeGeofenceManager.t();
            case 18:
                return BrazeGeofenceManager.p();
            case 19:
                return BrazeGeofenceManager.A();
            case 20:
                return BrazeGeofenceManager.w();
            case 21:
                return BrazeGeofenceManager.k();
            case 22:
                return BrazeGeofenceManager.F();
            case 23:
                return BrazeGeofenceManager.C();
            // These three cases call methods on the Companion instance, not static methods of the
            // class.
            case 24:
                return BrazeGeofenceManager.Companion.a();
            case 25:
                return BrazeGeofenceManager.Companion.b();
            case 26:
                return BrazeGeofenceManager.Companion.c();
            case 27:
                return com.braze.managers.a_2.b();
            case 28:
                return com.braze.managers.b_2.b();
            // Any kind outside 0 to 28 lands here, so a wrong kind quietly runs b0.d() instead of
            // throwing.
            default:
                return com.braze.managers.b0.d();
        }
    }
}
