/*
 * Serializable bundle of test defaults: a publisher URL and ad unit identifiers, all overridable
 * on construction.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
class GAMTest (
    val testPub:String = "http://www.sdkvendor.example/mobiledfptest",
    val adUnitId:String  = "ntv1121306173",
    val kDFPAdUnitSize:String = "991150",
    val kDFPCampaignID:String  = "114306",
)
