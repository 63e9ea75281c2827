/*
 * Wraps a list of strings that names a property, as a value class.
 */
package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

@JvmInline value class PropertyIdentifier(val value: List<String>)
