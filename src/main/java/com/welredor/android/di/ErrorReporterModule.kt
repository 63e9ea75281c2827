/*
 * Supplies the error-reporting graph. The Bindings module maps ErrorRecorder, ErrorReporter,
 * UserIdProvider and UserIdStorage to their implementations. A separate ScriptProvider is exposed
 * under the "errorScriptProvider" name. The module is a class built with a Context, and
 * DependencyInjector passes an instance in when building the component.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.FetchingUserIdProviderImpl
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.identify.UserIdProviderImpl
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.internal.errorreporting.ErrorRecorder
import com.welredor.android.internal.errorreporting.ErrorRecorderImpl
import com.welredor.android.internal.errorreporting.ErrorReporterImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class ErrorReporterModule(val context: Context) {

    /**
     * Returns a new wrapper that forwards each getScript call to the "default" provider. The error
     * path gets its own binding key while reading the same script source.
     */
    @Provides
    @Singleton
    @Named("errorScriptProvider")
    internal fun provideScriptProvider(@Named("default") scriptProvider: ScriptProvider): ScriptProvider =
        object : ScriptProvider {

            override fun getScript(): Observable<String> {
                return scriptProvider.getScript()
            }
        }

    @Module
    abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun provideErrorRecorder(impl: ErrorRecorderImpl): ErrorRecorder

        @Binds
        @Singleton
        internal abstract fun provideErrorReporter(impl: ErrorReporterImpl): ErrorReporter

        @Binds
        @Singleton
        internal abstract fun provideUserIdProvider(impl: UserIdProviderImpl): UserIdProvider

        /**
         * UserIdStorage is served by FetchingUserIdProviderImpl, a different class from the one
         * behind UserIdProvider, so the two interfaces are not backed by the same object.
         */
        @Binds
        @Singleton
        internal abstract fun provideUserIdStorage(impl: FetchingUserIdProviderImpl): UserIdStorage
    }
}
