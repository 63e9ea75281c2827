/*
 * Holds a reusable function reference that reports whether a collection has any elements.
 */
package net.sydalor.android.callbacks2

object CollectionNotEmptyPredicate {
    val IS_NOT_EMPTY = Collection<*>::isNotEmpty
}
