package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * The result of an attempt by the SDK to persist a new identifier.
 *
 * @property tag The tag attached to the new identifier and the items it is linked against
 * @property alias The new identifier
 * @property priority The priority assigned to the new identifier
 * @property time The time the identifier was submitted
 * @property insertionResult The result of of the attempt to persist the new identifier
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Identification internal constructor(
    override val tag: String,
    override val alias: String,
    val expiry: Date?,
    override val priority: Int?,
    override val time: Date,
    val insertionResult: InsertionResult
) : Identify {

    /**
     * The result of an attempt to persist and index a new alias.
     */
    enum class InsertionResult {

        /**
         * The alias was successfully persisted and indexed.
         */
        Success,

        /**
         * The provided expiry time occurs before the current moment. The alias was not persisted or indexed.
         */
        AlreadyExpired
    }
}
