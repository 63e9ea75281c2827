/*
 * Packs a WebPlayerInterface and two strings into a Runnable so the call can be handed off and run
 * later. Kind 0 routes the strings to static a, and any other kind routes them to static b.
 */
package net.sydalor.android.webplayercalls;

import com.quadator.connatixplayersdk.internal.WebPlayerInterface;

public final class WebPlayerCallRunnable implements Runnable {
    public final int kind;
    public final WebPlayerInterface webPlayer;
    public final String firstArgument;
    public final String secondArgument;

    public WebPlayerCallRunnable(WebPlayerInterface webPlayer, String firstArgument, String secondArgument, int kind) {
        this.kind = kind;
        this.webPlayer = webPlayer;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        // Each branch passes the strings in the order the constructor received them. Only the
        // local names differ between branches; nothing is reordered.
        switch (this.kind) {
            case 0:
                String imaError = this.firstArgument;
                String allAdsCompleted = this.secondArgument;
                WebPlayerInterface.a(this.webPlayer, imaError, allAdsCompleted);
                return;
            default:
                String message = this.firstArgument;
                String errorCode = this.secondArgument;
                WebPlayerInterface.b(this.webPlayer, message, errorCode);
                return;
        }
    }
}
