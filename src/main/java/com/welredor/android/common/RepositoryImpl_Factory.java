/*
 * Builds RepositoryImpl objects from three providers: a file name string, an Android Context and a
 * Moshi instance. get takes one value from each provider in that order and passes them to
 * newInstance, which calls the constructor. Nothing is cached, so each call yields a new
 * repository.
 */
package com.welredor.android.common;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {

    // The file name comes from a plain String provider with no qualifier recorded, so the
    // repository receives whatever String binding the graph supplies.
    public final Provider<String> fileNameProvider;

    public final Provider<Context> contextProvider;

    public final Provider<Moshi> moshiProvider;

    public RepositoryImpl_Factory(
        Provider<String> fileNameProvider,
        Provider<Context> contextProvider,
        Provider<Moshi> moshiProvider) {
        this.fileNameProvider = fileNameProvider;
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public RepositoryImpl get() {
        return newInstance(fileNameProvider.get(), contextProvider.get(),
            moshiProvider.get()
        );
    }

    public static RepositoryImpl_Factory create(
        Provider<String> fileNameProvider,
        Provider<Context> contextProvider,
        Provider<Moshi> moshiProvider) {
        return new RepositoryImpl_Factory(fileNameProvider, contextProvider, moshiProvider);
    }

    public static RepositoryImpl newInstance(String fileName, Context context,
        Moshi moshi) {
        return new RepositoryImpl(fileName, context, moshi);
    }
}
