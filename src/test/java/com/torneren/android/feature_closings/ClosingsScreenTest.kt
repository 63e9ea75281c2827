/*
 * Robolectric tests of the closings screen, opened through Navigator against a local closings
 * endpoint. The closings field decides each reply: a JSON array is wrapped in a success envelope
 * with a search message, and null produces a 500. One test checks the letter headers, the
 * institution rows, the daypart status text and live search filtering. The other checks that a
 * failed load shows the error view and that tapping it retries, which then shows the empty-state
 * view for an empty list.
 */
package com.torneren.android.feature_closings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_closings.ui.ClosingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/**
 * The closings screen, opened as the app's Navigator opens it, lists the institutions from the content API's
 * closings endpoint (a daypart status per line) and filters them as the user types.
 */
@RunWith(RobolectricTestRunner::class)
class ClosingsScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * The server reads this on every request, so changing it between requests changes the next
     * reply. Null makes the server answer with a 500.
     */
    private var closings: String? = """[
            {"letter":"A","institutions":[{"name":"Abington SD","city":"Abington","state":"PA","status":"Closed"}]},
            {"letter":"L","institutions":[{"name":"Lincoln High","city":"Chester","state":"PA","status":"Open",
               "dayparts":[{"time":"AM","status":"Delayed 2 hours"},{"time":"PM","status":"Closed"}]}]}]"""
    /**
     * Any path other than the closings endpoint also gets a 500, not a 404.
     */
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery != "/api/v1/kxyz/closings" || closings == null) LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
        else LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"closings":$closings,"search_message":"Search closings"}}""")
    }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun open(): ClosingsActivity {
        return openedBy { Navigator.startClosingsActivity(it) }
    }

    /** The text of view [id] on the list row at [position], bound by the screen's own adapter. */
    private fun RecyclerView.textAt(position: Int, id: Int = R.id.institutionNameTV): String? {
        // The cast lets onCreateViewHolder and onBindViewHolder be called with a plain ViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView.findViewById<TextView>(id)?.text?.toString()
    }

    @Test
    fun listsInstitutionsAndFiltersThemBySearch() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.closingsRecyclerView)!!
        val search = activity.findViewById<EditText>(R.id.closingsSearchET)!!
        // letter headers and institutions: A, Abington SD, L, Lincoln High
        awaitOnMainLooper { list.adapter?.itemCount == 4 }

        // The expected list [null, "Abington SD", null, "Lincoln High"] is the four-row layout of
        // header, institution, header, institution.
        assertEquals(listOf(null, "Abington SD", null, "Lincoln High"), (0..3).map { list.textAt(it) })
        // Each daypart becomes "time: status", joined by a newline, for example "AM: Delayed 2
        // hours".
        assertEquals("AM: Delayed 2 hours\nPM: Closed", list.textAt(3, R.id.institutionStatusTV))
        assertEquals("Search closings", search.hint.toString())
        assertEquals(View.VISIBLE, list.visibility)

        // Lowercase "linc" must still match "Lincoln High", and the filtered list keeps no letter
        // header, so one row remains.
        search.setText("linc")
        awaitOnMainLooper { list.adapter!!.itemCount == 1 }
        assertEquals("Lincoln High", list.textAt(0))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewAndItsTapRetries() {
        closings = null
        val activity = open()
        val errorView = activity.findViewById<View>(R.id.closingsErrorView)!!
        awaitOnMainLooper { errorView.visibility == View.VISIBLE }
        // A failed load must show the general error view, not the timeout one, and must hide the
        // list.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closingsErrorTimeoutView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closingsRecyclerView)!!.visibility)

        // the retry finds no closings today
        closings = "[]"
        // Tapping the error view refetches. The server now returns an empty array, which must show
        // the no-closings view and hide the error.
        errorView.performClick()
        val noClosings = activity.findViewById<View>(R.id.noClosingsView)!!
        awaitOnMainLooper { noClosings.visibility == View.VISIBLE }
        assertEquals(View.GONE, errorView.visibility)
    }
}
