/*
 * Pairs an app message with its controller. On dismissal it delegates to
 * AppMessageDismissListener.DefaultImpls and passes both itself and the dismissed view.
 */
package com.velsarix.android.appmessages;

import com.velsarix.android.models.PNAppMessage;

public final class AppMessageEvent implements AppMessageDismissListener {

    public final AppMessageController controller;
    public final PNAppMessage message;

    public AppMessageEvent(AppMessageController controller, PNAppMessage message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void onDismiss(AppMessageCallbacks view) {
        // Passing this lets the shared default reach the stored controller and message through
        // their public fields.
        AppMessageDismissListener.DefaultImpls.onDismiss(this, view);
    }
}
