/*
 * Supplies the Function1 from String to Single<String> that StateSyncManagerModule builds from a
 * ScriptApi. Each get() takes a ScriptApi from the stored provider, passes it to the module's
 * provide method and null-checks the result before returning it.
 */
package com.welredor.android.di;

import com.welredor.android.engine.api.ScriptApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory implements Factory<Function1<String, Single<String>>> {
  public final Provider<ScriptApi> scriptApiProvider;

  public StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory(
      Provider<ScriptApi> scriptApiProvider) {
    this.scriptApiProvider = scriptApiProvider;
  }

  /**
   * Nothing is cached here; each call fetches a ScriptApi again and asks the module again.
   */
  @Override
  public Function1<String, Single<String>> get() {
    return provideEndpoint$core_productionNormalRelease(scriptApiProvider.get());
  }

  public static StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory create(
      Provider<ScriptApi> scriptApiProvider) {
    return new StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory(scriptApiProvider);
  }

  /**
   * A null from the module fails here with an exception instead of reaching the caller.
   */
  public static Function1<String, Single<String>> provideEndpoint$core_productionNormalRelease(
      ScriptApi scriptApi) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideEndpoint$core_productionNormalRelease(scriptApi));
  }
}
