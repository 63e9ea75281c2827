/*
 * Records in the debug action recorder that an ad request was targeted for GAM with the attached
 * cohort IDs; the scope argument is not read.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.CoroutineScope

internal class GamAdRequestTargetingSuspendLambda(
    private val sdk: Sdk,
    private val cohortIdsAttached: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdk.debugActionRecorder.onAdRequestTargeted(
            "GAM",
            cohortIdsAttached
        )
    }
}
