package com.welredor.android.identify.api.model

/**
 * One alias as the identify request sends it: the alias id under its tag, with its priority rank
 * (0 for the highest-priority group).
 */
data class AliasIdentity(val id: String, val tag: String, val priority: Int?)
