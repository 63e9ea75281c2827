/*
 * Supplies a DefaultHeadersInterceptor, the same type the Retrofit factories in this package take
 * as an input, built by the module from a UserAgentProvider, a PlatformProvider and a Context, all
 * resolved at each get(). Unlike the Singleton-marked factories beside it, its scope metadata is
 * empty, so the binding is unscoped. Because this class also caches nothing, every get() runs the
 * module method again.
 */
package com.welredor.android.di;

import android.content.Context;

import com.welredor.android.common.UserAgentProvider;
import com.welredor.android.context.PlatformProvider;
import com.welredor.android.network.DefaultHeadersInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory implements Factory<DefaultHeadersInterceptor> {
  public final NetworkModule module;

  public final Provider<UserAgentProvider> userAgentProvider;

  public final Provider<PlatformProvider> platformProvider;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<UserAgentProvider> userAgentProvider,
      Provider<PlatformProvider> platformProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.platformProvider = platformProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultHeadersInterceptor get() {
    // The three dependencies are resolved afresh on each call, in the order written, before the
    // module is invoked.
    return provideDefaultHeadersInterceptor$core_productionNormalRelease(module, userAgentProvider.get(), platformProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<UserAgentProvider> userAgentProvider,
      Provider<PlatformProvider> platformProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory(module, userAgentProvider, platformProvider, contextProvider);
  }

  public static DefaultHeadersInterceptor provideDefaultHeadersInterceptor$core_productionNormalRelease(
      NetworkModule instance, UserAgentProvider userAgentProvider,
      PlatformProvider platformProvider, Context context) {
    // The null check throws if the module returns null, so no factory downstream ever receives a
    // null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHeadersInterceptor$core_productionNormalRelease(userAgentProvider, platformProvider, context));
  }
}
