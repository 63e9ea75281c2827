/*
 * Holds an alert's type, text and UTC start and end times, all as plain strings.
 */
package com.elnefen.magnumapi.network.model.content.weather

import java.io.Serializable

data class Alert(
    val type : String,
    val text : String,
    val start_time_utc : String,
    val end_time_utc : String
) : Serializable
