/*
 * Produces ThirdPartyDataProcessorImpl for Dagger from four providers: a ConfigProvider, a
 * ThirdPartyDataProvider, a ThirdPartyDataTracker and an AliasDao. The providers stay unresolved
 * until get(). get() passes one value from each, in that order, to newInstance() and on to the
 * processor's constructor.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.identify.db.AliasDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: no scope and no qualifier apply, so each dependency is
 * bound by type alone and every get() call yields a separate processor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataProcessorImpl_Factory implements Factory<ThirdPartyDataProcessorImpl> {
  public final Provider<ConfigProvider> configProvider;

  public final Provider<ThirdPartyDataProvider> thirdPartyDataProvider;

  public final Provider<ThirdPartyDataTracker> thirdPartyDataTrackerProvider;

  public final Provider<AliasDao> aliasDaoProvider;

  public ThirdPartyDataProcessorImpl_Factory(Provider<ConfigProvider> configProvider,
      Provider<ThirdPartyDataProvider> thirdPartyDataProvider,
      Provider<ThirdPartyDataTracker> thirdPartyDataTrackerProvider,
      Provider<AliasDao> aliasDaoProvider) {
    this.configProvider = configProvider;
    this.thirdPartyDataProvider = thirdPartyDataProvider;
    this.thirdPartyDataTrackerProvider = thirdPartyDataTrackerProvider;
    this.aliasDaoProvider = aliasDaoProvider;
  }

  @Override
  public ThirdPartyDataProcessorImpl get() {
    return newInstance(configProvider.get(), thirdPartyDataProvider.get(), thirdPartyDataTrackerProvider.get(), aliasDaoProvider.get());
  }

  public static ThirdPartyDataProcessorImpl_Factory create(Provider<ConfigProvider> configProvider,
      Provider<ThirdPartyDataProvider> thirdPartyDataProvider,
      Provider<ThirdPartyDataTracker> thirdPartyDataTrackerProvider,
      Provider<AliasDao> aliasDaoProvider) {
    return new ThirdPartyDataProcessorImpl_Factory(configProvider, thirdPartyDataProvider, thirdPartyDataTrackerProvider, aliasDaoProvider);
  }

  /**
   * Calls the constructor with the arguments as given, for use when the four dependencies are
   * already at hand.
   */
  public static ThirdPartyDataProcessorImpl newInstance(ConfigProvider configProvider,
      ThirdPartyDataProvider thirdPartyDataProvider,
      ThirdPartyDataTracker thirdPartyDataTracker, AliasDao aliasDao) {
    return new ThirdPartyDataProcessorImpl(configProvider, thirdPartyDataProvider, thirdPartyDataTracker, aliasDao);
  }
}
