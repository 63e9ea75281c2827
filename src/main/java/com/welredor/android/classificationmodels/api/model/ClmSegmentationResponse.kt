/*
 * Segmentation response of cohort, gam and xandrSsp string lists, read through a Moshi-generated
 * adapter.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ClmSegmentationResponse(val cohorts: List<String>, val gam: List<String>, val xandrSsp: List<String>)
