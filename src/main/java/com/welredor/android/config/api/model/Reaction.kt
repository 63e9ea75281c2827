package com.welredor.android.config.api.model

/**
 * The segments a configured activation (ad server) reacts to.
 */
data class Reaction(val segments: List<Long> = emptyList())
