/*
 * Wraps one string and an integer selector in a no-argument Kotlin Function0, so one class can
 * stand for many deferred string callbacks. The constructor fixes both fields, and invoke later
 * forwards the string to the one static method the selector picks, returning that method's result.
 * Both fields are final, so an instance can be invoked any number of times and always takes the
 * same branch with the same string.
 */
package net.sydalor.android.thunk;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

// Lambda holder; kind selects which string callback runs.
public final class ActionStringThunk implements Function0 {
    /**
     * Fixed selector. Values 0 through 28 each pick a specific target, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final String value;

    /**
     * Parameter order is (string, selector) even though the fields are assigned selector first, so
     * callers must pass the selector second.
     */
    public ActionStringThunk(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // The string is forwarded unchanged, null or not; any null handling is up to the chosen
        // target.
        String str = this.value;
        switch (i) {
            case 0:
                return BrazeWebViewActivity$createWebViewClient$1.a(str);
            case 1:
                return BrazeWebViewClient.d(str);
            case 2:
                return JavascriptInterfaceBase.b(str);
            case 3:
                return JavascriptInterfaceBase.c(str);
            case 4:
                return JavascriptInterfaceBase.a(str);
            case 5:
                return UserJavascriptInterfaceBase.o(str);
            case 6:
                return UserJavascriptInterfaceBase.p(str);
            case 7:
                return UserJavascriptInterfaceBase.t(str);
            case 8:
                return UserJavascriptInterfaceBase.e(str);
            case 9:
                return UserJavascriptInterfaceBase.g(str);
            case 10:
                return UserJavascriptInterfaceBase.E(str);
            case 11:
                return UserJavascriptInterfaceBase.y(str);
            case 12:
                return UserJavascriptInterfaceBase.a(str);
            case 13:
                return UserJavascriptInterfaceBase.H(str);
            case 14:
                return UserJavascriptInterfaceBase.A(str);
            case 15:
                return UriAction.j(str);
            case 16:
                return UriAction.f(str);
            case 17:
                return UriAction.a(str);
            case 18:
                return DefaultBrazeImageLoader.m(str);
            case 19:
                return DefaultBrazeImageLoader.e(str);
            case 20:
                return DefaultBrazeImageLoader.a(str);
            case 21:
                return DefaultBrazeImageLoader.k(str);
            case 22:
                return DefaultBrazeImageLoader.f(str);
            case 23:
                return DefaultBrazeImageLoader.h(str);
            case 24:
                return DefaultBrazeImageLoader.i(str);
            case 25:
                return DefaultBrazeImageLoader.j(str);
            case 26:
                return DefaultBrazeImageLoader.p(str);
            case 27:
                return com.braze.images.g.a(str);
            case 28:
                return BrazeActionParser.h(str);
            // Reached for selector 29 and for every value outside 0–28, so a mistyped selector
            // runs this target rather than failing.
            default:
                return BrazeActionParser.d(str);
        }
    }
}
