/*
 * Reports a successful alias publish to the publisher's debug recorder with the alias id, tag and
 * priority and the Okay result.
 */
package net.sydalor.android.alias

import com.welredor.android.debug.Okay
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.model.AliasIdentity

internal suspend fun AliasIdentityLaunch(publisher: AliasPublisher, alias: AliasIdentity) {
    publisher.debugActionRecorder.onIdentityPublished(
        alias.id,
        alias.tag,
        alias.priority,
        Okay
    )
}
