/*
 * Suspends while the node's semanticState scrolls to the given item index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.lazylayout

suspend fun ScrollToItemAction(lazyScrollSemanticsNode: LazyScrollSemanticsNode, index: Int) = lazyScrollSemanticsNode.run {
    semanticState.scrollToItem(index)


}
