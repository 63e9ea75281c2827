/*
 * A ConstraintLayout that fills itself with the alerts_error_view layout in every constructor, so
 * it works the same whether built in code, from XML, or from XML with a default style attribute.
 */
package com.torneren.android.feature_weather_alerts.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torneren.android.feature_weather_alerts.R

class AlertsErrorView: ConstraintLayout {
    constructor(context: Context) : super(context) {
        // With attachToRoot set to true, the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.alerts_error_view,
            this, true)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.alerts_error_view,
            this, true)
    }
    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs,
        attributeSetId) {
        LayoutInflater.from(context).inflate(R.layout.alerts_error_view,
            this, true)
    }
}
