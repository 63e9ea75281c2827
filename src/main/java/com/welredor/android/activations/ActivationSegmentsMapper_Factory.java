/*
 * Supplies ActivationSegmentsMapper objects, which need no dependencies, so get just calls
 * newInstance and returns a fresh mapper each time.
 */
package com.welredor.android.activations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.activations.ContextHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationSegmentsMapper_Factory implements Factory<ActivationSegmentsMapper> {
  @Override
  public ActivationSegmentsMapper get() {
    return newInstance();
  }

  public static ActivationSegmentsMapper_Factory create() {
    // Returns the factory held in ContextHelper.INSTANCE instead of building one; with no fields,
    // one factory serves every caller.
    return ContextHelper.INSTANCE;
  }

  public static ActivationSegmentsMapper newInstance() {
    return new ActivationSegmentsMapper();
  }
}
