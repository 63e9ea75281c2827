/*
 * Runs the segment query engine end to end without Android. Definitions are parsed with
 * ProjectDefinition, QueryManager.create builds the engine from them with map-based property
 * access and SHA-1 and Base64 helpers, and run initialises a user state and processes events. Each
 * test reads membership from the resulting QueryStates. The engine's clock is the fixed now, so
 * event times are written relative to it and windows are checked against that value. Stored states
 * can be fed back in to continue where an earlier batch stopped.
 */
package com.welredor.queryengine

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The job: a project definition as the audience SDK hands it over goes through the engine's own
 * entry point (QueryManager.create), events are processed, and each segment's membership comes
 * out of the state folded across the events.
 */
class SegmentQueryEngineTest {

    /** Event properties as plain maps, lists and primitives. */
    private object MapPropertyType : PropertyType<Any> {
        /**
         * Non-lists have no length and give null.
         */
        override fun arrayLength(property: Any): Int? = (property as? List<*>)?.size
        /**
         * Walks the path through nested maps; any step that is not a map, or lacks the key, gives
         * null.
         */
        override fun getProperty(property: Any, path: List<String>): Any? =
            path.fold(property as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }
        /**
         * Unlike arrayLength, this casts without a check and expects a list.
         */
        override fun arrayIndex(property: Any, index: Int): Any? = (property as List<*>)[index]
        /**
         * Any number becomes milliseconds, with fractions truncated.
         */
        override fun asTime(property: Any): Long? = (property as? Number)?.toLong()
        override fun asNumber(property: Any): Double? = (property as? Number)?.toDouble()
        override fun asBoolean(property: Any): Boolean? = property as? Boolean
        override fun asString(property: Any): String? = property as? String
        override fun asPropertyObject(property: Any): PropertyObject<Any>? =
            (property as? Map<*, *>)?.let { MapObject(it) }
    }

    /**
     * Open so that TestEvent can reuse its map lookup.
     */
    private open class MapObject(private val values: Map<*, *>) : PropertyObject<Any> {
        override fun getProperty(path: List<String>): Any? = MapPropertyType.getProperty(values, path)
        override fun getProperty_(path: List<String>): Any? = getProperty(path)
    }

    private class TestEvent(values: Map<String, Any?>) : MapObject(values), Event<Any> {
        /**
         * event always stores time as a Long, so the cast holds for events built with it.
         */
        override val time = values["time"] as Long
        override val name = values["name"] as String
        override val viewId = values["view_id"] as String?
        override val sessionId = values["session_id"] as String?
    }

    /**
     * Each event carries the name, time and session s1, plus any extra properties.
     */
    private fun event(name: String, time: Long, vararg props: Pair<String, Any?>) =
        TestEvent(mapOf("name" to name, "time" to time, "session_id" to "s1", *props))

    private val sha1 = { bytes: ByteArray -> MessageDigest.getInstance("SHA-1").digest(bytes) }
    private val base64 = { bytes: ByteArray -> Base64.getEncoder().encodeToString(bytes) }

    /**
     * Never changes, so every run sees the same current time.
     */
    private var now = 10_000_000L

    private fun project(queries: String, eventSegments: String) = ProjectDefinition.parse(
        """
        {"queries": {"queries": $queries,
                     "literalsLookup": ["sports"], "eventsLookup": ["article_view", "purchase"],
                     "propertiesLookup": [["section"], ["amount"]],
                     "eventSegments": $eventSegments, "stateSyncReplays": []},
         "queries_metadata": {"sports_fan": "c1", "big_spender": "c2", "recent_reader": "c3", "broken": "c4"}}
        """.trimIndent()
    )

    private fun run(
        manager: QueryManager<Any>,
        vararg events: Event<Any>,
        stored: QueryStates = QueryStates.create(emptyMap()),
    ): QueryStates {
        // The engine's effects take their time from now.
        val effects = QueryEffect.createDefault { now }
        // A run starts from the stored states, or from empty states when none are given.
        val user = UserState.create(stored, emptyMap(), effects)
        // Initialises for session s1 with no extra input; an error here would show up before any
        // event is processed.
        val started = manager.init(user, "s1", emptyList())
        assertEquals(emptyList<String>(), started.errors)
        val processed = manager.process(started.userState, events.toList())
        assertEquals(emptyList<String>(), processed.errors)
        // The states folded across all events are returned for segment checks and serialisation.
        return processed.userState.internalStateMap
    }

