/*
 * Holds two strings and a selector and exposes them as a no-argument Function0. Invoke passes both
 * strings, in stored order, to the one static method the selector picks and returns its result.
 * Thirty branches cover selectors 0–29, and selector 29 shares the default with every unknown
 * value. The fields are final, so repeated invocations always call the same target with the same
 * pair.
 */
package net.sydalor.android.thunk;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.l;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

// Lambda holder; kind selects which two-string callback runs.
public final class TwoStringThunk implements Function0 {
    public final String first;
    public final int kind;
    public final String second;

    /**
     * Parameter order is (first, second, selector). Swapping the strings swaps them in every
     * target call, since nothing here tells them apart.
     */
    public TwoStringThunk(String str, String str2, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Both strings reach the target exactly as stored, null or empty values included.
        String str = this.first;
        String str2 = this.second;
        switch (i) {
            case 0:
                return UserJavascriptInterfaceBase.w(str, str2);
            case 1:
                return UserJavascriptInterfaceBase.q(str, str2);
            case 2:
                return com.braze.images.a_2.b(str, str2);
            case 3:
                return com.braze.images.a_2.c(str, str2);
            case 4:
                return com.braze.images.a_2.a(str, str2);
            case 5:
                return com.braze.images.a_2.d(str, str2);
            case 6:
                return com.braze.managers.i.b(str, str2);
            case 7:
                return InAppMessageHtmlBase.n(str, str2);
            case 8:
                return com.braze.models.outgoing.event.a_2.n(str, str2);
            case 9:
                return com.braze.models.outgoing.event.a_2.r(str, str2);
            case 10:
                return com.braze.models.outgoing.event.a_2.d(str, str2);
            case 11:
                return com.braze.models.outgoing.event.a_2.j(str, str2);
            case 12:
                return com.braze.models.outgoing.event.a_2.b(str, str2);
            case 13:
                return com.braze.models.outgoing.event.a_2.f(str, str2);
            case 14:
                return com.braze.models.outgoing.event.a_2.p(str, str2);
            case 15:
                return com.braze.models.outgoing.event.a_2.t(str, str2);
            case 16:
                return com.braze.models.outgoing.event.a_2.l(str, str2);
            case 17:
                return com.braze.models.outgoing.event.a_2.h(str, str2);
            case 18:
                return BrazeFirebaseMessagingService.Companion.a(str, str2);
            case 19:
                return BrazeNotificationUtils.s0(str, str2);
            case 20:
                return BrazePushReceiver.Companion.e(str, str2);
            case 21:
                return Braze.U(str, str2);
            case 22:
                return Braze.J(str, str2);
            case 23:
                return Braze.q(str, str2);
            case 24:
                return Braze.Z0(str, str2);
            case 25:
                return l.a(str, str2);
            case 26:
                return StringUtils.b(str, str2);
            case 27:
                return WebContentUtils.a(str, str2);
            case 28:
                return WebContentUtils.e(str, str2);
            // Selector 29 and every value outside 0–28 run this target.
            default:
                return WebContentUtils.c(str, str2);
        }
    }
}
