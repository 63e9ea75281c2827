/*
 * Puts one of thirty no-argument Braze static calls behind Kotlin's Function0, chosen by the
 * integer kind given to the constructor. Only the kind is captured, so what invoke returns depends
 * on that kind and on whatever static state the chosen call reads. Kinds 0 to 28 each select one
 * call, and 29 and any other value, including a negative one, take the default.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.c1;
import com.braze.managers.d1;

import kotlin.jvm.functions.Function0;

public final class BooleanFlagSupplier implements Function0<Object> {
    /**
     * This is final, so an instance runs the same call on every invoke.
     */
    public final int kind;

    public BooleanFlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The cases are grouped by the class they call: 0 to 2 call b0, 3 and 4 call c0, 5 to 10
        // call c1, 11 to 16 call d1, 17 to 19 call f0, and 20 onward, including the default, call
        // g0.
        switch (this.kind) {
            case 0:
                return com.braze.managers.b0.e();
            case 1:
                return com.braze.managers.b0.c();
            case 2:
                return com.braze.managers.b0.b();
            case 3:
                return com.braze.managers.c0.a();
            case 4:
                return com.braze.managers.c0.b();
            case 5:
                return c1.b();
            case 6:
                return c1.j();
            case 7:
                return c1.e();
            case 8:
                return c1.f();
            case 9:
                return c1.h();
            case 10:
                return c1.d();
            case 11:
                return d1.a();
            case 12:
                return d1.b();
            case 13:
                return d1.c();
            case 14:
                return d1.d();
            case 15:
                return d1.e();
            case 16:
                return d1.f();
            case 17:
                return com.braze.managers.f0.d();
            case 18:
                return com.braze.managers.f0.g();
            case 19:
                return com.braze.managers.f0.b();
            case 20:
                return com.braze.managers.g0.c();
            case 21:
                return com.braze.managers.g0.i();
            case 22:
                return com.braze.managers.g0.e();
            case 23:
                return com.braze.managers.g0.d();
            case 24:
                return com.braze.managers.g0.b();
            case 25:
                return com.braze.managers.g0.j();
            case 26:
                return com.braze.managers.g0.k();
            case 27:
                return com.braze.managers.g0.f();
            case 28:
                return com.braze.managers.g0.g();
            // Every kind not listed above ends up here, so a mistyped kind runs g0.h() instead of
            // failing.
            default:
                return com.braze.managers.g0.h();
        }
    }
}
