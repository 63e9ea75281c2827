/*
 * A no-argument factory that builds a TriggerActionFunction from a stored index and Method and
 * returns whatever TriggersProviderSyntax's wrapTriggerAction accessor makes of it. The mode picks
 * the function's last argument in reverse order: mode 0 passes 1, and any other mode passes 0.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.Method;
import com.welredor.android.internal.TriggersProviderSyntax;

import kotlin.jvm.functions.Function0;

public final class IndexedTriggerFactory implements Function0 {
    /**
     * Passed unchanged as the first argument of each TriggerActionFunction; nothing here checks
     * its range.
     */
    public final int index;

    public final int mode;

    public final Method method;

    public final TriggersProviderSyntax syntax;

    public IndexedTriggerFactory(TriggersProviderSyntax triggersProviderSyntax, int i, Method method2, int i2) {
        this.mode = i2;
        this.syntax = triggersProviderSyntax;
        this.index = i;
        this.method = method2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TriggerActionFunction triggerActionFunction = new TriggerActionFunction(this.index, this.method, 1);
                Object _access$wrapTriggerAction = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggerActionFunction);
                return _access$wrapTriggerAction;
            default:
                TriggerActionFunction triggerActionFunction2 = new TriggerActionFunction(this.index, this.method, 0);
                Object _access$wrapTriggerAction2 = TriggersProviderSyntax.DefaultImpls._access$wrapTriggerAction(this.syntax, triggerActionFunction2);
                return _access$wrapTriggerAction2;
        }
    }
}
