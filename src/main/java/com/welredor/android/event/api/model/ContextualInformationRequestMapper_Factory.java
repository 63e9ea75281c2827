/*
 * Supplies ContextualInformationRequestMapper objects: get() delegates to newInstance(), which
 * calls the no-argument constructor, so each call yields a new mapper and nothing is cached here.
 */
package com.welredor.android.event.api.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.contextual.HtmlTagBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextualInformationRequestMapper_Factory implements Factory<ContextualInformationRequestMapper> {
  @Override
  public ContextualInformationRequestMapper get() {
    return newInstance();
  }

  public static ContextualInformationRequestMapper_Factory create() {
    // Hands back the object held in HtmlTagBuilder.INSTANCE rather than building a new factory.
    return HtmlTagBuilder.INSTANCE;
  }

  public static ContextualInformationRequestMapper newInstance() {
    return new ContextualInformationRequestMapper();
  }
}
