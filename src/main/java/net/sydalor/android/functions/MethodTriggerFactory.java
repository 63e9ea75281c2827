/*
 * A no-argument factory that builds a TriggersQueryFunction from a stored Method and returns the
 * result of wrapping it with TriggersProviderSyntax's wrapTriggerAction accessor.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class MethodTriggerFactory implements Function0 {
    public final int mode;

    public final Method method;

    public final TriggersProviderSyntax syntax;

    public MethodTriggerFactory(TriggersProviderSyntax triggersProviderSyntax, Method method2, int i) {
        this.mode = i;
        this.syntax = triggersProviderSyntax;
        this.method = method2;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds the query with first argument 1 and any other mode with 0; each invoke
        // creates a new function object, so repeated calls never share one.
        switch (this.mode) {
            case 0:
                TriggersQueryFunction triggersQueryFunction = new TriggersQueryFunction(1, this.method);
                Object _access$wrapTriggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggersQueryFunction);
                return _access$wrapTriggerAction;
            default:
                TriggersQueryFunction triggersQueryFunction2 = new TriggersQueryFunction(0, this.method);
                Object _access$wrapTriggerAction2 = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggersQueryFunction2);
                return _access$wrapTriggerAction2;
        }
    }
}
