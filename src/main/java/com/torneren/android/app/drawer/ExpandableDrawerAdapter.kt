/*
 * Feeds a two-level menu to an expandable list. groupItems supplies the top rows, and
 * childItems[g] supplies the rows under group g, so the two lists must stay index-aligned. Rows
 * are built by the child and group holder classes. Each holder is kept in its root view's tag, so
 * a recycled view reuses its holder and is only rebound. The navigate and expand/collapse
 * callbacks pass straight through to the holders. Group and child ids are the items' hash codes.
 */
package com.torneren.android.app.drawer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.elnefen.magnumapi.network.model.config.MenuItem

class ExpandableDrawerAdapter(groupItems: ArrayList<MenuItem>,
                              childItems: ArrayList<ArrayList<MenuItem>>,
                              navigateAction: (MenuItem) -> Unit,
                              onExpandOrCollapseClicked: (Int,Boolean) -> Unit): BaseExpandableListAdapter() {
    private val groupItems: ArrayList<MenuItem> = groupItems
    private val childItems: ArrayList<ArrayList<MenuItem>> = childItems
    private val navigateAction = navigateAction
    private val onExpandOrCollapseClicked = onExpandOrCollapseClicked

    /**
     * Throws IndexOutOfBoundsException if childItems has no list for this group or the list is too
     * short.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): MenuItem {
        return childItems[groupPosition][childPosition]
    }

    override fun getGroup(groupPosition: Int): MenuItem {
        return groupItems[groupPosition]
    }

    /**
     * The id is the item's hashCode widened to Long. Equal items, or items whose hashes collide,
     * get the same id even though hasStableIds promises distinct ones.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return getChild(groupPosition = groupPosition,
                childPosition = childPosition).hashCode().toLong()
    }

    override fun getChildView(groupPosition: Int,
                              childPosition: Int,
                              isLastChild: Boolean,
                              convertView: View?,
                              parent: ViewGroup): View {
        var menuChild = getChild(groupPosition = groupPosition, childPosition = childPosition)
        var vh: ExpandableDrawerChildItemViewHolder
        // A null convertView means there is no view to recycle, so a new row is inflated.
        // Otherwise the holder is read back from the view's tag.
        if (convertView == null) {
            vh = ExpandableDrawerChildItemViewHolder.create(parent, navigateAction)
        }
        else {
            // This cast works only because ExpandableDrawerChildItemViewHolder.create stored the
            // holder in the root view's tag.
            vh = convertView.tag as ExpandableDrawerChildItemViewHolder
        }
        // The row is rebound on every call, because a recycled holder still shows the item it
        // displayed before.
        vh.setup(menuChild)
        return vh.getRoot()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // This count must match childItems[groupPosition]. Otherwise the list asks getChild for
        // positions that do not exist.
        return childItems[groupPosition].size
    }

    override fun getGroupCount(): Int {
        return groupItems.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return getGroup(groupPosition = groupPosition).hashCode().toLong()
    }

    override fun getGroupView(groupPosition: Int,
                              isExpanded: Boolean,
                              convertView: View?,
                              parent: ViewGroup): View {
        var menuChild = getGroup(groupPosition = groupPosition)
        var vh: ExpandableDrawerGroupItemViewHolder
        if (convertView == null) {
            vh = ExpandableDrawerGroupItemViewHolder.create(parent, navigateAction, onExpandOrCollapseClicked)
        }
        else {
            // Like the child rows, this cast relies on the group holder having been placed in the
            // tag when the view was created.
            vh = convertView.tag as ExpandableDrawerGroupItemViewHolder
        }
        // The expanded state is passed on every bind, because one recycled group view can serve
        // expanded and collapsed groups.
        vh.setup(groupPosition, menuChild, isExpanded)
        return vh.root
    }

    /**
     * Stable ids are claimed, but getGroupId and getChildId derive them from hashCode, so they are
     * only as stable as MenuItem's hashing.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun onGroupCollapsed(groupPosition: Int) {

    }

    override fun onGroupExpanded(groupPosition: Int) {

    }
}
