/*
 * Binds one String to a selector as a Kotlin Function0 whose invoke() sends the string through one
 * of thirty targets and returns what comes back. Most targets are Braze manager, model and banner
 * helpers. Three of them instead hand fixed wording and the string to UtilityHelpers.
 */
package net.sydalor.android.de;

import com.braze.location.BrazeInternalLocationApi;
import com.braze.managers.b0;
import com.braze.managers.f0;
import com.braze.managers.g0;
import com.braze.managers.m;
import com.braze.managers.q;
import com.braze.managers.q0;
import com.braze.managers.t0;
import com.braze.managers.w;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.welredor.android.event.SegmentEventProcessorImpl;
import com.welredor.android.event.SessionIdProviderImpl;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class StringArgCall implements Function0 {
    public final String argument;
    public final int selector;

    public StringArgCall(String string, int n) {
        this.selector = n;
        this.argument = string;
    }

    @Override
    public final Object invoke() {
        // Each result is stored back into the String local str, so every target must return a
        // String. Callers therefore receive a String or null, even though invoke() is typed as
        // Object.
        int index = this.selector;
        String str = this.argument;
        // Selectors 1 to 28 have their own cases. Selector 0 leaves the switch through its empty
        // case and calls BrazeInternalLocationApi.g, and any other value, such as 29 or -3, falls
        // to default and calls a_2.d.
        switch (index) {
            default: {
                str = com.braze.models.outgoing.event.a_2.d(str);
                return str;
            }
            case 28: {
                str = com.braze.models.outgoing.event.a_2.n(str);
                return str;
            }
            case 27: {
                str = BrazeProperties.e(str);
                return str;
            }
            // Cases 24 to 26 pass fixed wording and the string to UtilityHelpers rather than to a
            // Braze helper.
            case 26: {
                SessionIdProviderImpl.Companion companion = SessionIdProviderImpl.Companion;
                str = UtilityHelpers.concatStrings("SESSION: session id is: ", str);
                return str;
            }
            case 25: {
                SegmentEventProcessorImpl.Companion companion = SegmentEventProcessorImpl.Companion;
                // The string is the middle argument, between the fixed parts
                // "SegmentEventProcessor::initialiseWithUser(" and ")".
                str = UtilityHelpers.concatThreeStrings("SegmentEventProcessor::initialiseWithUser(", str, ")");
                return str;
            }
            case 24: {
                str = UtilityHelpers.concatStrings("Unable to enrich from source ", str);
                return str;
            }
            case 23: {
                str = com.braze.models.inappmessage.b_2.a(str);
                return str;
            }
            case 22: {
                str = InAppMessageHtmlBase.o(str);
                return str;
            }
            case 21: {
                str = DefaultBannerWebViewClientListener.d(str);
                return str;
            }
            case 20: {
                str = w.a(str);
                return str;
            }
            case 19: {
                str = t0.b(str);
                return str;
            }
            case 18: {
                str = q0.b(str);
                return str;
            }
            case 17: {
                str = q.b(str);
                return str;
            }
            case 16: {
                str = m.b(str);
                return str;
            }
            case 15: {
                str = m.d(str);
                return str;
            }
            case 14: {
                str = m.c(str);
                return str;
            }
            // Selectors 8 to 13 all route to com.braze.managers.i, each to a differently named
            // method, so the selector alone decides which one runs.
            case 13: {
                str = com.braze.managers.i.h(str);
                return str;
            }
            case 12: {
                str = com.braze.managers.i.g(str);
                return str;
            }
            case 11: {
                str = com.braze.managers.i.d(str);
                return str;
            }
            case 10: {
                str = com.braze.managers.i.e(str);
                return str;
            }
            case 9: {
                str = com.braze.managers.i.c(str);
                return str;
            }
            case 8: {
                str = com.braze.managers.i.b(str);
                return str;
            }
            // The explicit Object cast makes this call bind to a g0.a that accepts Object, while
            // cases 5 and 6 pass the String as it is.
            case 7: {
                str = g0.a((Object)str);
                return str;
            }
            case 6: {
                str = g0.d(str);
                return str;
            }
            case 5: {
                str = g0.b(str);
                return str;
            }
            case 4: {
                str = f0.b(str);
                return str;
            }
            case 3: {
                str = f0.e(str);
                return str;
            }
            case 2: {
                str = com.braze.managers.f_2.a(str);
                return str;
            }
            case 1: {
                str = b0.b(str);
                return str;
            }
            case 0:
        }
        str = BrazeInternalLocationApi.g(str);
        return str;
    }
}
