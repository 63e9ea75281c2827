/*
 * Applies the URI to the client context recorder of the running dependencies, as the URL when kind
 * is 0 or as the referrer for any other kind.
 */
package net.sydalor.android.functions

import android.net.Uri
import com.welredor.android.internal.InternalContextSyntax
import com.welredor.android.internal.RunningDependencies

class InternalContextUpdateAction(
    private val syntax: InternalContextSyntax,
    private val uri: Uri?,
    private val kind: Int
) : (RunningDependencies) -> Unit {
    override fun invoke(dependencies: RunningDependencies) {
        when (kind) {
            0 -> {
                // Both branches track activity first and then pass the URI, null or not, straight
                // to the recorder.
                syntax.trackActivity()
                dependencies.clientContextRecorder.setUrl(uri)
            }
            else -> {
                syntax.trackActivity()
                dependencies.clientContextRecorder.setReferrer(uri)
            }
        }
    }
}
