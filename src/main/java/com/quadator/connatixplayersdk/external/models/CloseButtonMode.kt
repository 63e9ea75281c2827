package com.quadator.connatixplayersdk.external.models

/**
 * Each entry carries an explicit value, so reordering the entries does not change the code sent
 * for each mode.
 */
enum class CloseButtonMode(val value: Int) {
    OFF(0), //The button and CTA will be hidden
    ON_HOVER(1), //The button and CTA will be displayed only on hover
    ON_HOVER_AFTER_FIRST_AD(2), //The button and CTA will be available only on hover and display after the first ad
    ALWAYS_ON(3), //The button and CTA will always be visible
}
