/*
 * Dagger factory for DelayRequestInterceptor with two Providers, a BehaviorSubject of Long and a
 * Long-returning Function0. get() reads both on each call and hands them, subject first, to
 * newInstance, which calls the constructor directly. The class has a Named qualifier entry and no
 * scope, so nothing is cached here.
 */
package com.welredor.android.network;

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
public final class DelayRequestInterceptor_Factory implements Factory<DelayRequestInterceptor> {
  public final Provider<BehaviorSubject<Long>> subjectProvider;

  public final Provider<Function0<Long>> functionProvider;

  public DelayRequestInterceptor_Factory(Provider<BehaviorSubject<Long>> subjectProvider,
      Provider<Function0<Long>> functionProvider) {
    this.subjectProvider = subjectProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public DelayRequestInterceptor get() {
    // The subject must come before the function to match the constructor's parameter order.
    return newInstance(subjectProvider.get(), functionProvider.get());
  }

  public static DelayRequestInterceptor_Factory create(
      Provider<BehaviorSubject<Long>> subjectProvider, Provider<Function0<Long>> functionProvider) {
    return new DelayRequestInterceptor_Factory(subjectProvider, functionProvider);
  }

  public static DelayRequestInterceptor newInstance(BehaviorSubject<Long> subject,
      Function0<Long> function) {
    return new DelayRequestInterceptor(subject, function);
  }
}
