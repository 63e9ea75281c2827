package com.torneren.android.app.feed

import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.UtilityMapUnit

/** Kinds of feed units the adapter refreshes together. */
enum class FeedItemType {
    /** Ad units whose views are cached and dropped on stop (mrec, olympic rec). */
    LAZY_AD
}

/** Matches the units of one [FeedItemType]. */
class MatchUnitByTypePredicate(private val itemType: FeedItemType) : (FeedUnit) -> Boolean {
    override fun invoke(unit: FeedUnit): Boolean = when (itemType) {
        FeedItemType.LAZY_AD -> unit.type == UnitType.mrec || unit.type == UnitType.olympicrec
    }
}

/** Matches the utility map units whose tag is [identifier]. */
class MatchUmapByStationPredicate(private val identifier: String) : (FeedUnit) -> Boolean {
    override fun invoke(unit: FeedUnit): Boolean = unit is UtilityMapUnit && unit.tag == identifier
}
