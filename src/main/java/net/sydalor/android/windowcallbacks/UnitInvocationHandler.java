/*
 * A reflection proxy handler that ignores the proxy, method and arguments and returns Kotlin's
 * Unit from every call.
 */
package net.sydalor.android.windowcallbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class UnitInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}
