/*
 * Bundles a view with its obstruction purpose, an optional reason and an optional callback that
 * receives a BaseAPIException or null. The init block copies each constructor argument into a
 * read-only property.
 */
package app.surrogates

import android.view.View
import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose

class FriendlyObstruction(view: View, purpose: ObstructionPurpose, detailedReason: String?, callback: ((BaseAPIException?) -> Unit)?) {
    val view: View

    val purpose: ObstructionPurpose

    val detailedReason: String?

    val callback: ((BaseAPIException?) -> Unit)?

    init {
        this.view = view
        this.purpose = purpose
        this.detailedReason = detailedReason
        this.callback = callback
    }
}
