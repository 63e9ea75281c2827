/*
 * Converts a possibly null ClmSegmentationResponse into ClassificationModelActivations.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse

/**
 * A null receiver, or a null gam or xandrSsp field, gives an empty list, so the result never holds
 * null lists.
 */
internal fun ClmSegmentationResponse?.toClmActivations(): ClassificationModelActivations =
    ClassificationModelActivations(
        gamActivations = this?.gam.orEmpty(),
        xandrActivations = this?.xandrSsp.orEmpty()
    )
