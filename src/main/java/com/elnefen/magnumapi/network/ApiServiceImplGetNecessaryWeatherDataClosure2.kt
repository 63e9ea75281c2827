/*
 * Fetches simple and full weather, each only when its flag asks for it, and returns both as a pair
 * with null in any unrequested slot. Both lookups start in the given scope, so they run
 * concurrently.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather

import kotlin.Pair

import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetNecessaryWeatherDataClosure2(
    private val needSimpleWeather: Boolean,
    private val needFullWeather: Boolean,
    private val apiServiceImpl: ApiServiceImpl
) : suspend (CoroutineScope) -> Pair<SimpleWeather?, FullWeather.BodyResponse?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<SimpleWeather?, FullWeather.BodyResponse?> {
        // Returns early so that no coroutines are launched when nothing is needed.
        if (!needSimpleWeather && !needFullWeather) return Pair(null, null)

        val simpleWeatherDeferred = scope.async { if (needSimpleWeather) apiServiceImpl.getSimpleWeatherInfo() else null }
        val fullWeatherDeferred = scope.async { if (needFullWeather) apiServiceImpl.getFullWeatherInfo() else null }

        // Awaits in a fixed order, so the pair's order is fixed too. An exception from either
        // lookup is rethrown by its await.
        return Pair(simpleWeatherDeferred.await(), fullWeatherDeferred.await())
    }
}
