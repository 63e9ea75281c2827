/*
 * Binds one top-level navigation drawer row: a title, an optional icon chosen from the item's
 * endpoint, and an expand/collapse control that is shown only when the item has subsections. The
 * holder is built through create(), which inflates the row and stores the holder on the root
 * view's tag. The two click listeners are wired once in init, while setup() is called again each
 * time the row is bound, so it clears the accessibility state of the previous binding before
 * applying new state.
 */
package com.torneren.android.app.drawer

import net.sydalor.android.drawer.DrawerItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.databinding.DrawerGroupListItemBinding
import com.torneren.android.app.utils.kotlinextensions.isVisible
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityNodeInfo

import torneren.android.feature_common.R

import java.util.Locale

class ExpandableDrawerGroupItemViewHolder(
    private val binding: DrawerGroupListItemBinding,
    internal val navigateAction: (MenuItem) -> Unit,
    internal val onExpandOrCollapseClicked: (groupPosition: Int, isExpanded: Boolean) -> Unit,
) {

    /**
     * These hold the values from the most recent setup() call; they are public and mutable, so
     * other code can read the current binding.
     */
    var groupPosition = 0
    var item: MenuItem? = null
    var isExpanded = false

    /**
     * Holds the id returned by addAccessibilityAction, so the next setup() can remove exactly that
     * custom action.
     */
    private var expandActionId: Int? = null

    val root: ViewGroup
        get() = binding.root

    init {
        // The same holder gets two listeners, separated by the index 0 for the whole row and 1 for
        // the expand icon area.
        binding.root.setOnClickListener(DrawerItemClickListener(this, 0))

        binding.expandIconsContainer.setOnClickListener(DrawerItemClickListener(this, 1))
    }

    fun setup(groupPosition: Int, item: MenuItem, isExpanded: Boolean) {

        this.groupPosition = groupPosition
        this.item = item
        this.isExpanded = isExpanded

        with(binding) {

            drawerItemTitleBt.text = item.text

            // Set drawer item icon
            val (visibility, iconFont) = when (item.endpoint?.lowercase(Locale.US)) {
                "main" -> R.string.icon_home
                "search" -> R.string.icon_search
                "alerts-custom" -> R.string.icon_exclamation_triangle
                else -> null
            }?. let {
                // Worked case: an endpoint of "Search" lowercases to "search", which gives VISIBLE
                // plus the icon_search glyph. An unknown or null endpoint gives INVISIBLE with an
                // empty string, so the icon keeps its space but shows nothing.
                View.VISIBLE to binding.root.context.getString(it)
            } ?: (View.INVISIBLE to ""

            )
            drawerGroupIcon.text = iconFont
            drawerGroupIcon.visibility = visibility

            root.contentDescription = item.text
            // A reused row may still carry actions from an earlier item, so they are removed
            // before new ones are added; without this, custom actions would pile up on every bind.
            ViewCompat.removeAccessibilityAction(root, AccessibilityNodeInfoCompat.ACTION_COLLAPSE)
            ViewCompat.removeAccessibilityAction(root, AccessibilityNodeInfoCompat.ACTION_EXPAND)
            expandActionId?.let { id -> ViewCompat.removeAccessibilityAction(root, id) }
            expandActionId = null

            root.setAccessibilityNodeInfo { info ->
                info.className = Button::class.java.name
            }

            if (!item.subsection.isNullOrEmpty()) {
                expandIconsContainer.visibility = View.VISIBLE

                // The state is spoken in the row description, for example "News, expanded", and
                // only one of the expand and collapse images is visible.
                val status = if (isExpanded) "expanded" else "collapsed"
                root.contentDescription = "${item.text}, $status"
                drawerGroupExpandImg.isVisible = !isExpanded
                drawerGroupCollapseImg.isVisible = isExpanded
                val labelRes = if (this@ExpandableDrawerGroupItemViewHolder.isExpanded)
                    R.string.drawer_group_item_collapse_desc
                else
                    R.string.drawer_group_item_expand_desc

                // The custom action clicks the expand icon area, so assistive services reach the
                // same listener that a touch on it does.
                expandActionId = ViewCompat.addAccessibilityAction(
                    /* view = */ root,
                    /* label = */ binding.root.context.getString(labelRes),
                /* command = */ { _, _ -> binding.expandIconsContainer.performClick() }
                )

            } else {

                expandIconsContainer.visibility =  View.INVISIBLE
            }

        }
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            navigateAction: (MenuItem) -> Unit,
            onExpandOrCollapseClicked: (groupPosition: Int, isExpanded: Boolean) -> Unit
        ): ExpandableDrawerGroupItemViewHolder {

            val binding = DrawerGroupListItemBinding.inflate(
                /* inflater = */
                LayoutInflater.from(parentView.context),
                /* parent = */
                parentView,
                /* attachToParent = */
                false
            )
            val viewHolder = ExpandableDrawerGroupItemViewHolder(
                binding = binding,
                navigateAction = navigateAction,
                onExpandOrCollapseClicked = onExpandOrCollapseClicked,
            )
            // The tag lets anything that holds only the inflated view get this holder back from
            // it.
            binding.root.tag = viewHolder
            return viewHolder
        }
    }
}
