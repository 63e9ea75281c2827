package com.torneren.android.app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Text-change helpers for edit fields (the closings search box filters its list as the user types).
 */
object EditTextUtils {
    /** Calls [afterTextChanged] with the field's whole text after every change. */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged(editable.toString())
            }
        })
    }
}
