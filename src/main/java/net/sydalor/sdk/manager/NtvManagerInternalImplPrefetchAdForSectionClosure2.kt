/*
 * Failure callback for a section prefetch: it forwards the possibly null error to
 * CoreCache.failAdIn with a null view, plus the nullable position and container.
 */
package net.sydalor.sdk.manager

import android.view.ViewGroup
import com.sydalor.core.CoreCache

internal class NtvManagerInternalImplPrefetchAdForSectionClosure2(
    val sectionKey: String,
    val position: Int?,
    val container: ViewGroup?
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        CoreCache.failAdIn(sectionKey, position, null, container, e)
    }
}
