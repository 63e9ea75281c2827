/*
 * Keeps the SDK's current Dagger component. buildComponent assembles DaggerSdkComponent from four
 * module instances that carry runtime values, stores the result in component and returns it. Each
 * call replaces the stored component, so earlier holders keep the old graph and its singletons.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.debug.DebugAction
import com.welredor.android.engine.EngineTracker
import kotlinx.coroutines.flow.FlowCollector

internal object DependencyInjector {
    /**
     * Null until buildComponent runs. The private setter means only buildComponent writes it.
     */
    internal var component: SdkComponent? = null
        private set

    /**
     * If debugActionCollector is left null, the debug action flag depends on the overlay build
     * check alone.
     */
    internal fun buildComponent(
        context: Context,
        baseUrl: String,
        cdnBaseUrl: String,
        apiKey: String,
        debugActionCollector: FlowCollector<List<DebugAction>>? = null,
        workspaceId: String,
        engineTracker: EngineTracker?,
        enableMetricDateTime: Boolean,
    ): SdkComponent? {
        // workspaceId is passed to both SdkModule and NetworkModule, so both modules see the same
        // id.
        val sdkComponent = DaggerSdkComponent.builder()
            .sdkModule(
                SdkModule(
                    context = context,
                    engineTracker = engineTracker,
                    enableMetricDateTime = enableMetricDateTime,
                    workspaceId = workspaceId,
                ),
            )
            .actionRecorderModule(ActionRecorderModule(debugActionCollector))
            .networkModule(
                NetworkModule(
                    baseUrl = baseUrl,
                    cdnBaseUrl = cdnBaseUrl,
                    apiKey = apiKey,
                    workspaceId = workspaceId,
                ),
            )
            .errorReporterModule(ErrorReporterModule(context))
            .build()

        // Stored before returning, so later reads of component see this graph.
        component = sdkComponent
        return sdkComponent
    }
}
