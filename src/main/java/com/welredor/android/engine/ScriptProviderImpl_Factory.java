/*
 * Creates ScriptProviderImpl through its no-argument constructor; get() and newInstance() build a
 * new object on each call.
 */
package com.welredor.android.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.sync.ScriptFactories;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScriptProviderImpl_Factory implements Factory<ScriptProviderImpl> {
  @Override
  public ScriptProviderImpl get() {
    return newInstance();
  }

  public static ScriptProviderImpl_Factory create() {
    // Returns the instance held in ScriptFactories.FACTORY rather than constructing a new factory,
    // since this factory holds no state.
    return ScriptFactories.FACTORY;
  }

  public static ScriptProviderImpl newInstance() {
    return new ScriptProviderImpl();
  }
}
