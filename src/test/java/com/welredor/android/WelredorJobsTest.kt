/*
 * Builds the SDK through Welredor.Builder with both base URLs pointing at one LocalHttpServer.
 * That server answers the configuration, definitions, identify, state and event-batch paths. The
 * volatile flags change its answers while the SDK's own threads call it. Because the SDK works
 * asynchronously, each test polls the server's recorded requests with waitFor and then asserts on
 * the bodies of the requests it finds.
 */
package com.welredor.android

import android.app.Application
import android.net.Uri
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/**
 * The SDK built as the app's WelredorManager builds it, talking to a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelredorJobsTest {
    /**
     * Read on the server's thread and switched by the tests between uploads. Any value other than
     * 200 makes the batch route fail with that status.
     */
    @Volatile private var eventStatus = 200

    /** The workspace's definitions: segment 101 holds once two sports articles were read. */
    private val definitions = """
        {"queries": {"queries": {"101": {"c": "cw", "i": [0, {"c": "e_", "i": [0, "sports"]}, {"c": "ge", "i": [2]}]}},
                     "literalsLookup": ["sports"], "eventsLookup": ["article_view"], "propertiesLookup": [["section"]],
                     "eventSegments": {"article_view": ["101"]}, "stateSyncReplays": []},
         "queries_metadata": {"101": "c1"}}
    """.trimIndent()

    /** Entry/exit aggregation on: segment transitions are published as events of their own. */
    @Volatile private var aggregationEnabled = true

    /**
     * Routes are tried in order. The batch route is listed twice: the first entry answers only
     * while eventStatus is 200, and the second returns the failure status.
     */
    private val server = LocalHttpServer { request ->
        when {
            // A one-second debounce for events and state sync keeps uploads quick enough for the
            // waits below, and batches are limited to 10 events.
            request.pathAndQuery.startsWith("/sdk/v1/config/") ->
                LocalHttpServer.Reply(
                    200,
                    """{"event_debounce_in_seconds":1,"state_sync_debounce_in_seconds":1,"events_batch_size_limit":10,""" +
                        """"entry_exit_aggregation_enabled":$aggregationEnabled}""",
                )
            // Any path ending this way gets the definitions, whichever prefix the CDN URL adds.
            request.pathAndQuery.endsWith("/state-sync.json") -> LocalHttpServer.Reply(200, definitions)
            request.pathAndQuery == "/identity/v1/identify" -> LocalHttpServer.Reply(200, """{"userId":"user-from-server"}""")
            request.pathAndQuery.startsWith("/state/v1/devices/") -> LocalHttpServer.Reply(200, "{}")
            request.pathAndQuery == "/events/v1/batch" && eventStatus == 200 -> {
                // Counts occurrences of the quoted key "name" in the upload and returns that many
                // ids. For example, a body with two events gets {"ids":["srv-1","srv-2"]}.
                val count = Regex("\"name\"").findAll(request.body).count()
                LocalHttpServer.Reply(200, """{"ids":[${(1..count).joinToString(",") { "\"srv-$it\"" }}]}""")
            }
            request.pathAndQuery == "/events/v1/batch" -> LocalHttpServer.Reply(eventStatus, """{"code":$eventStatus,"message":"down"}""")
            else -> LocalHttpServer.Reply(404, """{"code":404,"message":"none"}""")
        }
    }

    /**
     * Assigned only by build, so stop can tell whether an SDK exists to close.
     */
    private lateinit var welredor: Welredor

    /**
     * Both baseUrl and cdnBaseUrl point at the local server, so configuration, definitions and API
     * calls all land on it.
     */
    private fun build(): Welredor = Welredor.Builder()
        .context(RuntimeEnvironment.getApplication())
        .workspaceId(UUID.fromString("00000000-0000-0000-0000-0000000000a1"))
        .apiKey(UUID.fromString("00000000-0000-0000-0000-0000000000b2"))
        .baseUrl(server.baseUrl)
        .cdnBaseUrl(server.baseUrl)
        .build()
        .also { welredor = it }

    @After
    fun stop() {
        // Tests that fail before build leave welredor uninitialised, and closing it would throw.
        if (::welredor.isInitialized) welredor.close()
        server.close()
    }

    /**
     * Polls every 50 ms. After 60 s, check throws IllegalStateException with the label, failing
     * the test with a readable message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /**
     * Lists every event upload recorded so far, in arrival order, including failed ones.
     */
    private fun batches() = server.requests.filter { it.pathAndQuery == "/events/v1/batch" }

    @Test
    fun tracksAPageAndPublishesItsEventToTheServer() {
        val page = build().trackPage(
            EventProperties.from("article" to EventProperties.from("station" to "wxyz", "id" to "a1")),
            "Storm warning",
            Uri.parse("https://www.wxyz.com/a1"),
            Uri.parse("https://www.wxyz.com/"),
        )
        page.track("Article", EventProperties.from("section" to "weather"))

        // The debounce may send the two events in one batch or in two, so the wait sums "name"
        // keys across all batches.
        waitFor("both events published") { batches().sumOf { Regex("\"name\"").findAll(it.body).count() } >= 2 }
        val body = batches().joinToString("\n") { it.body }
        assertTrue(body, body.contains("\"name\":\"Pageview\""))
        assertTrue(body, body.contains("\"name\":\"Article\""))
        assertTrue(body, body.contains("Storm warning") && body.contains("https://www.wxyz.com/a1") && body.contains("\"referrer\":\"https://www.wxyz.com/\""))
        assertTrue(body, body.contains("\"station\":\"wxyz\"") && body.contains("\"section\":\"weather\""))
    }

    @Test
    fun anAliasIsSentStoredAndExpiresByItsRule() {
        // The expiry must outlast the configuration and definitions fetches, or the alias would be
        // gone before identify runs.
        val sdk = build()
        // Long enough for the first identify request (after the configuration and definitions fetch)
        // to leave while the alias is still alive.
        val expiry = java.util.Date(System.currentTimeMillis() + 4000)
        // ad_id has priority 0 and expires in 4 s. email_sha has priority 1 and no expiry.
        sdk.identity = listOf(Alias.create("ad_id", "device-ad-id", 0, expiry), Alias.create("email_sha", "abc", 1))

        // Each alias is stored on its own, so the aliases may go out over more than one request.
        fun sentWithAdId() = server.requests.firstOrNull { it.pathAndQuery == "/identity/v1/identify" && it.body.contains("ad_id") }
        // Only the first identify carrying ad_id is checked; later requests may carry the aliases
        // separately.
        waitFor("the identify request") { sentWithAdId() != null }
        val identify = sentWithAdId()!!.body
        assertTrue(identify, identify.contains("\"tag\":\"ad_id\"") && identify.contains("\"id\":\"device-ad-id\""))
        assertEquals(setOf("ad_id", "email_sha"), sdk.identity.map { it.tag }.toSet())

        // Past its expiry the alias is gone; the alias without expiry stays.
        waitFor("the alias to expire") { sdk.identity.map { it.tag } == listOf("email_sha") }

        // Events tracked after the server answered carry the user id it gave.
        sdk.eventTracker().track("Later")
        waitFor("the later event") { batches().any { it.body.contains("\"name\":\"Later\"") } }
        // Tracked after the identify reply, so the newest batch should carry the userId the server
        // returned.
        assertTrue(batches().last().body.contains("\"userId\":\"user-from-server\""))
    }

    @Test
    fun aliasesAreSentRankedByPriorityGroupAndAnExpiredAliasIsNotStored() {
        val sdk = build()
        // Priorities 5 and 2 are not contiguous. old_id's expiry lies a second in the past when it
        // is set.
        sdk.identity = listOf(
            Alias.create("email_sha", "abc", 5),
            Alias.create("ad_id", "device-ad-id", 2),
            Alias.create("old_id", "gone", 0, java.util.Date(System.currentTimeMillis() - 1000)),
        )

        fun identifies() = server.requests.filter { it.pathAndQuery == "/identity/v1/identify" }.map { it.body }
        waitFor("both aliases identified") { identifies().any { it.contains("email_sha") && it.contains("ad_id") } }
        val identify = identifies().first { it.contains("email_sha") && it.contains("ad_id") }
        // Priorities 2 and 5 go out as their group ranks 0 and 1.
        assertTrue(identify, identify.contains("\"id\":\"device-ad-id\",\"tag\":\"ad_id\",\"priority\":0"))
        assertTrue(identify, identify.contains("\"id\":\"abc\",\"tag\":\"email_sha\",\"priority\":1"))
        assertEquals(setOf("ad_id", "email_sha"), sdk.identity.map { it.tag }.toSet())
        // The expired alias never reaches the server in any identify request.
        assertTrue(identifies().none { it.contains("old_id") })
    }

    @Test
    fun segmentMembershipIsEvaluatedFromTheFetchedDefinitionsAndSynced() {
        val sdk = build()
        // Waiting for the definitions request lets the engine load before the page events it
        // should evaluate.
        waitFor("the definitions fetch") { server.requests.any { it.pathAndQuery.endsWith("/state-sync.json") } }
        val page = sdk.trackPage(null, "Scores", Uri.parse("https://www.wxyz.com/s1"), null)
        // A weather article, which the segment does not count.
        page.track("article_view", EventProperties.from("section" to "weather"))

        // Entering the segment is tracked as an event and published; sports articles are read until
        // it is (events tracked before the engine has started are not evaluated).
        waitFor("the segment entry") {
            // Each poll tracks one more sports article and sleeps 500 ms. The loop therefore keeps
            // producing events until the SegmentEntry event shows up in a batch.
            page.track("article_view", EventProperties.from("section" to "sports"))
            Thread.sleep(500)
            batches().any { it.body.contains("\"name\":\"SegmentEntry\"") }
        }
        val entry = batches().first { it.body.contains("\"name\":\"SegmentEntry\"") }.body
        // The \b keeps a number such as 1010 from passing as 101.
        assertTrue(entry, Regex("\"segment_number\":101\\b").containsMatchIn(entry))
        // The user's query states are synced with the server.
        waitFor("the state sync") { server.requests.any { it.pathAndQuery.startsWith("/state/v1/devices/") } }
        val sync = server.requests.first { it.pathAndQuery.startsWith("/state/v1/devices/") }
        assertTrue(sync.body, sync.body.contains("101"))
    }

    @Test
    fun withoutEntryExitPublishingASegmentEntryRidesOnThePagesLaterEvents() {
        // Set before build because the configuration reply reads the flag when the SDK fetches it.
        aggregationEnabled = false
        val sdk = build()
        waitFor("the definitions fetch") { server.requests.any { it.pathAndQuery.endsWith("/state-sync.json") } }
        val page = sdk.trackPage(null, "Scores", Uri.parse("https://www.wxyz.com/s1"), null)

        // Sports articles are read until one carries the entry (events tracked before the engine
        // has started are not evaluated).
        waitFor("a page event carrying the entry") {
            page.track("article_view", EventProperties.from("section" to "sports"))
            Thread.sleep(500)
            // With aggregation off, the entry shows up as a SegmentEntry list starting with 101
            // inside a page event's body.
            batches().any { Regex("\"SegmentEntry\":\\[101").containsMatchIn(it.body) }
        }
        // Confirms that no standalone event named SegmentEntry was published.
        assertTrue(batches().none { it.body.contains("\"name\":\"SegmentEntry\"") })
    }

    @Test
    fun aBatchTheServerCannotTakeNowIsKeptAndSentAgain() {
        // A 503 for the first upload; the test expects the batch to be kept.
        eventStatus = 503
        build().eventTracker().track("Kept")
        waitFor("the failed upload") { batches().isNotEmpty() }
        // Switched back only after the failed upload was recorded, so the next upload is the
        // retry.
        eventStatus = 200

        waitFor("the upload to be retried") { batches().size >= 2 }
        // The batches are in arrival order, so index 0 is the failed upload and index 1 is the
        // retry, and both carry Kept.
        assertTrue(batches()[0].body.contains("\"name\":\"Kept\""))
        assertTrue(batches()[1].body.contains("\"name\":\"Kept\""))
    }

    @Test
    fun aBatchTheServerRejectsIsNotSentAgain() {
        // A 400 for the first upload; the test expects the batch to be dropped.
        eventStatus = 400
        val sdk = build()
        sdk.eventTracker().track("Rejected")
        waitFor("the rejected upload") { batches().isNotEmpty() }
        eventStatus = 200

        sdk.eventTracker().track("Accepted")
        waitFor("the next upload") { batches().any { it.body.contains("\"name\":\"Accepted\"") } }
        // After Accepted went out, Rejected appears in exactly one upload, the rejected one.
        assertEquals(1, batches().count { it.body.contains("\"name\":\"Rejected\"") })
    }
}
