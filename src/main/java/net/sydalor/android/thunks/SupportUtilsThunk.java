/*
 * Defers one of thirty no-argument calls into Braze support utilities until invoke runs. The kind
 * passed to the constructor picks the call, and invoke returns that call's result as an Object.
 */
package net.sydalor.android.thunks;

import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.n;
import com.braze.support.o;
import com.braze.support.r;

import kotlin.jvm.functions.Function0;

/**
 * Deferred no-argument call into the Braze support utilities, selected by kind.
 */
public final class SupportUtilsThunk implements Function0<Object> {
    public final int kind;
    /**
     * No argument is captured, so the kind alone decides what each invoke returns.
     */
    public SupportUtilsThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by target class: 0 to 5 PermissionUtils, 6 to 10 ReflectionUtils, 11
        // StringUtils, 12 to 17 ValidationUtils, and 18 to 20 WebContentUtils.
        switch (this.kind) {
            case 0:
                return PermissionUtils.e();
            case 1:
                return PermissionUtils.k();
            case 2:
                return PermissionUtils.j();
            case 3:
                return PermissionUtils.i();
            case 4:
                return PermissionUtils.g();
            case 5:
                return PermissionUtils.c();
            case 6:
                return ReflectionUtils.d();
            case 7:
                return ReflectionUtils.g();
            case 8:
                return ReflectionUtils.a();
            case 9:
                return ReflectionUtils.f();
            case 10:
                return ReflectionUtils.c();
            case 11:
                return StringUtils.a();
            case 12:
                return ValidationUtils.f();
            case 13:
                return ValidationUtils.g();
            case 14:
                return ValidationUtils.d();
            case 15:
                return ValidationUtils.h();
            case 16:
                return ValidationUtils.l();
            case 17:
                return ValidationUtils.j();
            case 18:
                return WebContentUtils.f();
            case 19:
                return WebContentUtils.k();
            case 20:
                return WebContentUtils.d();
            case 21:
                // Cases 21 to 28 and the default use the short-named support classes, one static
                // method per kind; any kind above 28, or a negative one, runs r.b().
                return com.braze.support.c_2.a();
            case 22:
                return com.braze.support.d_2.b();
            case 23:
                return com.braze.support.d_2.d();
            case 24:
                return com.braze.support.d_2.c();
            case 25:
                return com.braze.support.d_2.a();
            case 26:
                return n.a();
            case 27:
                return o.c();
            case 28:
                return o.b();
            default:
                return r.b();
        }
    }
}
