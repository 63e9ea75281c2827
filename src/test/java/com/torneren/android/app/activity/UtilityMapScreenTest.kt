/*
 * Opens the near-me map the way its link does and checks what it shows and asks for. A local
 * server answers the app config and the map's item queries, and setUp fetches the config before
 * any map is opened. openMapFromLink hands the link to NotificationRouterActivity, waits for it to
 * finish, and builds UtilityMapActivity from the intent it started. The tests then read the
 * carousel and filter panel through utilityMapViewHolder, and count the queries the server
 * recorded. fireCategory is read on every config request, so a test that changes it must fetch the
 * config again before opening a map.
 */
package com.torneren.android.app.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.notification_router.NotificationRouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The near-me map as the app opens it from its link (the manifest's Application and its Koin modules;
 * the config's Vicini query handler on a local server): the map lists the items of the checked
 * categories in readable cards that leave each other room, and its filter panel asks again for the chosen ones and
 * keeps the choice for the next map.
 */
@RunWith(RobolectricTestRunner::class)
class UtilityMapScreenTest {

    /**
     * The one category in the config's vicini block, spliced in as raw JSON; defaults_on true is
     * the checked state the filter panel's reset returns to, and a test replaces it to drop
     * hex_light.
     */
    private var fireCategory = """{"id":"fire","display_name":"Fire","defaults_on":true,"icon":"f.png","hex_light":"#ff0000"}"""
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * The config's query_handler is built from the request's Host header, so the map's queries
     * come back to this same server and land in its request log.
     */
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[],"vicini":{
                "categories":[$fireCategory],
                "query_handler":"http://${request.headers["host"]}/vicini/query","radius":25,"sort":"dist",
                "max_results":50,"default_location":{"latitude":40.0,"longitude":-75.0}}}""")
            // Only a query that names cat=fire gets items: three fire items, one with the latitude
            // "x", plus one item under an unknown category. The map is expected to keep two of the
            // four: 44 at 2 mi, then 42 at 5 mi.
            path.startsWith("/vicini/query") && "cat=fire" in path -> ok("""{"is_default_location":false,"items":[
              {"cat":"fire","items":[
                {"title":"Barn fire","lat":"40.1","lon":"-75.2","dist":"5 mi","updated_at":"2026-12-15T20:00:00Z","display_id":42,"investigating":true},
                {"title":"No place","lat":"x","lon":"-75.2","dist":"1 mi","display_id":43},
                {"title":"House fire","lat":"40.2","lon":"-75.3","dist":"2 mi","updated_at":"2026-12-15T21:00:00Z","display_id":44}]},
              {"cat":"unknown","items":[{"title":"Other","lat":"40.0","lon":"-75.0","dist":"0 mi","display_id":45}]}]}""")
            // Any other query, such as one made after fire is unchecked, gets an empty item list,
            // so the carousel drops to zero cards.
            path.startsWith("/vicini/query") -> ok("""{"is_default_location":false,"items":[]}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    /**
     * Wraps a data payload in the success envelope that every 200 reply here uses.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // Starts the app's services against the local server and records uncaught throwables,
        // which tearDown later asserts on.
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // Fetches the config and waits until its vicini block is parsed, so every test begins with
        // the categories and query handler in place.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.vicini != null }
    }

    @After
    fun tearDown() {
        // Koin is stopped and the server closed before the uncaught check, so a failing assertion
        // still leaves nothing running for the next test.
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * The router activity resolves the link and finishes. The map is then built from the next
     * activity it started, so the test uses whatever intent the link produces.
     */
    private fun openMapFromLink(): UtilityMapActivity {
        val router = Robolectric.buildActivity(NotificationRouterActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("htvapp://native/content-map"))).setup().get()
        awaitOnMainLooper { router.isFinishing }
        return Robolectric.buildActivity(UtilityMapActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    /**
     * The carousel view's first child is the RecyclerView holding the cards; item counts and view
     * holders are read from it.
     */
    private val UtilityMapActivity.carousel get() = utilityMapViewHolder.binding.utilityMapCarousel.getChildAt(0) as RecyclerView

    /**
     * x position in the window, used to check that neighbouring cards do not overlap.
     */
    private fun View.windowLeft() = IntArray(2).also { getLocationInWindow(it) }[0]
    private fun View.windowRight() = windowLeft() + width

    /**
     * Every recorded map query, in request order; its size tells how many times the map has asked
     * so far.
     */
    private fun mapQueries() = server.requests.filter { it.pathAndQuery.startsWith("/vicini/query") }

    @Test
    fun theContentMapLinkShowsTheServersItemsInTheCarousel() {
        val activity = openMapFromLink()
        // Four items come back, and two cards are expected once the unparseable latitude and the
        // unknown category are dropped.
        awaitOnMainLooper { activity.carousel.adapter!!.itemCount == 2 }

        // nearest first; the item without a usable latitude and the unknown category are left out
        assertEquals(listOf(44, 42), activity.utilityMapViewHolder.currentMapState.mapItems.map { it.contentId })
        assertEquals("House fire", activity.carousel.getChildAt(0)?.findViewById<TextView>(R.id.titleTV)?.text?.toString())
        // the title reads dark on the white card, and the next card, shifted in by the pager, leaves the card's Share uncovered
        val row = activity.carousel.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotEquals(Color.WHITE, row.findViewById<TextView>(R.id.titleTV)!!.currentTextColor)
        val nextCard = activity.carousel.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.topRuler)!!.parent as View
        assertTrue(row.findViewById<View>(R.id.shareIconBt)!!.windowRight() <= nextCard.windowLeft())
        assertTrue(activity.utilityMapViewHolder.currentMapState.mapItems.single { it.contentId == 42 }.developing)
        // single() also asserts that opening the map made exactly one query.
        val query = mapQueries().single().pathAndQuery
        // lat and lon are the config's default_location, 40.0 and -75.0, and cat lists the
        // categories that are on by default.
        assertTrue(query, query.startsWith("/vicini/query?lat=40.0&lon=-75.0&cat=fire&"))
        // sort, radius and max come straight from the config's sort "dist", radius 25 and
        // max_results 50.
        assertTrue(query, query.contains("&sort=dist&radius=25&max=50"))
    }

    @Test
    fun theFilterPanelAsksAgainForTheCheckedCategoriesAndTheNextMapKeepsTheChoice() {
        val activity = openMapFromLink()
        awaitOnMainLooper { activity.carousel.adapter!!.itemCount == 2 }
        val holder = activity.utilityMapViewHolder
        val filters = holder.binding.utilityMapFilterLayout
        holder.binding.utilityMapFilterButton.performClick()
        assertTrue(filters.isVisible)
        // Unchecking the single category and applying should send a second query without cat=fire.
        // The server answers it with an empty list, which the wait below expects as zero cards.
        holder.currentMapState.categories.single().checked = false
        filters.findViewById<View>(R.id.mapFilterApplyBtn)!!.performClick()
        assertFalse(filters.isVisible)
        awaitOnMainLooper { mapQueries().size == 2 && activity.carousel.adapter!!.itemCount == 0 }
        assertFalse(mapQueries().last().pathAndQuery.contains("cat=fire"))
        // Collapsing finishes the screen, so the next map is a fresh activity that has to restore
        // the choice itself.
        holder.binding.utilityMapCollapseButton.performClick()
        assertTrue(activity.isFinishing)

        // the saved choice overrides the config's default on the next map; reset goes back to the default
        val next = openMapFromLink()
        // The third query is the one the new map makes on opening; it still leaves out fire,
        // because the saved unchecked state wins over defaults_on.
        awaitOnMainLooper { mapQueries().size == 3 }
        assertFalse(mapQueries().last().pathAndQuery.contains("cat=fire"))
        val category = next.utilityMapViewHolder.currentMapState.categories.single()
        assertFalse(category.checked)
        next.utilityMapViewHolder.binding.utilityMapFilterLayout.findViewById<View>(R.id.mapFilterResetBtn)!!.performClick()
        assertTrue(category.checked)
    }

    @Test
    fun aCategoryWithoutALightColourGetsItsRowInTheFilterPanel() {
        // The same category without hex_light, served from the next config request.
        fireCategory = """{"id":"fire","display_name":"Fire","defaults_on":true,"icon":"f.png"}"""
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // A second fetch makes the server build the config again from the changed fireCategory;
        // the wait confirms the parsed category now has no light colour.
        configManager.updateFromServer(2)
        awaitOnMainLooper { configManager.appConfig?.vicini?.categories?.single()?.hex_light == null }
        val holder = openMapFromLink().utilityMapViewHolder
        holder.binding.utilityMapFilterButton.performClick()
        val rows = holder.binding.utilityMapFilterLayout.findViewById<RecyclerView>(R.id.mapFilterRecycler)!!
        // The filter list fills in asynchronously, so the test waits for its one row before
        // reading the name.
        awaitOnMainLooper { rows.childCount == 1 }
        assertEquals("Fire", rows.getChildAt(0).findViewById<TextView>(R.id.utilityMapFilterDisplayName)!!.text.toString())
    }
}
