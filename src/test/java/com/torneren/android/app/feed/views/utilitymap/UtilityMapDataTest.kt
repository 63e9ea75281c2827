package com.torneren.android.app.feed.views.utilitymap

import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.elnefen.magnumapi.network.model.data.GeoPoint
import com.elnefen.utilitymap.data.model.UtilityMapCategoryData
import com.elnefen.utilitymap.data.model.UtilityMapItemData
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/** The utility map's items come from the Vicini query handler (a local server) for the checked categories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilityMapDataTest {

    private lateinit var server: LocalHttpServer

    private val config = listOf(
        ViciniConfig.MapCategories(id = "fire", display_name = "Fire", defaults_on = true, icon = "f.png", hex_light = "#ff0000"),
        ViciniConfig.MapCategories(id = "road", display_name = "Roads", defaults_on = false, icon = "r.png", hex_light = "#00ff00"),
    )

    @Before
    fun setUp() {
        server = LocalHttpServer {
            LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"is_default_location":false,"items":[
              {"cat":"fire","items":[
                {"id":"6f1c3e1e-1111-4c1c-9c1c-111111111111","title":"Barn fire","lat":"40.1","lon":"-75.2","dist":"5 mi","display_id":42,"investigating":true},
                {"title":"No place","lat":"x","lon":"-75.2","dist":"1 mi","display_id":43},
                {"title":"House fire","lat":"40.2","lon":"-75.3","dist":"2 mi","display_id":44}]},
              {"cat":"unknown","items":[{"title":"Other","lat":"40.0","lon":"-75.0","dist":"0 mi","display_id":45}]}]}}""")
        }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(utilityMapModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun utilityMapItemsOfTheCheckedCategoriesComeFromTheQueryHandler() = runBlocking {
        val categories = MapCategoryMapper().map(config, emptyList())
        val getItems: GetUtilityMapItems = getKoin().get()

        val result = getItems.execute(
            GetUtilityMapItems.Params(server.baseUrl + "query", categories.filter { it.checked },
                GeoPoint(40.0, -75.0), "dist", 25, 50)
        )

        val list = requireNotNull(result.rightOrNull()) { "no items: $result" }
        // sorted by distance; the item without a usable latitude and the unknown category are left out
        assertEquals(listOf(44, 42), list.utilityMapItemsList.map { it.contentId })
        assertTrue(list.utilityMapItemsList.first { it.contentId == 42 }.developing)
        assertFalse(list.isDefaultLocation)
        val query = server.requests.single().pathAndQuery
        assertTrue(query, query.startsWith("/query?lat=40.0&lon=-75.0&cat=fire&station=station&sort=dist&radius=25&max=50"))
    }

    @Test
    fun savedFilterChoicesOverrideTheConfigDefaultsButResetGoesBackToThem() {
        val saved = MapCategoryMapper().map(config, emptyList()).map { it.copy(checked = !it.checked) }
        val categories = MapCategoryMapper().map(config, saved)

        assertEquals(listOf(false, true), categories.map { it.checked })
        assertEquals(listOf(true, false), categories.map { it.shouldStartChecked })
    }
}
