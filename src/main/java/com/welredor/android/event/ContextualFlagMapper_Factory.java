/*
 * Supplies ContextualFlagMapper objects through Dagger's Factory interface; the mapper takes no
 * dependencies, so get simply calls its no-argument constructor.
 */
package com.welredor.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.callbacks2.ContextualFlagMapperFactoryHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualFlagMapper_Factory implements Factory<ContextualFlagMapper> {
  @Override
  public ContextualFlagMapper get() {
    return newInstance();
  }

  /**
   * Returns a shared factory object instead of allocating one. Sharing is possible because this
   * factory has no fields and no state.
   */
  public static ContextualFlagMapper_Factory create() {
    return ContextualFlagMapperFactoryHolder.INSTANCE;
  }

  public static ContextualFlagMapper newInstance() {
    return new ContextualFlagMapper();
  }
}
