/*
 * Drives HeaderLoader's refreshHeader against a local server whose header reply carries the
 * current value of title. setUp points both DewyApi and Api at that server. Each refresh that
 * yields a new header is expected to post a sticky HeaderDataUpdatedEvent on the default bus.
 * postedHeaderTitle removes that event when it reads it, so each read sees only what the latest
 * refresh posted. tearDown clears the bus's sticky events, because the default bus outlives the
 * test.
 */
package com.torneren.android.app.application

import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import kotlinx.coroutines.runBlocking
import net.sydalor.android.appstartup.refreshHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/** The header refresh the loader's ticker runs: a new header is cached and posted, an unchanged one is not posted again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderLoaderTest {

    private lateinit var server: LocalHttpServer
    /**
     * Read each time the server builds its reply, so changing it changes the next header the
     * loader fetches.
     */
    private var title = "Road closed"

    @Before
    fun setUp() {
        server = LocalHttpServer {
            if (it.pathAndQuery.endsWith("/header")) LocalHttpServer.Reply(200,
                """{"head":{"success":true,"code":200},"data":{"alertbar":{"alerts":[{"title":"$title","dest":"weather"}],"reload":30}}}""")
            else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
        // The header call asks the weather client too; it answers 404 here, so the header comes without weather.
        DewyApi.init(java.io.File(System.getProperty("java.io.tmpdir"), "header-loader-test"), server.baseUrl)
        val domain = server.baseUrl.removePrefix("http://").removeSuffix("/")
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", domain, "kaaa")
    }

    @After
    fun tearDown() {
        HTVEventBus.default.removeAllStickyEvents()
        server.close()
    }

    /**
     * Taking the sticky event also removes it, so null means nothing was posted since the previous
     * read.
     */
    private fun postedHeaderTitle(): String? =
        HTVEventBus.default.removeStickyEvent(HeaderDataUpdatedEvent::class.java)?.headerData?.alertbar?.alerts?.single()?.title

    @Test
    fun onlyAChangedHeaderIsPostedAgain() = runBlocking {
        val loader = HeaderLoader()

        loader.refreshHeader()
        assertEquals("Road closed", postedHeaderTitle())
        // The reply's reload of 30 is expected to be kept in the loader's cached header.
        assertEquals(30, loader.cachedData?.alertbar?.reload)

        // Same title as before, so the unchanged header is not posted again and the read returns
        // null.
        loader.refreshHeader()
        assertNull(postedHeaderTitle())

        // A new title makes the next fetched header differ, so it is posted again.
        title = "School delay"
        loader.refreshHeader()
        assertEquals("School delay", postedHeaderTitle())
    }
}
