/*
 * A Robolectric test that opens the author page through Navigator with a stub holding only a uuid
 * and a short name. It then checks that the page shows the full author record the local content
 * API returns for that uuid.
 */
package com.torneren.android.feature_author_details

import android.view.View
import android.widget.TextView
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity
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

/** An author's page opened from a story's author stub (the app's Navigator) shows the author fetched from the content API. */
@RunWith(RobolectricTestRunner::class)
class AuthorDetailScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Only the jane-1 author path is answered. Any other request gets a 404, so a wrong uuid or
     * path would leave the page without data.
     */
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/api/v1/kxyz/author/jane-1") {
            LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"content":{"type":"author",
                "name":"Jane Doe","title":"Chief Meteorologist","bio":"Forecasting since 2001.","twitter_username":"janedoe"}}}""")
        } else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
    }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun showsTheFetchedAuthor() {
        // The stub's name is just "Jane", so waiting for "Jane Doe" passes only once the fetched
        // author has been bound.
        val activity = openedBy<AuthorDetailActivity> { Navigator.startAuthorDetailActivity(it, AuthorStub(uuid = "jane-1", name = "Jane")) }
        // A local helper that finds a view by id and fails at once if it is absent.
        fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
        awaitOnMainLooper { view<TextView>(R.id.authorNameTv).text.toString() == "Jane Doe" }

        // The loading view must be hidden once the data has been shown.
        assertEquals(View.GONE, view<View>(R.id.loadingView).visibility)
        assertEquals("Chief Meteorologist", view<TextView>(R.id.authorTitleTv).text.toString())
        assertEquals("Forecasting since 2001.", view<TextView>(R.id.authorBioTv).text.toString())
        // The server's reply includes twitter_username, and the Twitter control is expected to be
        // visible.
        assertEquals(View.VISIBLE, view<View>(R.id.navTwitter).visibility)
    }
}
