/*
 * Holds two lists of activation strings, one for gam and one for xandr.
 */
package com.welredor.android.classificationmodels

data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
