/*
 * Defers one of two console-message handlers. The constructor stores a ConsoleMessage and a
 * selector, and invoke passes the stored message to the handler the selector picks and returns
 * that handler's result.
 */
package net.sydalor.android.thunk;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

// Lambda holder; kind selects which console message callback runs.
public final class ConsoleMessageThunk implements Function0 {
    public final int kind;
    public final ConsoleMessage message;

    public ConsoleMessageThunk(ConsoleMessage consoleMessage, int i) {
        this.kind = i;
        this.message = consoleMessage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ConsoleMessage consoleMessage = this.message;
        switch (i) {
            case 0:
                return BrazeWebViewActivity$createWebChromeClient$1.a(consoleMessage);
            // Any selector other than 0 lands here, so only the value 0 reaches the first handler.
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.e(consoleMessage);
        }
    }
}
