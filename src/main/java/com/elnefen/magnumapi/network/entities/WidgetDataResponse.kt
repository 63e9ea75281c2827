/*
 * Carries a widget's station, zip, city, state, icon, conditions, temp, alerts and top feed story,
 * with every field defaulting to null. The six String fields from zip to temp are var and marked
 * @Mappable; station, alerts and top_story stay val.
 */
package com.elnefen.magnumapi.network.entities

import com.elnefen.magnumapi.network.model.ApiMappable
import com.elnefen.magnumapi.network.model.Mappable
import com.elnefen.magnumapi.network.model.content.widget.WidgetAlerts
import com.elnefen.magnumapi.network.model.unit.FeedUnit

import java.io.Serializable

data class WidgetDataResponse(
    val station: String? = null,
    @Mappable
    var zip: String? = null,
    @Mappable
    var icon: String? = null,
    @Mappable
    var conditions: String? = null,
    @Mappable
    var city: String? = null,
    @Mappable
    var state: String? = null,
    @Mappable
    var temp: String? = null,
    val alerts: WidgetAlerts? = null,
    val top_story: FeedUnit? = null
) : Serializable, ApiMappable{

    /**
     * Empty override, so this ApiMappable hook does nothing here.
     */
    override fun postMap() {

    }
}
