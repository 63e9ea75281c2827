/*
 * A second callback on three strings that discards its arguments.
 */
package com.welredor.queryengine.queries

internal object NoOpStringTripleB : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {}
}
