/*
 * Holds one shared ScriptProviderImpl_Factory, created when the class is first initialized.
 */
package net.sydalor.android.sync;

import com.welredor.android.engine.ScriptProviderImpl_Factory;

public abstract class ScriptFactories {
    public static final ScriptProviderImpl_Factory FACTORY = new ScriptProviderImpl_Factory();
}
