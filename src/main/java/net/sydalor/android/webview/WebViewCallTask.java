/*
 * Defers a call on an e_2 instance to whenever this Runnable runs, carrying the transaction id and
 * data with it. A kind of 0 picks e_2.b, and any other value picks e_2.a.
 */
package net.sydalor.android.webview;

import com.velsarix.android.webview.e_2;

public final class WebViewCallTask implements Runnable {
    /**
     * Only 0 is checked for in run; any other value takes the same branch.
     */
    public final int kind;
    public final e_2 webView;
    public final String transactionId;
    public final String data;

    public WebViewCallTask(e_2 webView, String transactionId, String data, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.transactionId = transactionId;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                e_2.b(this.webView, this.transactionId, this.data);
                return;
            default:
                e_2.a(this.webView, this.transactionId, this.data);
                return;
        }
    }
}
