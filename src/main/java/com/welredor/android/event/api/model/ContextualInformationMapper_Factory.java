/*
 * Supplies ContextualInformationMapper objects: get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call yields a new mapper.
 */
package com.welredor.android.event.api.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.contextual.ContextHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextualInformationMapper_Factory implements Factory<ContextualInformationMapper> {
  @Override
  public ContextualInformationMapper get() {
    return newInstance();
  }

  public static ContextualInformationMapper_Factory create() {
    // Hands back the object held in ContextHelper.INSTANCE rather than building a new factory.
    return ContextHelper.INSTANCE;
  }

  public static ContextualInformationMapper newInstance() {
    return new ContextualInformationMapper();
  }
}
