package com.elnefen.magnumapi.network.model

/**
 * intended for types that consume complex state to determine which version of weather data
 * is needed
 */
interface WeatherConsumer {

    /**
     * The two flags are independent; an implementation may set both or neither.
     */
    val needsFullWeatherData: Boolean

    val needsSimpleWeatherData: Boolean

}
