/*
 * Binds one string to a selector so that a call into the storage classes or the support utilities
 * can be picked now and run later through Function0.invoke. The constructor fixes both fields;
 * invoke passes the string to the chosen method and returns its result unchanged. Selectors 0 to 9
 * go to the storage classes l, p, p1, q1, u1, w0 and x0. Selectors 10 to 28 go to the file, image,
 * logger, date, JSON, permission, reflection, validation and web content utilities. Anything else
 * goes to c_2.
 */
package net.sydalor.android.deferred;

import com.braze.storage.p;
import com.braze.storage.p1;
import com.braze.storage.q1;
import com.braze.storage.u1;
import com.braze.storage.w0;
import com.braze.storage.x0;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class StringSupportCall implements Function0 {
    // Chooses which call invoke() makes with the stored argument.
    public final int selector;
    public final String arg;

    /**
     * The argument order is string then selector, and the two types differ, so swapped arguments
     * fail to compile rather than silently picking a different call.
     */
    public StringSupportCall(String arg, int i) {
        this.selector = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.storage.l.n(this.arg);
            case 1:
                return com.braze.storage.l.o(this.arg);
            case 2:
                return com.braze.storage.l.p(this.arg);
            case 3:
                return com.braze.storage.l.e(this.arg);
            case 4:
                return p.a(this.arg);
            case 5:
                // Case 5 is the only one that passes a second argument, a fixed string literal
                // after the stored one, so its result depends on both.
                return p1.a(this.arg, "40.0.2");
            case 6:
                return q1.a(this.arg);
            case 7:
                return u1.a(this.arg);
            case 8:
                return w0.a(this.arg);
            case 9:
                return x0.a(this.arg);
            case 10:
                return BrazeFileUtils.a(this.arg);
            case 11:
                return BrazeFileUtils.b(this.arg);
            case 12:
                return BrazeImageUtils.p(this.arg);
            case 13:
                // Selectors 13 to 17 reach five different BrazeLogger methods with the same
                // string, and each number maps to exactly one of them.
                return BrazeLogger.g(this.arg);
            case 14:
                return BrazeLogger.c(this.arg);
            case 15:
                return BrazeLogger.e(this.arg);
            case 16:
                return BrazeLogger.a(this.arg);
            case 17:
                return BrazeLogger.h(this.arg);
            case 18:
                return DateTimeUtils.b(this.arg);
            case 19:
                return JsonUtils.b(this.arg);
            case 20:
                return JsonUtils.e(this.arg);
            case 21:
                return PermissionUtils.h(this.arg);
            case 22:
                return ReflectionUtils.b(this.arg);
            case 23:
                return ValidationUtils.a(this.arg);
            case 24:
                return ValidationUtils.k(this.arg);
            case 25:
                return ValidationUtils.i(this.arg);
            case 26:
                return WebContentUtils.g(this.arg);
            case 27:
                return WebContentUtils.l(this.arg);
            case 28:
                return WebContentUtils.h(this.arg);
            // Any selector outside 0 to 28, such as 29 or -1, calls c_2.a.
            default:
                return com.braze.support.c_2.a(this.arg);
        }
    }
}
