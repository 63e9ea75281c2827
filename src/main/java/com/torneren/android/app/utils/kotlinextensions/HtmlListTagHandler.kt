/*
 * An Html.TagHandler that renders ol, ul and li tags, written in lowercase, uppercase or with the
 * htv_ prefix, as indented, bulleted or numbered text. An opening li leaves a zero-width mark at
 * the end of the output, plus an "n. " prefix inside ordered lists. A closing li swaps the latest
 * mark for margin and bullet spans over the item's text. List tags must pair up, since closing
 * tags pop the stacks without checking.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan

import java.util.Stack

import net.sydalor.android.listmarks.OrderedListMark
import net.sydalor.android.listmarks.UnorderedListMark

import org.xml.sax.XMLReader

class HtmlListTagHandler(
) : Html.TagHandler {

    /**
     * The innermost open list is on top, and the stack size is the nesting depth used for indents.
     */
    internal val lists: Stack<String> = Stack()
    /**
     * Holds one next number per open ordered list, pushed at 1 and popped with its list.
     */
    internal val olNextIndex: Stack<Int> = Stack()

    companion object {
        const val OL = "ol"
        const val UL = "ul"
        const val LI = "li"
        // Indents are in pixels, and each nesting level adds listIndentStep, which is 20.
        private val bulletIndent = 10
        private val listIndentStep = 2 * bulletIndent
        private val bulletSpan = BulletSpan(bulletIndent)
        // Returns null instead of throwing, so an li outside any list matches neither list kind.
        private fun <T> safePeek(stack: Stack<T>): T? {
            return if (stack.isEmpty()) {
                null
            } else {
                stack.peek()
            }
        }

        // A zero-length SPAN_MARK_MARK span stays at its offset while item text is appended after
        // it.
        private fun start(editable: Editable, mark: Any) {
            val len = editable.length
            editable.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
        }

        // Replaces the last mark of the given kind with the given spans over the marked range.
        private fun <T : Any> end(editable: Editable, kind: Class<T>, vararg replaces: Any) {
            // The last span of the kind is the innermost open item. If the item is empty (start
            // equals end), the mark is removed and no spans are added.
            val end = editable.length
            val obj = editable.getSpans(0, editable.length, kind)?.lastOrNull()
            val start = editable.getSpanStart(obj)
            editable.removeSpan(obj)
            if (start != end) {
                for (replace in replaces) {
                    editable.setSpan(replace, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        private fun isLITag(tag: String?) =
            setOf("li".lowercase(), "li".uppercase(), "htv_li").contains(tag)

        private fun isOLTag(tag: String?) =
            setOf("ol".lowercase(), "ol".uppercase(), "htv_ol").contains(tag)

        private fun isULTag(tag: String?) =
            setOf("ul".lowercase(), "ul".uppercase(), "htv_ul").contains(tag)
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (isULTag(tag)) {
            if (opening) {
                lists.push(tag)
            } else {
                lists.pop()
            }
        } else if (isOLTag(tag)) {
            if (opening) {
                lists.push(tag)
                olNextIndex.push(1)
            } else {
                lists.pop()
                olNextIndex.pop()
            }
        } else if (isLITag(tag)) {
            if (opening) {
                // Each item starts on its own line unless the output is empty or already ends with
                // a newline.
                if (output.isNotEmpty() && output[output.length - 1] != '\n') {
                    output.append("\n")
                }
                val list = safePeek(lists)
                if (isOLTag(list)) {
                    start(output, OrderedListMark(0))
                    // Example: the first item of a new ol prints "1. " and sets the top counter to
                    // 2.
                    output.append("${safePeek(olNextIndex)}. ")
                    olNextIndex.push(olNextIndex.pop() + 1)
                } else if (isULTag(list)) {
                    start(output, UnorderedListMark(0))
                }
            } else {
                val isULTag = isULTag(safePeek(lists))
                if (isULTag) {
                    if (output.isNotEmpty() && output[output.length - 1] != '\n') {
                        output.append("\n")
                    }
                    // The margin is 20 for each level past the first, so depth 1 gets 0 and depth
                    // 2 gets 20. A top-level bullet gets gap 10; deeper bullets subtract
                    // bulletSpan's leading margin and 20 for each level past the second.
                    end(
                        output,
                        UnorderedListMark::class.java,
                        LeadingMarginSpan.Standard(listIndentStep * (lists.size - 1)),
                        if (lists.size > 1) {
                            BulletSpan(
                                bulletIndent - bulletSpan.getLeadingMargin(true) - if (lists.size > 2) {
                                    listIndentStep * (lists.size - 2)
                                } else {
                                    0
                                }
                            )
                        } else {
                            BulletSpan(bulletIndent)
                        }
                    )
                } else if (isOLTag(safePeek(lists))) {
                    if (output.isNotEmpty() && output[output.length - 1] != '\n') {
                        output.append("\n")
                    }
                    // Example: depth 2 gives 20, and depth 3 gives 40 - 20 = 20.
                    end(
                        output,
                        OrderedListMark::class.java,
                        LeadingMarginSpan.Standard(
                            (listIndentStep * (lists.size - 1))
                                .minus(
                                    if (lists.size > 2) {
                                        listIndentStep * (lists.size - 2)
                                    } else {
                                        0
                                    }
                                )
                        )
                    )
                }
            }
        } else {
            // Any other tag is dropped here, with a verbose log only when it opens.
            if (opening) {
                v("Found an unsupported tag $tag")
            }
        }
    }
}
