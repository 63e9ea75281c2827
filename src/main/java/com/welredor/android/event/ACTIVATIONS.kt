package com.welredor.android.event

import com.welredor.android.activations.GAM_ACTIVATIONS_KEY
import com.welredor.android.activations.XANDR_ACTIVATIONS_KEY

/**
 * The ad servers contextual cohorts are activated for, by their activation key.
 */
internal enum class ACTIVATIONS(val activation: String) {
    GOOGLE_AD_MANAGER(GAM_ACTIVATIONS_KEY),
    APPNEXUS(XANDR_ACTIVATIONS_KEY),
}
