/*
 * Captures one int value and a selector as a Kotlin Function0 whose invoke() hands the value to
 * one of thirty targets chosen by the selector. Most targets are static helpers in Braze location,
 * push, in-app message, content card, permission and logging classes, and one is a Compose
 * ScrollState constructor. The result is whatever that target returns, boxed as Object.
 */
package net.sydalor.android.de;

import androidx.compose.foundation.ScrollState;

import com.braze.location.BrazeActionReceiver;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.managers.m;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class IntArgCall implements Function0 {
    public final int argument;
    public final int selector;

    /**
     * The first parameter is the value and the second the selector, so IntArgCall(5, 25) builds
     * ScrollState(5) when invoked.
     */
    public IntArgCall(int n, int n2) {
        this.selector = n2;
        this.argument = n;
    }

    @Override
    public final Object invoke() {
        // Selectors 1 to 28 each have their own case. Any other value, such as 29 or -1, takes
        // default and calls PermissionUtils.b.
        switch (this.selector) {
            default: {
                return PermissionUtils.b(this.argument);
            }
            case 28: {
                return PermissionUtils.d(this.argument);
            }
            case 27: {
                return PermissionUtils.f(this.argument);
            }
            case 26: {
                return BrazeLogger.f(this.argument);
            }
            // Unlike the other cases, this one builds a new ScrollState on every invoke(), using
            // the int as its initial scroll value.
            case 25: {
                return new ScrollState(this.argument);
            }
            case 24: {
                return InAppMessageImmersiveBaseView.d(this.argument);
            }
            case 23: {
                return InAppMessageHtmlBaseView.e(this.argument);
            }
            // Calls through the Companion object of BrazePushReceiver rather than a static method
            // on the class itself.
            case 22: {
                return BrazePushReceiver.Companion.h(this.argument);
            }
            case 21: {
                return BrazeNotificationUtils.d(this.argument);
            }
            case 20: {
                return BrazeNotificationUtils.Y(this.argument);
            }
            case 19: {
                return BrazeNotificationUtils.Z(this.argument);
            }
            case 18: {
                return BrazeNotificationUtils.s(this.argument);
            }
            case 17: {
                return DefaultInAppMessageViewWrapper.r(this.argument);
            }
            case 16: {
                return DefaultInAppMessageViewWrapper.k(this.argument);
            }
            case 15: {
                return ContentCardAdapter.j(this.argument);
            }
            case 14: {
                return ContentCardAdapter.i(this.argument);
            }
            case 13: {
                return InAppMessageBase.d(this.argument);
            }
            case 12: {
                return InAppMessageBase.a(this.argument);
            }
            case 11: {
                return m.b(this.argument);
            }
            case 10: {
                return m.a(this.argument);
            }
            case 9: {
                return GooglePlayLocationUtils.h(this.argument);
            }
            case 8: {
                return GooglePlayLocationUtils.k(this.argument);
            }
            case 7: {
                return GooglePlayLocationUtils.i(this.argument);
            }
            case 6: {
                return GooglePlayLocationUtils.H(this.argument);
            }
            case 5: {
                return GooglePlayLocationUtils.q(this.argument);
            }
            case 4: {
                return GooglePlayLocationUtils.C(this.argument);
            }
            case 3: {
                return GooglePlayLocationUtils.p(this.argument);
            }
            // Cases 2 to 9 all forward to differently named GooglePlayLocationUtils methods, so
            // renumbering a selector changes which of them runs.
            case 2: {
                return GooglePlayLocationUtils.A(this.argument);
            }
            // Selectors 0 and 1 both go through BrazeActionReceiver.ActionReceiver.Companion.
            // Selector 1 calls a here, while 0 has an empty case that exits the switch and calls c
            // below.
            case 1: {
                return BrazeActionReceiver.ActionReceiver.Companion.a(this.argument);
            }
            case 0:
        }
        return BrazeActionReceiver.ActionReceiver.Companion.c(this.argument);
    }
}
