/*
 * Opens SearchActivity through Navigator against a local server that answers fixed search paths.
 * It types a query, sends it with IME_ACTION_SEARCH, and checks the hit list, the empty message
 * and the toast shown when loading more fails. The search helper waits for a new search request
 * and for the spinner to be hidden, so the assertions after it see a settled screen. Any path not
 * listed gets a 404.
 */
package com.torneren.android.feature_search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_search.ui.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/**
 * The search screen, opened as the app's search menu item opens it: a query typed and sent from the
 * keyboard lists the hits from the content API's search endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Paths are matched exactly, page parameter included. flood reports 4 in total over a 2-hit
     * first page, so its page 2 gets requested and answers 500.
     */
    private val server = LocalHttpServer { request ->
        when (request.pathAndQuery) {
            "/api/v1/kxyz/search?q=storm&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":2,"hits":[
                {"type":"article","coid":11,"title":"Storm coming","text":"Rain tonight"},{"type":"video","coid":13,"title":"Storm video","text":"Radar loop"}]}}""")
            "/api/v1/kxyz/search?q=flood&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":4,"hits":[
                {"type":"article","coid":21,"title":"Flood watch","text":"River rising"},{"type":"article","coid":22,"title":"Roads closed","text":""}]}}""")
            "/api/v1/kxyz/search?q=flood&page=2" -> LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
            "/api/v1/kxyz/search?q=nothing&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":0,"hits":[]}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun SearchActivity.search(query: String) {
        // Counts the search requests so far. Comparing this with the count taken before typing
        // shows that this query actually reached the server.
        fun searches() = server.requests.count { it.pathAndQuery.startsWith("/api/v1/kxyz/search") }
        val searchesBefore = searches()
        binding.searchBarContainer.searchEdit.setText(query)
        // Sends the editor the search action the keyboard would, which is what starts the query.
        binding.searchBarContainer.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both conditions are needed: a request alone may not be answered yet, and a hidden
        // spinner alone may still reflect the previous query.
        awaitOnMainLooper { searches() > searchesBefore && binding.loadingSpinner.visibility != View.VISIBLE }
    }

    @Test
    fun aQueryListsItsHitsAndNoHitsShowTheEmptyMessage() {
        val activity = openedBy<SearchActivity> { Navigator.startSearchActivity(it, "Search", "search") }

        activity.search("storm")
        val list = activity.binding.recyclerView
        // getChildAt(0) needs a laid-out row, not just two adapter items.
        awaitOnMainLooper { list.adapter!!.itemCount == 2 && list.childCount >= 1 }
        assertEquals("Storm coming", list.getChildAt(0).findViewById<TextView>(R.id.hitTitleTv)!!.text.toString())
        assertEquals(View.GONE, activity.binding.noResults.visibility)

        activity.search("nothing")
        // A reply with total 0 and no hits shows noResults and hides the list.
        assertEquals(View.VISIBLE, activity.binding.noResults.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
    }

    @Test
    fun aFailedNextPageKeepsTheHitsAndSaysSo() {
        val activity = openedBy<SearchActivity> { Navigator.startSearchActivity(it, "Search", "search") }

        // the first page has 2 of 4 hits; reaching the end of the list asks for page 2, which fails
        activity.search("flood")
        // The screen requests page 2 itself once the end of the two-row list is reached. Wait
        // until that request has gone out.
        awaitOnMainLooper { server.requests.any { it.pathAndQuery == "/api/v1/kxyz/search?q=flood&page=2" } }
        // The failure is reported as a toast, checked only after the spinner hides.
        awaitOnMainLooper { ShadowToast.getLatestToast() != null && activity.binding.loadingSpinner.visibility != View.VISIBLE }

        assertEquals("Sorry, we could not load more results.", ShadowToast.getTextOfLatestToast())
        // The two first-page hits stay in place after page 2 fails.
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
