/*
 * Serializable defaults: a lazy regex that captures text after "ntv.DFP(" up to the next closing
 * parenthesis, plus short key strings.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
class GAMParameters (
    val nativoTagRegex: String = "ntv.DFP\\(((.|\\n)+?)(?=\\))",
    val versionPlacement:String = "a",
    val integrationMode:String = "mode",
    val adUnitSize:String = "z" ,
    val campaignID:String = "c" ,
    val budgetID:String = "b" ,
    val adUnitID:String = "au" ,
    val clickTrk:String = "clk" ,
)
