/*
 * Pairs an arbitrary expression value with an integer index, both read-only.
 */
package com.welredor.queryengine.queries

internal class SubexpressionIdentifier(
  val expr: Any,
  val index: Int
)
