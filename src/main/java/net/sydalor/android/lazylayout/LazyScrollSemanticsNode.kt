/*
 * Publishes a lazy layout's scroll semantics from a Compose modifier node: the scroll axis range,
 * the viewport length, collection info, a key-to-index lookup and, when enabled, a scroll-to-index
 * action that launches ScrollToItemAction in the node's coroutine scope. initScrollState builds
 * the axis range and the action once, from init. They read semanticState through lambdas, so
 * offsets stay current. Changes to reverseScrolling or scrollToIndexEnabled take effect only after
 * initScrollState runs again. Automatic invalidation is turned off, so changing the var properties
 * does not by itself re-run applySemantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package net.sydalor.android.lazylayout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.getScrollViewportLength
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlinx.coroutines.launch

class LazyScrollSemanticsNode(
    var itemProvider: () -> LazyLayoutItemProvider,
    var semanticState: LazyLayoutSemanticState,
    var orientation: Orientation,
    var scrollToIndexEnabled: Boolean,
    var reverseScrolling: Boolean
) : Modifier.Node(), SemanticsModifierNode {
    /**
     * Assigned in init, so applySemantics always finds it set.
     */
    lateinit var scrollAxisRange: ScrollAxisRange
    var scrollToIndexAction: ((Int) -> Boolean)?                    = null
    /**
     * Scans indices from 0 upward and returns the first index whose key equals the given key, or
     * -1 when none matches; each lookup costs one getKey call per item up to the match.
     */
    val indexForKeyAction: (Any) -> Int                             = { key ->
        val provider = itemProvider()
        var result = -1
        for (index in 0 until provider.itemCount) {
            if (provider.getKey(index) == key) {
                result = index
                break
            }
        }
        result
    }

    init
    {
        initScrollState()
    }
    override fun SemanticsPropertyReceiver.applySemantics() {
        with(this) {
            isTraversalGroup = true
            indexForKey(indexForKeyAction)

            // Any orientation other than Vertical reports a horizontal range.
            if (orientation == Orientation.Vertical)
                verticalScrollAxisRange = scrollAxisRange
            else
                horizontalScrollAxisRange = scrollAxisRange

            scrollToIndexAction?.let { scrollToIndex(action = it) }

            // Example: a viewport of 1000 with contentPadding 100 reports a length of 900f.
            getScrollViewportLength { (semanticState.viewport - semanticState.contentPadding).toFloat() }

            collectionInfo = semanticState.collectionInfo()
        }
    }

    override val shouldAutoInvalidate: Boolean get() = false

    fun initScrollState() {
        scrollAxisRange = ScrollAxisRange(
            { semanticState.scrollOffset },
            { semanticState.maxScrollOffset },
            reverseScrolling
        )
        scrollToIndexAction = when {
            // Returns true as soon as the coroutine is launched, before the scroll has finished.
            scrollToIndexEnabled -> ({ index: Int ->
                coroutineScope.launch { ScrollToItemAction(this@LazyScrollSemanticsNode, index) }
                true
            })
            else -> null
        }
    }
}
