/*
 * Routes an accessibility action to a click on one story card control.
 */
package net.sydalor.android.viewactions

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.torneren.android.app.feed.views.StoryViewHolder

class StoryAccessibilityCommand(val holder : StoryViewHolder, val kind : Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Kind 0 clicks the header overlay icon and 1 the author layout; any other value, such as
        // 2 or 9, clicks the share container, and true is always returned.
        return when(kind) {
            0 -> {
                holder.binding.storyHeaderOverlayIcon.callOnClick()
                true
            }

            1 -> {
                holder.binding.authorLayout.root.callOnClick()
                true
            }

            else -> {
                holder.binding.shareButtonContainer.callOnClick()
                true
            }
        }
    }
}
