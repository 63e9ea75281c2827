/*
 * Holds one alert as a Serializable value; all fields default, giving a no-argument constructor.
 */
package com.elnefen.magnumapi.network.model.content.widget

import java.io.Serializable

data class WidgetAlert(
        val coid: Int = 0,
        val type: String? = null,
        val title: String? = null,
        val text: String? = null,
        val dest: String? = null
) : Serializable
