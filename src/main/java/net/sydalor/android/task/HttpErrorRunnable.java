/*
 * Delivers an exception to an error callback later, as a Runnable, by handing both to one of two
 * static e_2 methods picked by the kind.
 */
package net.sydalor.android.task;

import com.velsarix.android.http.e_2;

import kotlin.jvm.functions.Function1;

public final class HttpErrorRunnable implements Runnable {
    public final int kind;
    public final Function1 errorCallback;
    public final Exception exception;

    public HttpErrorRunnable(Function1 errorCallback, Exception exception, int kind) {
        this.kind = kind;
        this.errorCallback = errorCallback;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Exception exception = this.exception;
        Function1 errorCallback = this.errorCallback;
        // Kind 0 goes to e_2.b, and every other kind goes to e_2.a, with the same two arguments.
        switch (kind) {
            case 0:
                e_2.b(errorCallback, exception);
                return;
            default:
                e_2.a(errorCallback, exception);
                return;
        }
    }
}
