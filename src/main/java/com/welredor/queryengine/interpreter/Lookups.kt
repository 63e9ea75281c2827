/*
 * Groups the lookup tables and subexpression lookup that a call receives as its evaluation
 * context.
 */
package com.welredor.queryengine.interpreter

data class Lookups(
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>,
    val subexpressionsLookup: Interpreter.SubexpressionsLookup,
)
