/*
 * Declares the per-user query lifecycle. Each operation takes a UserState and returns a Result
 * holding the updated state and any error messages, while calculateDelta and updateExternalState
 * exchange state as strings. create parses the project's queries with an Interpreter and passes
 * them, together with the event segments and metadata, to QueryManagerImpl.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.Interpreter

interface QueryManager<P> {
    fun init(userState: UserState, sessionId: String, eventsCache: List<Event<P>>): Result
    fun process(userState: UserState, events: List<Event<P>>): Result
    fun updateEnvironment(userState: UserState, environment: PartialEnvironment): Result
    fun updateExternalState(userState: UserState, stateMap: String): Pair<Result, String>
    fun calculateDelta(stateMap: QueryStates, lastSent: QueryStates): String
    val queryIds: Set<QueryID>

    companion object {
        @JvmStatic
        fun <P> create(
            project: ProjectDefinition,
            propertyType: PropertyType<P>,
            sha1: (ByteArray) -> ByteArray,
            encodeBase64: (ByteArray) -> String,
        ): QueryManager<P> {
            // sha1 and encodeBase64 are used only to build this Interpreter.
            val queries = Interpreter(propertyType, sha1, encodeBase64)
                .parse(project.queries)

            // P is cast to Any so that one implementation serves every property type. These casts
            // are unchecked, so the parsed map must really hold ExternalQuery<Any> values at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            return QueryManagerImpl(
                queries as Map<String, ExternalQuery<Any>>,
                project.queries.eventSegments,
                propertyType as PropertyType<Any>,
                project.queriesMetadata
            ) as QueryManager<P>
        }
    }

    /**
     * Errors are returned as strings next to the state rather than thrown.
     */
    data class Result(val userState: UserState, val errors: List<String>)
}