    /**
     * Three queries, as the test comments describe them: sports_fan needs at least two sports
     * articles, big_spender needs purchases totalling over 100, and recent_reader needs an article
     * within a one-hour window. eventSegments decides which event names reach which queries.
     */
    private fun manager() = QueryManager.create(
        project(
            """{
              "sports_fan": {"c": "cw", "i": [0, {"c": "e_", "i": [0, "sports"]}, {"c": "ge", "i": [2]}]},
              "big_spender": {"c": "sw", "i": [1, {"r": "t"}, 1, {"c": "g", "i": [100]}]},
              "recent_reader": {"c": "tw", "i": [{"c": "cw", "i": [0, {"r": "t"}, {"c": "ge", "i": [1]}]}, 3600000, 60000]}
            }""",
            """{"article_view": ["sports_fan", "recent_reader"], "purchase": ["big_spender"]}"""
        ),
        MapPropertyType, sha1, base64
    )

    @Test
    fun segmentMembershipFollowsCountsSumsAndWindows() {
        val manager = manager()
        // Purchases of 70 and 45.5 sum to 115.5, and the weather article at now minus 60 s lies
        // within the hour.
        val states = run(
            manager,
            event("article_view", now - 7_200_000, "section" to "sports"),
            event("article_view", now - 60_000, "section" to "weather"),
            event("purchase", now - 50_000, "amount" to 70),
            event("purchase", now - 40_000, "amount" to 45.5),
        )
        // Two sports articles are needed, one was read; 115.5 spent is over 100; one article in the last hour.
        assertEquals(setOf("big_spender", "recent_reader"), states.segments())

        // Both sports articles are 2 h and about 8.3 h old, and 70 plus -20 gives 50.
        val more = run(
            manager,
            event("article_view", now - 7_200_000, "section" to "sports"),
            event("article_view", now - 30_000_000, "section" to "sports"),
            event("purchase", now - 50_000, "amount" to 70),
            event("purchase", now - 40_000, "amount" to -20),
        )
        // Old articles still count for the fan, but fall outside the one-hour window; a refund is subtracted.
        assertEquals(setOf("sports_fan"), more.segments())
        // A query that is met still keeps an internal state value.
        assertTrue(more.queries.getValue("sports_fan").state.state.value() != null)
    }

    @Test
    fun stateStoredBetweenBatchesFoldsOnLikeOneBatch() {
        val first = arrayOf(
            event("article_view", now - 120_000, "section" to "sports"),
            event("purchase", now - 110_000, "amount" to 60),
        )
        val second = arrayOf(
            event("article_view", now - 100_000, "section" to "sports"),
            event("purchase", now - 90_000, "amount" to 60),
        )
        // The first batch's states go through serialisation, as they would when stored between
        // runs.
        val stored = QueryStates.deserialize(run(manager(), *first).serialize())
        val resumed = run(manager(), *second, stored = stored)
        val together = run(manager(), *first, *second)
        assertEquals(setOf("sports_fan", "big_spender", "recent_reader"), together.segments())
        assertEquals(together.segments(), resumed.segments())
        // Beyond the segments, every query's internal state must match the single-batch run.
        assertEquals(together.queries.mapValues { it.value.state }, resumed.queries.mapValues { it.value.state })
    }

