package com.welredor.android.engine.model

/**
 * What the engine evaluates segments against besides events: the session, the view, the
 * third-party segments by provider and the lookalike models.
 */
data class Environment(
    val sessionId: String? = null,
    val viewId: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikeModels: Map<String, Map<String, Any>>? = null,
)
