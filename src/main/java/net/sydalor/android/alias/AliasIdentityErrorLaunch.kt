/*
 * Reports a failed alias publish to the publisher's debug recorder, pairing the alias id, tag and
 * priority with an Error built from the code and the throwable's message.
 */
package net.sydalor.android.alias

import com.welredor.android.debug.Error
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.model.AliasIdentity

internal suspend fun AliasIdentityErrorLaunch(
    publisher: AliasPublisher,
    alias: AliasIdentity,
    code: Int?,
    throwable: Throwable
) {
    publisher.debugActionRecorder.onIdentityPublished(
        alias.id,
        alias.tag,
        alias.priority,
        Error(code, throwable.message.orEmpty())
    )
}
