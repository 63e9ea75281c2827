/*
 * Describes one article view as a coid with start and end times in milliseconds, and checks
 * whether it can be stored.
 */
package com.torneren.android.feature_article_details.domain

import java.io.Serializable

data class ArticleViewedInfo(
    val coid: Int,
    val viewStartTimestamp: Long,
    val viewEndTimestamp: Long,
) : Serializable {
    /**
     * Computed once in the constructor. copy builds a new object, so it recomputes this value; for
     * example, start 1000 and end 1500 give 500.
     */
    val viewDuration: Long = viewEndTimestamp - viewStartTimestamp

    /**
     * A view still in progress has end -1, so its duration is negative and this returns false.
     */
    fun isValid(): Boolean {
        return (
            coid > 0 &&
                viewStartTimestamp > 0L &&
                viewDuration >= 0L
            )
    }
}
