/*
 * Wraps one inflated drawer child row. create inflates the layout, builds the holder and stores it
 * in the root view's tag so the adapter can reuse it. setup then points the holder at a MenuItem
 * and shows its text. The click listener is installed once and reads whatever item was bound most
 * recently.
 */
package com.torneren.android.app.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.databinding.DrawerChildListItemBinding

class ExpandableDrawerChildItemViewHolder(binding: DrawerChildListItemBinding,
                                          navigateAction: (MenuItem) -> Unit) {
    private val binding: DrawerChildListItemBinding = binding
    internal val navigateAction: (MenuItem) -> Unit = navigateAction
    internal var item: MenuItem? = null
    init {
        // The lambda reads item at click time, so it always navigates to the current binding. If
        // the row is clicked before setup runs, item is null and nothing happens.
        binding.drawerItemTitleBt.setOnClickListener { item?.let { navigateAction(it) } }
    }
    fun getRoot(): ViewGroup {
        return binding.root
    }

    fun setup(item: MenuItem) {
        this.item = item
        binding.drawerItemTitleBt.text = item.text
    }

    companion object {
        fun create(parentView: ViewGroup,
                   navigateAction: (MenuItem) -> Unit
        ): ExpandableDrawerChildItemViewHolder {
            // Inflating against the parent gives the row correct layout params. Passing false
            // leaves the list free to attach the view itself.
            val binding = DrawerChildListItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
            var vh = ExpandableDrawerChildItemViewHolder(binding, navigateAction)
            // The adapter reads this tag back and casts it when it recycles the view, so it must
            // be set before the view is returned.
            binding.root.tag = vh
            return vh
        }
    }
}
