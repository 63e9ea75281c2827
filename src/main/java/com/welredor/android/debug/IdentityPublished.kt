package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * The response received from the back end when an alias and its associations are submitted.
 *
 * @property tag The tag attached to the submitted alias and the items it is linked against
 * @property alias The submitted alias
 * @property priority The priority assigned to the submitted alias
 * @property time The time the alias was submitted
 * @property serverResponse The response returned from the service
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class IdentityPublished internal constructor(
    override val tag: String,
    override val alias: String,
    override val priority: Int?,
    override val time: Date,
    val serverResponse: ServerResponse
) : Identify
