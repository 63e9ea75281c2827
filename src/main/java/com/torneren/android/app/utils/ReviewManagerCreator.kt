package com.torneren.android.app.utils

import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Exposes the review manager factory as a function value so callers can pass or swap it.
 */
object ReviewManagerCreator {
    /**
     * Creates the Play review manager for a given context.
     */
    val createReviewManager = ReviewManagerFactory::create
}
