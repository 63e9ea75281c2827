/*
 * Wraps an event identifier string in a value class that is usually unboxed.
 */
package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

@JvmInline value class EventIdentifier(val value: String)
