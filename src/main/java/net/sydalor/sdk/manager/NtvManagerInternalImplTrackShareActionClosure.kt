/*
 * Response callback for share-action tracking: every response it receives goes to
 * reportHttpFailure with a fixed message and the share action string.
 */
package net.sydalor.sdk.manager

import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreResponse

internal class NtvManagerInternalImplTrackShareActionClosure(
    val shareAction: String
) : (com.sydalor.core.CoreResponse) -> Unit {
    override operator fun invoke(response: CoreResponse) {
        CoreErrorReporting.reportHttpFailure(response,"Failed track share action", shareAction)
    }
}
