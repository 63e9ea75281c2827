/*
 * Declares a singleton-scoped Dagger component whose only entry point field-injects a
 * RunningDependencies instance. Each module with @Binds entries is listed next to its Bindings
 * class so both halves are installed.
 */
package com.welredor.android.di

import com.welredor.android.internal.RunningDependencies
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        StateSyncManagerModule::class,
        StateSyncManagerModule.Bindings::class,

        MetricTrackerModule::class,

        SessionIdModule::class,
        SessionIdModule.Bindings::class,

        EventTrackerModule::class,
        EventTrackerModule.Bindings::class,

        ErrorReporterModule::class,
        ErrorReporterModule.Bindings::class,

        ThirdPartyDataModule::class,
        ThirdPartyDataModule.Bindings::class,

        StateSynchroniserModule::class,
        StateSynchroniserModule.Bindings::class,
    ],
)
internal interface DependenciesComponent {
    /**
     * Fills the injected members of the given RunningDependencies from this graph. Call it before
     * those members are used.
     */
    fun inject(runningDependencies: RunningDependencies)
}
