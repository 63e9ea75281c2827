/*
 * Dagger factory that builds a JitterEndTimeProducer from five injected dependencies. The
 * component creates it through create(), with one Provider per dependency. Each get() pulls a
 * value from every Provider and passes them, in constructor order, to newInstance, which calls the
 * constructor directly. Nothing is cached here, so whether get() yields a shared or a fresh
 * producer depends on how the component wraps this factory.
 */
package com.welredor.android.jitter;

import com.welredor.android.JitterDistributor;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.errorreporting.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JitterEndTimeProducer_Factory implements Factory<JitterEndTimeProducer> {
  public final Provider<BehaviorSubject<Long>> subjectProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> reporterProvider;

  public final Provider<JitterDistributor> distributorProvider;

  public final Provider<Function0<Long>> functionProvider;

  public JitterEndTimeProducer_Factory(Provider<BehaviorSubject<Long>> subjectProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> reporterProvider,
      Provider<JitterDistributor> distributorProvider,
      Provider<Function0<Long>> functionProvider) {
    this.subjectProvider = subjectProvider;
    this.configProvider = configProvider;
    this.reporterProvider = reporterProvider;
    this.distributorProvider = distributorProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public JitterEndTimeProducer get() {
    // Every Provider is queried on each call, so each producer receives whatever those Providers
    // return at that moment.
    return newInstance(subjectProvider.get(), configProvider.get(), reporterProvider.get(), distributorProvider.get(), functionProvider.get());
  }

  public static JitterEndTimeProducer_Factory create(
      Provider<BehaviorSubject<Long>> subjectProvider, Provider<ConfigProvider> configProvider,
      Provider<ErrorReporter> reporterProvider, Provider<JitterDistributor> distributorProvider,
      Provider<Function0<Long>> functionProvider) {
    return new JitterEndTimeProducer_Factory(subjectProvider, configProvider, reporterProvider, distributorProvider, functionProvider);
  }

  public static JitterEndTimeProducer newInstance(BehaviorSubject<Long> subject,
      ConfigProvider configProvider, ErrorReporter reporter, JitterDistributor distributor,
      Function0<Long> function) {
    // Static so generated component code can build the producer from values it already holds,
    // without going through the Providers.
    return new JitterEndTimeProducer(subject, configProvider, reporter, distributor, function);
  }
}
