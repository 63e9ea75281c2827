/*
 * Binds a NotificationSubscriptionType and a selector into a Function1. When it is invoked with a
 * BrazeUser, it forwards the type and that user to one of four static methods and returns the
 * result. Every branch casts the argument to BrazeUser, so an argument of any other type throws
 * ClassCastException, and a null type is passed on unchecked.
 */
package net.sydalor.android.thunk;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;

import kotlin.jvm.functions.Function1;

// Lambda holder; kind selects which subscription callback runs on the user.
public final class SubscriptionThunk implements Function1 {
    /**
     * Selector fixed at construction: 0, 1 and 2 pick their own targets, and anything else picks
     * the default.
     */
    public final int kind;
    public final NotificationSubscriptionType subscriptionType;

    public SubscriptionThunk(NotificationSubscriptionType notificationSubscriptionType, int i) {
        this.kind = i;
        this.subscriptionType = notificationSubscriptionType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bUser) {
        int i = this.kind;
        NotificationSubscriptionType notificationSubscriptionType = this.subscriptionType;
        switch (i) {
            case 0:
                return UserJavascriptInterfaceBase.s(notificationSubscriptionType, (BrazeUser) bUser);
            case 1:
                return UserJavascriptInterfaceBase.m(notificationSubscriptionType, (BrazeUser) bUser);
            case 2:
                return SetEmailSubscriptionStep.a(notificationSubscriptionType, (BrazeUser) bUser);
            // Selector 3 and every value outside 0–2 go here.
            default:
                return SetPushNotificationSubscriptionStep.b(notificationSubscriptionType, (BrazeUser) bUser);
        }
    }
}
