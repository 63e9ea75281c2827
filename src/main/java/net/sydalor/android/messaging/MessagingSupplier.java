/*
 * Supplies one of three push-related objects for the messaging service on demand. invoke() calls
 * the static factory picked by kind with the stored service, so the factory runs again on every
 * invocation.
 */
package net.sydalor.android.messaging;

import com.torneren.android.app.push.HTVFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class MessagingSupplier implements Function0 {
    public final HTVFirebaseMessagingService service;
    public final int kind;

    public MessagingSupplier(HTVFirebaseMessagingService HTVFirebaseMessagingService, int i) {
        this.kind = i;
        this.service = HTVFirebaseMessagingService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind is set once in the constructor, so a given supplier always calls the same factory.
        switch (this.kind) {
            case 0:
                return HTVFirebaseMessagingService.createNotificationCreator(this.service);
            case 1:
                return HTVFirebaseMessagingService.createTwcPushHandler(this.service);
            // Any kind other than 0 or 1 yields the Velsarix handler.
            default:
                return HTVFirebaseMessagingService.createVelsarixPushHandler(this.service);

        }
    }
}
