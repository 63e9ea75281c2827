/*
 * Groups WidgetAlert entries with reload and rotation settings; alerts defaults to null, not to an
 * empty list.
 */
package com.elnefen.magnumapi.network.model.content.widget

import java.io.Serializable
import java.util.ArrayList

data class WidgetAlerts(
        val alerts: ArrayList<WidgetAlert>? = null,
        val reload: Int = 0,
        val rotate: Boolean = false,
        val rotate_sec: Int = 0
) : Serializable
