/*
 * Implements the domain-level CCPAConsentUpdater by delegating to the
 * UpdateUserOptOutOfSaleStatusForOneTrust use case.
 */
package com.torneren.android.app.consent.adapters

import com.torneren.android.app.ccpa.UpdateUserOptOutOfSaleStatusForOneTrust
import com.torneren.android.app.domain.CCPAConsentUpdater

class CCPAConsentUpdaterImpl(
    private val updateUserOptOutOfSaleStatusForOneTrust: UpdateUserOptOutOfSaleStatusForOneTrust
) : CCPAConsentUpdater {
    /**
     * Passes no arguments and returns nothing, so any result from the use case is dropped.
     */
    override suspend fun execute() {
        updateUserOptOutOfSaleStatusForOneTrust.execute()
    }
}
