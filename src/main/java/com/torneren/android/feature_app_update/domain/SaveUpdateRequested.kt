/*
 * Records when the user was last asked to update.
 */
package com.torneren.android.feature_app_update.domain

import java.time.LocalDateTime

interface SaveUpdateRequested {
    fun execute(date: LocalDateTime)
}
