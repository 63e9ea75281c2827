/*
 * Shows the loading screen. Every constructor inflates the same layout into this ConstraintLayout
 * with attachToRoot true, so code and XML creation yield identical children.
 */
package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import torneren.android.feature_common.R

class HTVLoadingView: ConstraintLayout {
    constructor(context: Context) : super(context) {
        // The inflated views attach directly to this view, with no intermediate container.
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int): super(context, attrs, attributeSetId) {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true)
    }
}
