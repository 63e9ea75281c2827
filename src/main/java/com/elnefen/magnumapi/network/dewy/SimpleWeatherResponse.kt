/*
 * Wraps a SimpleWeather in a non-null data field and is itself Serializable.
 */
package com.elnefen.magnumapi.network.dewy

import java.io.Serializable

data class SimpleWeatherResponse(val data: SimpleWeather) : Serializable
