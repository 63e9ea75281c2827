/*
 * Exercises CreamRemoteDataSource over real HTTP against LocalHttpServer. The reply's head/data
 * envelope is unwrapped into recommendations, a missing list becomes empty, and an HTTP error
 * becomes Either.Left.
 */
package com.torneren.android.cream_api

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getOrThrow
import com.torneren.android.cream_api.model.RecommendationsInputParameters
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testutil.LocalHttpServer

class CreamRemoteDataSourceTest {

    /**
     * Makes a new client and data source on each call, so nothing is shared between requests.
     */
    private fun source() = CreamRemoteDataSource(CreamServiceFactory.build(OkHttpClient()))

    @Test
    fun unwrapsTheRecommendationsAndSendsOnlyTheGivenTuning() = runBlocking {
        LocalHttpServer {
            LocalHttpServer.Reply(200, """{"head":{"success":true},"data":{"source":"cream","recommendations":[{"coid":7,"title":"Storm video"}]}}""")
        }.use { server ->
            val videos = source().getRecommendations("${server.baseUrl}recs", RecommendationsInputParameters(size = 5)).getOrThrow()
            assertEquals(listOf(7), videos.map { it.coid })
            // Only size is set in RecommendationsInputParameters, and it is the only query
            // parameter sent.
            assertEquals("/recs?size=5", server.requests.single().pathAndQuery)
        }
    }

    @Test
    fun missingRecommendationsGiveAnEmptyListAndHttpErrorsALeft() = runBlocking {
        // The reply lambda reads status on each request, so setting it to 503 later switches the
        // server's answer without restarting the server.
        var status = 200
        LocalHttpServer { LocalHttpServer.Reply(status, """{"head":{"success":true},"data":{"source":"cream"}}""") }.use { server ->
            assertEquals(emptyList<Any>(), source().getRecommendations("${server.baseUrl}recs").getOrThrow())
            status = 503
            assertTrue(source().getRecommendations("${server.baseUrl}recs") is Either.Left)
        }
    }
}
