/*
 * Bundles three reply strings, one per location-permission state, as a Serializable value.
 */
package com.torneren.android.feature_df_onboarding.presentation

import java.io.Serializable

data class ResponseForPermissionStates(
    val authorized: String,
    val denied: String,
    val notDetermined: String): Serializable
