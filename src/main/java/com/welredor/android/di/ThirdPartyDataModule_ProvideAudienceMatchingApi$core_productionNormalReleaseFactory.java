/*
 * Supplies an AudienceMatchingApi that ThirdPartyDataModule creates from a Retrofit instance,
 * taking the Retrofit from the stored provider on each get() and rejecting a null result.
 */
package com.welredor.android.di;

import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory implements Factory<AudienceMatchingApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call resolves Retrofit again and asks the module again.
   */
  @Override
  public AudienceMatchingApi get() {
    return provideAudienceMatchingApi$core_productionNormalRelease(retrofitProvider.get());
  }

  public static ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory(retrofitProvider);
  }

  /**
   * Static path for a caller that already holds a Retrofit; a null from the module throws.
   */
  public static AudienceMatchingApi provideAudienceMatchingApi$core_productionNormalRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDataModule.INSTANCE.provideAudienceMatchingApi$core_productionNormalRelease(retrofit));
  }
}
