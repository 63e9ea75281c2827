/*
 * Groups a footer string with four PolicyData entries, each nullable on its own, so one policy can
 * be absent while the others are present.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.PolicyData

data class PoliciesDataResponse(
    val footer: String?,
    val privacy: PolicyData?,
    val terms: PolicyData?,
    val privacy_rights: PolicyData?,
    val dispute_resolution: PolicyData?
)
