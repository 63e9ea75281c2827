/*
 * Supplies NoOpDebugAction objects through Dagger's Factory interface. It needs no inputs, so one
 * shared factory object serves every caller, while each get() call still constructs a fresh
 * action.
 */
package com.welredor.android.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoOpDebugAction_Factory implements Factory<NoOpDebugAction> {
  @Override
  public NoOpDebugAction get() {
    return newInstance();
  }

  public static NoOpDebugAction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpDebugAction newInstance() {
    return new NoOpDebugAction();
  }

  // The holder class delays creating the shared factory until create() first reads INSTANCE, and
  // JVM class initialization makes that creation happen exactly once.
  private static final class InstanceHolder {
    static final NoOpDebugAction_Factory INSTANCE = new NoOpDebugAction_Factory();
  }
}
