/*
 * Defers an HTTP request as a Runnable. It stores the client, the request, a response callback and
 * an error callback, and run() hands all four to one of three static e_2 methods chosen by the
 * kind.
 */
package net.sydalor.android.task;

import com.velsarix.android.http.e_2;
import com.velsarix.android.http.p;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HttpRequestRunnable implements Runnable {
    public final int kind;
    public final e_2 client;
    public final p request;
    public final Function3 responseCallback;
    public final Function1 errorCallback;

    public HttpRequestRunnable(e_2 client, p request, Function3 responseCallback, Function1 errorCallback, int kind) {
        this.kind = kind;
        this.client = client;
        this.request = request;
        this.responseCallback = responseCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * Fixes kind 2 and takes the request before the client, matching the argument order of the
     * overload that kind reaches.
     */
    public HttpRequestRunnable(p request, e_2 client, Function3 responseCallback, Function1 errorCallback) {
        this.kind = 2;
        this.request = request;
        this.client = client;
        this.responseCallback = responseCallback;
        this.errorCallback = errorCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Function1 errorCallback = this.errorCallback;
        Function3 responseCallback = this.responseCallback;
        p request = this.request;
        e_2 client = this.client;
        // Kinds 0 and 1 pass the client first, to b and to a. Kind 2, or any other value, calls
        // the a overload that takes the request first.
        switch (kind) {
            case 0:
                e_2.b(client, request, responseCallback, errorCallback);
                return;
            case 1:
                e_2.a(client, request, responseCallback, errorCallback);
                return;
            default:
                e_2.a(request, client, responseCallback, errorCallback);
                return;
        }
    }
}
