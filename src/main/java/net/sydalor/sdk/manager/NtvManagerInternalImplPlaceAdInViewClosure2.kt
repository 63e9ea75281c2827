/*
 * Failure callback for placing an ad in a view: it hands the error, which may be null, and the
 * slot's section, position, view and container to CoreCache.failAdIn.
 */
package net.sydalor.sdk.manager

import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache

internal class NtvManagerInternalImplPlaceAdInViewClosure2(
    val sectionKey: String,
    val position: Int,
    val view: View,
    val container: ViewGroup
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        CoreCache.failAdIn(sectionKey, position, view, container, e)
    }
}
