/*
 * A Robolectric test that stores two article readings through the app's ArticlesViewedRepository,
 * opens the history screen through Navigator, and checks that the screen shows the item count and
 * lists the coids with the later reading first.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/** The reading-history screen (as the debug screen's Navigator opens it) lists the articles the app recorded as read, newest first. */
@RunWith(RobolectricTestRunner::class)
class ArticleHistoryScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Every request gets a 404, because this screen reads only the locally recorded readings.
     */
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, "{}") }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun listsTheRecordedReadings() {
        // Takes the same repository instance the screen resolves from the global Koin graph, so
        // the stored records are the ones it will list.
        val history = GlobalContext.get().get<ArticlesViewedRepository>()
        runBlocking {
            // The second record carries the larger values, which is why coid 12 is expected at the
            // top.
            history.storeArticleViewedRecord(ArticleViewedInfo(11, 1_000L, 4_000L))
            history.storeArticleViewedRecord(ArticleViewedInfo(12, 5_000L, 6_500L))
        }

        val activity = openedBy<ArticleHistoryTestActivity> { Navigator.startArticleHistoryTestActivity(it) }

        val description = activity.findViewById<TextView>(R.id.articleHistory_desc)!!
        // The description is set once the records load, e.g. two stored readings give "Showing 2
        // items".
        awaitOnMainLooper { description.text == "Showing 2 items" }
        val list = activity.findViewById<RecyclerView>(R.id.articleHistory_recycler)!!
        // The list is measured with unspecified specs and laid out by hand so that it creates its
        // child rows for reading.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.coidTV)!!.text.toString() }
        assertEquals(listOf("COID: 12", "COID: 11"), rows)
    }
}
