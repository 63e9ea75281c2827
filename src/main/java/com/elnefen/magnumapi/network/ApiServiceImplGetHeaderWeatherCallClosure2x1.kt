/*
 * Delegates to the ApiServiceImpl's simple-weather lookup and ignores the scope, so a null result
 * reaches the caller unchanged.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.SimpleWeather

import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetHeaderWeatherCallClosure2x1(
    private val apiServiceImpl: ApiServiceImpl
) : suspend (CoroutineScope) -> SimpleWeather? {

    override suspend fun invoke(scope: CoroutineScope): SimpleWeather? = apiServiceImpl.getSimpleWeatherInfo()
}
