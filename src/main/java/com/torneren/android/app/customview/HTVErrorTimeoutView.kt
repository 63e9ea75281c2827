/*
 * Shows the timeout error screen. Every constructor inflates the same layout into this
 * ConstraintLayout with attachToRoot true, so the view works whether it is created in code or from
 * XML.
 */
package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import torneren.android.feature_common.R

class HTVErrorTimeoutView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // The inflated views become children of this view directly, not of a wrapper.
        LayoutInflater.from(context).inflate(R.layout.error_timeout_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.error_timeout_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        LayoutInflater.from(context).inflate(R.layout.error_timeout_view, this, true)
    }

}
