/*
 * Bundles everything the disclaimer screen renders: whether it can be dismissed, the disclaimer
 * version and text, and permission status.
 */
package com.torneren.android.feature_location_disclaimer.presentation

import com.torneren.android.feature_location_disclaimer.domain.LocationDisclaimerData
import com.torneren.android.feature_location_disclaimer.domain.LocationPermissionStatus

data class ViewState(
    val isDismissable: Boolean,
    val disclaimerData: LocationDisclaimerData,
    val permissionStatus: LocationPermissionStatus
)
