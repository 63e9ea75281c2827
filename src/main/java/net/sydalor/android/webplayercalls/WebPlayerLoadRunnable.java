/*
 * Defers a call to one of two static WebPlayerInterface.a overloads, taking a BasePlayerView, a
 * string and an ImaPlayerAdEvent. Which constructor is used sets the kind, and with it the
 * argument order that run passes on.
 */
package net.sydalor.android.webplayercalls;

import app.selvito.internal.BasePlayerView;

import ima.external.payloads.ImaPlayerAdEvent;

import com.quadator.connatixplayersdk.internal.WebPlayerInterface;

public final class WebPlayerLoadRunnable implements Runnable {
    public final int kind;
    public final BasePlayerView webPlayer;
    public final ImaPlayerAdEvent callback;
    public final String url;

    /**
     * The string-then-callback parameter order sets kind 0, so run calls the overload that takes
     * the string before the callback.
     */
    public WebPlayerLoadRunnable(BasePlayerView webPlayer, String url, ImaPlayerAdEvent callback) {
        this.kind = 0;
        this.webPlayer = webPlayer;
        this.url = url;
        this.callback = callback;
    }

    /**
     * The callback-then-string order sets kind 1. Both constructors take the same three types, so
     * only their order tells them apart, and the order used at a call site decides which overload
     * runs.
     */
    public WebPlayerLoadRunnable(BasePlayerView webPlayer, ImaPlayerAdEvent callback, String url) {
        this.kind = 1;
        this.webPlayer = webPlayer;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        // The two constructors are the only way to set kind, so it is always 0 or 1, and the
        // default branch handles kind 1.
        switch (this.kind) {
            case 0:
                String ext = this.url;
                ImaPlayerAdEvent nextAdCallback = this.callback;
                WebPlayerInterface.a(this.webPlayer, ext, nextAdCallback);
                return;
            default:
                ImaPlayerAdEvent taskCallback = this.callback;
                String script = this.url;
                WebPlayerInterface.a(this.webPlayer, taskCallback, script);
                return;
        }
    }
}
