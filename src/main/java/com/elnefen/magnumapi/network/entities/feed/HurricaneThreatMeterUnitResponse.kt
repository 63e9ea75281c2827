/*
 * Feed unit of type hurricane_threat_meter carrying a threat number, its text, a coid and a link
 * URL, all nullable.
 */
package com.elnefen.magnumapi.network.entities.feed

import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class HurricaneThreatMeterUnitResponse(
    val threat: Int?,
    val threat_text: String?,
    val coid: Int?,
    val link_url: String?
) : FeedUnit(type = UnitType.hurricane_threat_meter)
