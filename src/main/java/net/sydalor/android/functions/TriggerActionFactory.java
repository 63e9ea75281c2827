/*
 * A no-argument factory that builds a TriggersProviderAction from a stored string key and Method
 * and returns the result of wrapping it with TriggersProviderSyntax's wrapTriggerAction accessor.
 * The mode picks the action's last argument: mode 0 passes 2, mode 1 passes 1, and every other
 * mode passes 0.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class TriggerActionFactory implements Function0 {
    public final int mode;

    /**
     * Passed unchanged into each TriggersProviderAction; null is not checked here.
     */
    public final String key;

    public final Method method;

    public final TriggersProviderSyntax syntax;

    public TriggerActionFactory(TriggersProviderSyntax triggersProviderSyntax, String str, Method method2, int i) {
        this.mode = i;
        this.syntax = triggersProviderSyntax;
        this.key = str;
        this.method = method2;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a fresh action, so the factory can be called repeatedly without
        // results sharing state.
        switch (this.mode) {
            case 0:
                TriggersProviderAction triggersProviderAction = new TriggersProviderAction(this.key, this.method, 2);
                Object _access$wrapTriggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggersProviderAction);
                return _access$wrapTriggerAction;
            case 1:
                TriggersProviderAction triggersProviderAction2 = new TriggersProviderAction(this.key, this.method, 1);
                Object _access$wrapTriggerAction2 = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggersProviderAction2);
                return _access$wrapTriggerAction2;
            default:
                TriggersProviderAction triggersProviderAction3 = new TriggersProviderAction(this.key, this.method, 0);
                Object _access$wrapTriggerAction3 = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggersProviderAction3);
                return _access$wrapTriggerAction3;
        }
    }
}
