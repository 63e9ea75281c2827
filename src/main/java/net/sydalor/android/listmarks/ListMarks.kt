package net.sydalor.android.listmarks

/**
 * Marker spans HtmlListTagHandler sets at an open <li> of an ordered or unordered list and looks
 * up again at its end to place the list's margin and bullet spans.
 */
class OrderedListMark(val level: Int)

class UnorderedListMark(val level: Int)
