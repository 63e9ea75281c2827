/*
 * Defers one of three static calls on InAppMessageHtmlBaseView$messageWebView$6, each given the
 * WebView.HitTestResult captured at construction. Kind 0 calls c, kind 1 calls a, and any other
 * value calls f. invoke returns that call's result.
 */
package net.sydalor.android.inappcalls;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class HitTestResultThunk implements Function0 {
    public final int kind;
    public final WebView.HitTestResult hitTestResult;

    public HitTestResultThunk(WebView.HitTestResult hitTestResult, int kind) {
        this.kind = kind;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$6.c(this.hitTestResult);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$6.a(this.hitTestResult);
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.f(this.hitTestResult);
        }
    }
}
