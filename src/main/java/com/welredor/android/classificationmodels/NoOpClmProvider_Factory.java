/*
 * Supplies NoOpClmProvider objects, which need no dependencies, so get just calls newInstance and
 * returns a fresh one each time.
 */
package com.welredor.android.classificationmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.classificationmodels.TimeWindowCommand;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoOpClmProvider_Factory implements Factory<NoOpClmProvider> {
  @Override
  public NoOpClmProvider get() {
    return newInstance();
  }

  public static NoOpClmProvider_Factory create() {
    // Returns the factory held in TimeWindowCommand.INSTANCE instead of building one; having no
    // fields, it can be shared.
    return TimeWindowCommand.INSTANCE;
  }

  public static NoOpClmProvider newInstance() {
    return new NoOpClmProvider();
  }
}
