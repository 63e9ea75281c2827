/*
 * Routes clicks on a drawer group row: action 0 navigates to the holder's item, and any other
 * action toggles expansion through the holder's callback.
 */
package net.sydalor.android.drawer

import android.view.View
import com.torneren.android.app.drawer.ExpandableDrawerGroupItemViewHolder
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus

class DrawerItemClickListener(
    val holder: ExpandableDrawerGroupItemViewHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> { // navigate
                // With a null item, the click does nothing.
                holder.item?.let {
                    holder.navigateAction.invoke(it)
                }
            }
            else -> { // expand/collapse toggle
                holder.onExpandOrCollapseClicked.invoke(
                    holder.groupPosition,
                    holder.isExpanded
                )
                // Moves accessibility focus to the clicked view; a null view throws here.
                view!!.accessibilityFullFocus()
            }
        }

    }
}
