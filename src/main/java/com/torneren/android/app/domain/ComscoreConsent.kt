/*
 * Declares one call that refreshes persistent labels, taking nothing and returning nothing.
 */
package com.torneren.android.app.domain

interface ComscoreConsent {
    fun updatePersistentLabels()
}
