/*
 * Forwards each cohorts update, unchanged, to the SDK's debug action recorder.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk

internal class DebugCohortsUpdateSuspendLambda(
    private val sdk: Sdk
) : suspend (List<String>) -> Unit {

    override suspend fun invoke(cohorts: List<String>) {
        sdk.debugActionRecorder.onCohortsUpdated(cohorts)
    }
}
