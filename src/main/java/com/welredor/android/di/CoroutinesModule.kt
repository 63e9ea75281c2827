/*
 * Defines the coroutine scopes and the IO dispatcher the SDK injects. "background" and "io" are
 * single scopes on Dispatchers.Default and Dispatchers.IO. "sdkScope" is a root scope with a
 * SupervisorJob, and that job is exposed as "parentJob". Each "childScope" request builds a new
 * scope whose SupervisorJob is a child of it. Cancelling sdkScope therefore cancels every child
 * scope, while a failure inside one child scope does not cancel the others.
 */
package com.welredor.android.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

@Module
internal object CoroutinesModule {

    /**
     * No Job is passed, so CoroutineScope adds a plain Job. One failed child coroutine then
     * cancels this whole scope.
     */
    @Provides
    @Singleton
    @Named("background")
    internal fun provideBackgroundCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)

    @Provides
    @Singleton
    @Named("io")
    internal fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Shares the "io" name with the dispatcher above; Dagger tells them apart by type.
     */
    @Provides
    @Singleton
    @Named("io")
    internal fun provideIoCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Provides
    @Singleton
    @Named("parentJob")
    internal fun provideJob(@Named("sdkScope") scope: CoroutineScope): Job = scope.coroutineContext.job

    @Provides
    @Singleton
    @Named("sdkScope")
    internal fun provideParentCoroutineScope(): CoroutineScope =
        CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    @Provides
    @Named("childScope")
    internal fun provideMainCoroutineScope(@Named("parentJob") parentJob: Job): CoroutineScope =
        CoroutineScope(SupervisorJob(parent = parentJob))
}
