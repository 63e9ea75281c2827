/*
 * Checks ArticlesViewedTracker and ArticleHistoryDBDataSource against a real article database
 * created for each test instance. Views started and stopped through the tracker become one valid
 * history entry per article, and saving past the limit trims history to the 100 newest entries.
 */
package com.torneren.android.feature_article_details

import org.robolectric.RuntimeEnvironment
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.model.ImageHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reading history: viewed articles are recorded in the Room article database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleHistoryTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets its own database, which
     * tearDown closes.
     */
    private val database = ArticleDatabase.createNewInstance(RuntimeEnvironment.getApplication())
    private val dataSource = ArticleHistoryDBDataSource(database.articleHistoryDAO(), ArticleHistoryMapper())

    @After
    fun tearDown() = database.close()

    private fun header(coid: Int) = ImageHeader(coid, "uuid-$coid", null, emptyList(), null, "news", "story",
        "Title $coid", "", false, null, null, null, null, "https://example.invalid/$coid", null, "")

    @Test
    fun recordsEachViewedArticle() {
        val tracker = ArticlesViewedTracker(
            CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO),
            ArticlesViewedRepository(dataSource),
        )
        // Starting 11 twice, then 12, then stopping twice is expected to leave exactly one entry
        // each for 11 and 12, all valid.
        tracker.startTrackingArticleView(header(11))
        tracker.startTrackingArticleView(header(11))
        tracker.startTrackingArticleView(header(12))
        tracker.stopTrackingArticleView()
        tracker.stopTrackingArticleView()

        // History is polled every 10 ms for up to 10 seconds until two entries appear. If they
        // never do, the assertions below fail on whatever was last read.
        val end = System.currentTimeMillis() + 10_000
        var history = emptyList<ArticleViewedInfo>()
        while (history.size < 2 && System.currentTimeMillis() < end) {
            history = runBlocking(Dispatchers.IO) { dataSource.getViewHistory() }
            Thread.sleep(10)
        }
        assertEquals(setOf(11, 12), history.map { it.coid }.toSet())
        assertEquals(2, history.size)
        assertTrue(history.all { it.isValid() })
        assertEquals(1, runBlocking(Dispatchers.IO) { dataSource.getViewHistoryForArticle(12) }.size)
    }

    @Test
    fun trimsToTheHundredNewestPastTheSoftLimit() = runBlocking(Dispatchers.IO) {
        // Saves coids 1 to 140, with both times rising with the coid, so coid 1 is the oldest and
        // 140 the newest; all 140 are kept at this point.
        repeat(140) { dataSource.save(ArticleViewedInfo(it + 1, 1_000L + it, 2_000L + it)) }
        assertEquals(140, dataSource.getViewHistory().size)

        // One more save with later times triggers trimming: 141 entries become 100, with the new
        // 999 first and coids 42 to 140 after it. The 41 oldest (coids 1 to 41) are dropped, so
        // the count check below sees 1 + 99.
        dataSource.save(ArticleViewedInfo(999, 5_000L, 9_000L))

        val kept = dataSource.getViewHistory()
        assertEquals(100, kept.size)
        assertEquals(999, kept.first().coid)
        assertEquals(100, kept.count { it.coid == 999 || it.coid > 41 })
    }
}
