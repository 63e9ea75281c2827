/*
 * Shows a short toast centred vertically, using a custom inflated layout whose text view receives
 * the message. If the layout has no such text view, the toast is shown without the message.
 */
package net.sydalor.android.appstartup

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.torneren.android.app.application.HTVActivity
import torneren.android.feature_common.R

suspend fun HTVActivity.showToast(message: String) {
    val layout: View = layoutInflater.inflate(
        R.layout.toast,
        findViewById(R.id.toast_layout_root)
    )
    val text: TextView? = layout.findViewById(R.id.toast_text)
    text?.text = message
    with(Toast(applicationContext)) {
        setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
}