    @Test
    fun andOrAndLastNCombineTheirSubqueries() {
        val manager = QueryManager.create(
            project(
                """{
                  "sports_fan": {"c": "acqs", "i": [{"c": "cw", "i": [0, {"r": "t"}, {"c": "ge", "i": [1]}]},
                      {"c": "sw", "i": [1, {"r": "t"}, 1, {"c": "g", "i": [10]}]}, {"c": "cw", "i": [1, {"r": "t"}, {"c": "ge", "i": [2]}]}]},
                  "big_spender": {"c": "ocq", "i": [{"c": "cw", "i": [0, {"c": "e_", "i": [0, "news"]}, {"c": "ge", "i": [1]}]},
                      {"c": "sw", "i": [1, {"r": "t"}, 1, {"c": "g", "i": [100]}]}]},
                  "recent_reader": {"c": "ltn", "i": [{"c": "sw", "i": [1, {"r": "t"}, 1, {"c": "g", "i": [50]}]}, 1, 1, 1]}
                }""",
                """{"article_view": ["sports_fan", "big_spender"], "purchase": ["sports_fan", "big_spender", "recent_reader"]}"""
            ),
            MapPropertyType, sha1, base64
        )
        // Times are 100 ms and 90 ms before now, well inside any window.
        val read = event("article_view", now - 100, "section" to "sports")
        val small = event("purchase", now - 90, "amount" to 20)
        // All three parts must hold; neither side of the or holds; the last purchase alone is 20.
        assertEquals(emptySet<String>(), run(manager, read, small).segments())
        // A second purchase completes the and; the last purchase (60) is over 50; 80 in total is not over 100.
        val states = run(manager, read, small, event("purchase", now - 80, "amount" to 60))
        assertEquals(setOf("sports_fan", "recent_reader"), states.segments())
    }

    @Test
    fun unknownOperatorsAndMalformedQueriesAreDroppedAlone() {
        val definition = project(
            """{
              "sports_fan": {"c": "cw", "i": [0, {"c": "e_", "i": [0, "sports"]}, {"c": "ge", "i": [1]}]},
              "big_spender": {"c": "cw", "i": [0, {"c": "e_", "i": [0]}]},
              "recent_reader": {"c": "cw", "i": [2.5]},
              "broken": {"c": "nope", "i": []}
            }""",
            "{}"
        )
        // The Interpreter is called directly to see which queries survive parsing. Only its keys
        // are checked.
        val parsed = Interpreter(MapPropertyType, sha1, base64).parse(definition.queries)
        // big_spender, recent_reader and broken are each dropped, while sports_fan is kept.
        assertEquals(setOf("sports_fan"), parsed.keys)
    }

    @Test
    fun emptyArraysContainNothingAndCountAsLengthZero() {
        val manager = QueryManager.create(
            project(
                """{
                  "sports_fan": {"c": "cw", "i": [0, {"c": "c_", "i": [["tags"], "x"]}, {"c": "ge", "i": [1]}]},
                  "big_spender": {"c": "cw", "i": [0, {"c": "af_l", "i": [["tags"], {"c": "l", "i": [1]}]}, {"c": "ge", "i": [1]}]}
                }""",
                """{"article_view": ["sports_fan", "big_spender"]}"""
            ),
            MapPropertyType, sha1, base64
        )
        // The tags path is given inline in the query, so it does not need an entry in
        // propertiesLookup.
        val empty = run(manager, event("article_view", now, "tags" to emptyList<String>()))
        // [] contains no "x", and its length 0 is under 1
        assertEquals(setOf("big_spender"), empty.segments())

        // ["y", "x"] contains "x", and its length 2 is not under 1.
        val tagged = run(manager, event("article_view", now, "tags" to listOf("y", "x")))
        assertEquals(setOf("sports_fan"), tagged.segments())
    }

    @Test
    fun emptyArrayHoldsNoNullElement() {
        val manager = QueryManager.create(
            project(
                """{"sports_fan": {"c": "cw", "i": [0, {"c": "pc", "i": [["tags"], null]}, {"c": "ge", "i": [1]}]}}""",
                """{"article_view": ["sports_fan"]}"""
            ),
            MapPropertyType, sha1, base64
        )
        // An empty list has no null element, so the query is not met.
        assertEquals(emptySet<String>(), run(manager, event("article_view", now, "tags" to emptyList<String>())).segments())
        // A list with a null element meets it.
        assertEquals(setOf("sports_fan"), run(manager, event("article_view", now, "tags" to listOf("y", null))).segments())
    }
}
