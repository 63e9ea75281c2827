/*
 * Request body of a user id and numeric cohort ids, with a Moshi-generated adapter.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ClmSegmentationRequest(val userId: String, val userCohorts: List<Int>)
