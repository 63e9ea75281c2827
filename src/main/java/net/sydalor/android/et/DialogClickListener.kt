/*
 * Handles a dialog button press with one of two actions, picked by mode: mode 0 runs the update
 * dialog's OK callback, and any other mode opens the app's system settings.
 */
package net.sydalor.android.et

import android.content.DialogInterface
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_app_update.presentation.DialogAppUpdate

// Dialog button callback shared by several owners; the mode selects the action.
class DialogClickListener(
    val target: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The target must be the type that the mode expects, or the cast throws
        // ClassCastException. The button index is not used.
        when (mode) {
            0 -> (target as DialogAppUpdate).onOkPressed.invoke()
            else -> Navigator.openAppSystemSettings(
                (target as UtilityMapViewHolder).itemView.context
            )
        }
    }
}
