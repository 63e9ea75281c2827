/*
 * Pairs an optional time with an optional status, both as strings.
 */
package com.elnefen.magnumapi.network.model.content.weather

import java.io.Serializable

data class DayPartsStub(
    val time : String?,
    val status : String?
) : Serializable
