/*
 * Converts a hurricane threat meter response into its model, defaulting missing text fields to
 * empty strings and a missing coid to 0.
 */
package com.elnefen.magnumapi.network.mappers.feed

import com.elnefen.magnumapi.network.entities.feed.HurricaneThreatMeterUnitResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.unit.HurricaneThreatMeterUnit

class HurricaneThreatMeterUnitMapper : BaseMapper<HurricaneThreatMeterUnitResponse, HurricaneThreatMeterUnit> {
    override fun map(source: HurricaneThreatMeterUnitResponse): HurricaneThreatMeterUnit {
        // A missing threat counts as 0, and values are clamped to 0..5, so 7 becomes 5 and -2
        // becomes 0.
        val threat = (source.threat ?: 0).coerceIn(0..5)
        return HurricaneThreatMeterUnit(
            threatLevel = threat,
            title = source.threat_text.orEmpty(),
            articleCoid = source.coid ?: 0,
            externalUrl = source.link_url.orEmpty()
        )
    }
}
