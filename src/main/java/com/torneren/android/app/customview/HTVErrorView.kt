/*
 * Shows the generic error screen. Each constructor inflates the same layout into this
 * ConstraintLayout with attachToRoot true, so creating the view in code or from XML gives
 * identical content.
 */
package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import torneren.android.feature_common.R

class HTVErrorView: ConstraintLayout {

    constructor(context: Context) : super(context) {
        // The same inflate call is repeated in all three constructors, so a layout change only
        // needs the resource id updated here.
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int): super(context, attrs, attributeSetId) {
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true)
    }

}
