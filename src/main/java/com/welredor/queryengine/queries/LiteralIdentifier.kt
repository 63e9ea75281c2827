/*
 * Wraps a nullable string as a typed value class for literals.
 */
package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

@JvmInline value class LiteralIdentifier(val value: String?)
