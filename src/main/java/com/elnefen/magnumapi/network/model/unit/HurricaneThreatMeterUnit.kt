package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

/**
 * Data model for a hurricane threat meter.
 *
 * @param title Display string for the level of threat represented by the meter.
 * @param threatLevel Integer value corresponding to a threat level.
 * @param articleCoid COID for a related article.
 * @param externalUrl The threat meter may link to an external website.
 */
data class HurricaneThreatMeterUnit(
        val threatLevel: Int,
        val title: String,
        val articleCoid: Int,
        val externalUrl: String,
) : FeedUnit(type = UnitType.hurricane_threat_meter)
