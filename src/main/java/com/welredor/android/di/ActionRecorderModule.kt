/*
 * Chooses, from one named boolean flag, which debug action implementation backs both the
 * DebugActionProvider and DebugActionRecorder bindings. The flag is true when the build counts as
 * an overlay build or when a debug action collector was handed to the module. Both provider
 * methods read the same flag and map it the same way, so the two interfaces always get the same
 * implementation class.
 */
package com.welredor.android.di

import com.welredor.android.debug.DebugAction
import com.welredor.android.debug.DebugActionProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.debug.NoOpDebugAction
import com.welredor.android.debug.QueueingDebugAction
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null collector means no debug action stream was supplied. A non-null one alone is enough to
 * switch the queueing implementation on.
 */
@Module
internal class ActionRecorderModule(
    private val debugActionCollector: FlowCollector<List<DebugAction>>?,
) {
    /**
     * Taking Provider wrappers means only the chosen implementation is requested; the other is
     * never built here. Both implementation classes must satisfy both returned interfaces for
     * these methods to compile.
     */
    @Provides
    @Singleton
    internal fun provideActionProvider(
        queueingDebugAction: Provider<QueueingDebugAction>,
        noOpDebugAction: Provider<NoOpDebugAction>,
        @Named("shouldUseDebugActionType") useDebugActionType: Boolean,
    ): DebugActionProvider =
        if (useDebugActionType) queueingDebugAction.get() else noOpDebugAction.get()

    @Provides
    @Singleton
    internal fun provideActionRecorder(
        queueingDebugAction: Provider<QueueingDebugAction>,
        noOpDebugAction: Provider<NoOpDebugAction>,
        @Named("shouldUseDebugActionType") shouldUseDebugActionType: Boolean,
    ): DebugActionRecorder =
        if (shouldUseDebugActionType) queueingDebugAction.get() else noOpDebugAction.get()

    /**
     * With the literal used below the overlay check is false, so a null collector gives false and
     * any non-null collector gives true.
     */
    @Provides
    @Singleton
    @Named("shouldUseDebugActionType")
    internal fun provideShouldUseDebugActionType(@Named("isOverlayBuild") isOverlayBuild: Boolean): Boolean =
        isOverlayBuild || debugActionCollector != null

    // The build flavor name decides whether this is an overlay build
    @Provides
    @Singleton
    @Named("isOverlayBuild")
    internal fun provideIsOverlayBuild(): Boolean = "productionNormal".contains("overlay", ignoreCase = true)
}
