/*
 * Declares a single suspending action for updating CCPA consent; implementations define its
 * effect.
 */
package com.torneren.android.app.domain

interface CCPAConsentUpdater {

    suspend fun execute()
}
