/*
 * Captures an Exception and a kind, and when invoke runs it hands the exception to a_2.a for kind
 * 0, to BrazeImageUtils.m for kind 1, and to d_2.a for any other kind.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionSupplier implements Function0<Object> {
    public final int kind;
    public final Exception exception;

    public ExceptionSupplier(Exception exc, int i) {
        this.kind = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        Exception exc = this.exception;
        switch (this.kind) {
            case 0:
                return com.braze.managers.a_2.a(exc);
            case 1:
                return BrazeImageUtils.m(exc);
            default:
                return com.braze.communication.dust.d_2.a(exc);
        }
    }
}
