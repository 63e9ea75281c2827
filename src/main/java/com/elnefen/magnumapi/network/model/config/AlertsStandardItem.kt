/*
 * Describes one configurable alert and decides whether two alerts count as the same subscription.
 * isValidAlert accepts only the four known type strings, and a standard alert must also carry a
 * non-empty attribute. isSameAlert handles identity and nulls first, then requires both items to
 * be valid and of equal type, and compares attributes only for standard alerts.
 */
package com.elnefen.magnumapi.network.model.config

data class AlertsStandardItem (
        var name: String? = null,
        var attribute: String? = null,
        var type: String? = null,
        var description: String? = null,
        var faqs_coid: Int = 0,
        var auto_join: Boolean = false
){

    /**
     * A null or unknown type is invalid; for example type "weather" with a null attribute passes,
     * while type "standard" with an empty attribute fails.
     */
    fun isValidAlert(): Boolean {
        if (type != TYPE_STANDARD
            && type != TYPE_WEATHER
            && type != TYPE_LIGHTNING
            && type != TYPE_PRECIPITATION
        ) {
            return false
        }

        if (type == TYPE_STANDARD && attribute.isNullOrEmpty()) {
            return false
        }

        return true
    }


    companion object {
        const val TYPE_STANDARD = "standard"
        const val TYPE_WEATHER = "weather"
        const val TYPE_LIGHTNING = "lightning"
        const val TYPE_PRECIPITATION = "precipitation"

        @JvmStatic
        fun isSameAlert(item1: AlertsStandardItem?, item2: AlertsStandardItem?): Boolean {
            // Referential identity, not data-class equality, so two equal copies fall through to
            // the checks below.
            if (item1 === item2) {
                return true // same as identity
            }

            if (item1 == null) {
                return false // *not* by extension possible that item2 is *also* null, since identity already checked
            }

            if (item2 == null) {
                return false // can report false here because item1 is absolutely not null
            }

            // Two invalid items are never the same, even if every field matches.
            if (!item1.isValidAlert()) {
                return false
            }

            if (!item2.isValidAlert()) {
                return false
            }

            if (item1.type != item2.type) {
                return false
            }

            // Standard alerts match on attribute alone, so items with different names or
            // descriptions but equal attributes are the same; the other three types match on type
            // alone.
            if (item1.type == TYPE_STANDARD) {
                return item1.attribute == item2.attribute
            }

            if (item1.type == TYPE_WEATHER) {
                return true
            }

            if (item1.type == TYPE_LIGHTNING) {
                return true
            }

            if (item1.type == TYPE_PRECIPITATION) {
                return true
            }

            return false
        }
    }
}
