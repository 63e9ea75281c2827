/*
 * A singleton Dagger component that assembles the listed modules into one graph and fills the
 * injected members of an Sdk instance through inject.
 */
package com.welredor.android.di

import com.welredor.android.internal.Sdk
import dagger.Component
import javax.inject.Singleton

/**
 * NetworkModule takes constructor arguments, so Dagger cannot create it, and the generated builder
 * must be given a NetworkModule instance before build.
 */
@Singleton
@Component(
    modules = [
        SdkModule::class, SdkModule.Bindings::class,
        CoroutinesModule::class, SdkModule.Bindings::class,
        DatabaseModule::class,
        NetworkModule::class, NetworkModule.Bindings::class,
        ConfigurationProviderModule::class, ConfigurationProviderModule.Bindings::class,
        ActionRecorderModule::class,
        StateSyncManagerModule::class, StateSyncManagerModule.Bindings::class,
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
        StateSynchroniserModule.Bindings::class
    ]
)
internal interface SdkComponent {
    fun inject(sdk: Sdk)
}
