/*
 * Supplies a ThirdPartyDataApi that ThirdPartyDataModule creates from a Retrofit instance; get()
 * draws the Retrofit from the stored provider, calls the module and null-checks what comes back.
 */
package com.welredor.android.di;

import com.welredor.android.thirdparty.api.ThirdPartyDataApi;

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
public final class ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory implements Factory<ThirdPartyDataApi> {
  /**
   * The Retrofit source, left unresolved until get() runs.
   */
  public final Provider<Retrofit> retrofitProvider;

  public ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No instance is cached between calls.
   */
  @Override
  public ThirdPartyDataApi get() {
    return provideThirdPartyDataApi$core_productionNormalRelease(retrofitProvider.get());
  }

  public static ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory(retrofitProvider);
  }

  /**
   * Usable with an existing Retrofit; throws if the module returns null rather than passing the
   * null on.
   */
  public static ThirdPartyDataApi provideThirdPartyDataApi$core_productionNormalRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDataModule.INSTANCE.provideThirdPartyDataApi$core_productionNormalRelease(retrofit));
  }
}
