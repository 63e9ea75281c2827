package com.welredor.android.engine.model

import com.welredor.android.rhinoengine.MapPropertyObject

/**
 * An event as the query engine reads it: its properties looked up by path, with its name, time,
 * session and view under "name", "time", "session_id" and "view_id".
 */
open class Event(
    override val name: String,
    override val time: Long,
    override val viewId: String?,
    override val sessionId: String?,
    val properties: Map<String, Any>,
) : com.welredor.queryengine.Event<Any> {
    /** The engine reads the name, time, session and view as properties too. */
    private val propertyObject = MapPropertyObject(
        properties + listOfNotNull(
            "name" to name,
            "time" to time,
            sessionId?.let { "session_id" to it },
            viewId?.let { "view_id" to it },
        ),
    )

    override fun getProperty(path: List<String>): Any? = propertyObject.getProperty(path)

    override fun getProperty_(path: List<String>): Any? = propertyObject.getProperty(path)
}

/**
 * Starts a session in the query engine.
 */
class InitSession(sessionId: String, time: Long = System.currentTimeMillis()) :
    Event(INIT_SESSION, time, null, sessionId, emptyMap()) {
    companion object {
        const val INIT_SESSION = "InitSession"
    }
}
