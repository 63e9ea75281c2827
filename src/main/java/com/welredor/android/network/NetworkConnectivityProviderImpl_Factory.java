/*
 * Dagger factory for NetworkConnectivityProviderImpl, built from an Android Context, an error
 * reporter, a Long-returning Function0 and a BehaviorSubject of Long. get() reads each Provider
 * and passes the values, in constructor order, to newInstance. The Singleton scope in the metadata
 * means the component is expected to keep one instance; this factory itself builds a new one on
 * every call.
 */
package com.welredor.android.network;

import android.content.Context;

import com.welredor.android.errorreporting.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The Named entry records that at least one dependency is qualified, which keeps same-typed
 * bindings apart when the graph is built.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkConnectivityProviderImpl_Factory implements Factory<NetworkConnectivityProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<ErrorReporter> reporterProvider;

  public final Provider<Function0<Long>> functionProvider;

  public final Provider<BehaviorSubject<Long>> subjectProvider;

  public NetworkConnectivityProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorReporter> reporterProvider, Provider<Function0<Long>> functionProvider,
      Provider<BehaviorSubject<Long>> subjectProvider) {
    this.contextProvider = contextProvider;
    this.reporterProvider = reporterProvider;
    this.functionProvider = functionProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public NetworkConnectivityProviderImpl get() {
    // Here the function comes before the subject, the reverse of the order used by the jitter and
    // delay factories, so the arguments follow this constructor and not the others.
    return newInstance(contextProvider.get(), reporterProvider.get(), functionProvider.get(), subjectProvider.get());
  }

  public static NetworkConnectivityProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorReporter> reporterProvider, Provider<Function0<Long>> functionProvider,
      Provider<BehaviorSubject<Long>> subjectProvider) {
    return new NetworkConnectivityProviderImpl_Factory(contextProvider, reporterProvider, functionProvider, subjectProvider);
  }

  public static NetworkConnectivityProviderImpl newInstance(Context context,
      ErrorReporter reporter, Function0<Long> function, BehaviorSubject<Long> subject) {
    return new NetworkConnectivityProviderImpl(context, reporter, function, subject);
  }
}
