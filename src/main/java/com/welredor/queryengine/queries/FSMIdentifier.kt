/*
 * Groups two arrays of arrays and two flat arrays into one holder.
 */
package com.welredor.queryengine.queries

class FSMIdentifier(
    val sources: Array<CharArray>,
    val targets: Array<IntArray>,
    val suArray: IntArray,
    val teArray: BooleanArray
)
