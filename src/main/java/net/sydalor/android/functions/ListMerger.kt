/*
 * Concatenates two lists, with list1's elements before list2's and duplicates kept.
 */
package net.sydalor.android.functions

class ListMerger {

    fun <T> merge(list1: List<T>, list2: List<T>): List<T> {
        return list1 + list2
    }
}
