package net.sydalor.android.listmarks

/**
 * Marks left in the text where an ordered list item starts; the item's end tag finds the last one
 * and puts the item's indent and number spans in its place.
 */
class OrderedListMark(val index: Int)

/** The same mark for an unordered (bulleted) list item. */
class UnorderedListMark(val index: Int)
