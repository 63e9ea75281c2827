/*
 * Wraps a choice of no-argument static calls as a Function0 selected by an integer kind, so one
 * class can serve as many different suppliers. Kinds 0 through 25 each call a static method on a
 * model class, and kinds that share a class are numbered one after another.
 */
package net.sydalor.android.models;

import com.velsarix.android.models.PNAppMessage;
import com.velsarix.android.models.PNAppMessageConditions;
import com.velsarix.android.models.PNAppMessageConfig;
import com.velsarix.android.models.PNAppMessageDisplayConditions;
import com.velsarix.android.models.PNAppMessageInteraction;
import com.velsarix.android.models.PNAppMessageInteractionType;
import com.velsarix.android.models.PNAppMessagePositionConfig;
import com.velsarix.android.models.PNAppMessageTheme;
import com.velsarix.android.models.PNApplicationConfig;
import com.velsarix.android.models.PNBadgeConfig;
import com.velsarix.android.models.PNContentWebhookData;
import com.velsarix.android.models.PNContentWebhookNotification;
import com.velsarix.android.models.PNLiveActivityType;
import com.velsarix.android.models.PNNotificationAction;
import com.velsarix.android.models.PNTrackedEvent;
import com.velsarix.android.models.PromptType;
import com.velsarix.android.models.RelativeDate;
import com.velsarix.android.models.Triggers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelFactoryFunction implements Function0 {
    public final int kind;

    /**
     * The kind is only stored here; an out-of-range value is not rejected and is handled later by
     * invoke.
     */
    public ModelFactoryFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: kind 13 calls PNApplicationConfig.b(), and kinds 12 and 14 call that
        // class's a() and c().
        switch (this.kind) {
            case 0:
                // Each call is static, so invoke reads no state beyond kind and can run any number
                // of times.
                return PNAppMessage.a();
            case 1:
                return PNAppMessage.b();
            case 2:
                return PNAppMessageConditions.a();
            case 3:
                return PNAppMessageConfig.a();
            case 4:
                return PNAppMessageDisplayConditions.a();
            case 5:
                return PNAppMessageDisplayConditions.b();
            case 6:
                return PNAppMessageInteraction.a();
            case 7:
                return PNAppMessageInteraction.b();
            case 8:
                return PNAppMessageInteractionType.a();
            case 9:
                return PNAppMessagePositionConfig.a();
            case 10:
                return PNAppMessagePositionConfig.b();
            case 11:
                return PNAppMessageTheme.a();
            case 12:
                return PNApplicationConfig.a();
            case 13:
                return PNApplicationConfig.b();
            case 14:
                return PNApplicationConfig.c();
            case 15:
                return PNBadgeConfig.a();
            case 16:
                return PNContentWebhookData.a();
            case 17:
                return PNContentWebhookData.b();
            case 18:
                return PNContentWebhookNotification.a();
            case 19:
                return PNLiveActivityType.a();
            case 20:
                return PNNotificationAction.a();
            case 21:
                return PNTrackedEvent.a();
            case 22:
                return PNTrackedEvent.b();
            case 23:
                return PromptType.a();
            case 24:
                return RelativeDate.a();
            case 25:
                return Triggers.a();
            case 26:
                // Kinds 26 to 28 and every kind outside 0 to 28, negatives included, return
                // Unit.INSTANCE and call nothing.
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
