/*
 * Declares a postMap hook and two shared lateinit dependencies, which must be assigned before any
 * read.
 */
package com.elnefen.magnumapi.network.model

import com.elnefen.magnumapi.network.WeatherDataGetter

interface ApiMappable {

    fun postMap()

    companion object {

        lateinit var weatherDataGetter: WeatherDataGetter

        lateinit var activeZipProvider: () -> String
    }
}
