/*
 * Implements the domain ComscoreConsent interface by forwarding each call to a ComscoreWrapper,
 * adding no logic of its own.
 */
package com.torneren.android.app.consent.adapters

import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.domain.ComscoreConsent

class ComscoreConsentImpl(private val comscoreWrapper: ComscoreWrapper) : ComscoreConsent {

    override fun updatePersistentLabels() = comscoreWrapper.updatePersistentLabels()
}
