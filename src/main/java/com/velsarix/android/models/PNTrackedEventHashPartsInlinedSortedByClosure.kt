package com.velsarix.android.models

import java.util.Comparator

/**
 * Orders map entries by their string keys.
 */
class PNTrackedEventHashPartsInlinedSortedByClosure<T> : Comparator<T> {
  /**
   * Throws ClassCastException if either argument is not a Map.Entry with a String key.
   */
  override fun compare(o1: T, o2: T): Int {
    return compareValues((o1 as Map.Entry<*, *>).key as String, (o2 as Map.Entry<*, *>).key as String)
  }
}
