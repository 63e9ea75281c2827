/*
 * Tests ProjectDefinition.parse and QueryStates. project wraps a single query named q1 in a full
 * definition.
 */
package com.welredor.queryengine

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A project definition as the audience SDK hands it over is read into QJson query trees. */
class QueryDefinitionsTest {
    private fun project(query: String) = """
        {"queries": {"queries": {"q1": $query},
                     "literalsLookup": ["article"], "eventsLookup": ["page_view"],
                     "propertiesLookup": [["section"]], "eventSegments": {}, "stateSyncReplays": []},
         "queries_metadata": {"q1": "meta"}}
    """.trimIndent()

    @Test
    fun queryTreeKeepsCallsRefsAndTypedPrimitives() {
        val definition = ProjectDefinition.parse(
            project("""{"c": "cw", "i": [0, {"c": "e_", "i": [0, "news"]}, {"r": "t"}, 2.5, true, null, "7"]}""")
        )
        val q = definition.queries.queries.getValue("q1")
        assertEquals("cw", q.command)
        // A whole JSON number becomes QLong, while 2.5 below becomes QDouble.
        assertEquals(QJson.QJsonPrimitive.QLong(0), q.params[0])
        assertEquals(QJson.FunctionCall("e_", listOf(QJson.QJsonPrimitive.QLong(0), QJson.QJsonPrimitive.QString("news"))), q.params[1])
        assertEquals(QJson.FunctionRef("t"), q.params[2])
        assertEquals(QJson.QJsonPrimitive.QDouble(2.5), q.params[3])
        assertEquals(QJson.QJsonPrimitive.QBoolean(true), q.params[4])
        assertEquals(QJson.QJsonPrimitive.QNull, q.params[5])
        // A quoted number stays a string
        assertEquals(QJson.QJsonPrimitive.QString("7"), q.params[6])
        assertEquals(listOf(listOf("section")), definition.queries.propertiesLookup)
    }

    @Test
    fun objectThatIsNeitherCallNorRefIsRejected() {
        // The object {"x": 1} has neither "c" nor "r", so parse throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            ProjectDefinition.parse(project("""{"c": "cw", "i": [{"x": 1}]}"""))
        }
    }

    @Test
    fun queryStatesRoundTripAndListOnlyMatchedSegments() {
        val states = QueryStates.create(
            mapOf(
                "in" to QueryState("c1", result = QueryResult(true), activations = mapOf("dp" to setOf("s1"))),
                "out" to QueryState("c2", result = QueryResult(false), activations = emptyMap()),
            )
        )
        // Only the state whose result is true counts as a segment.
        assertEquals(setOf("in"), states.segments())
        // The expected map holds only in's activations. out, with no activations and a false
        // result, is absent.
        assertEquals(mapOf("in" to mapOf("dp" to setOf("s1"))), states.tpdActivations())
        // Serialising and then deserialising must give back an equal QueryStates.
        assertEquals(states, QueryStates.deserialize(states.serialize()))
    }
}
