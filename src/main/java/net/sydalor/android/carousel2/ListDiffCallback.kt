/*
 * Gives DiffUtil the list sizes and uses == for both identity and content, so an item whose
 * content changes counts as removed and reinserted rather than changed.
 */
package net.sydalor.android.carousel2

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(val newList: List<Any?>, val oldList: ArrayList<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
