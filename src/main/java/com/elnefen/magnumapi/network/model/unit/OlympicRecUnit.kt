package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

/**
 * Unit that shows an Olympic REC ad placeholder.
 */
class OlympicRecUnit : FeedUnit(UnitType.olympicrec)
