package com.torneren.android.feature_article_details.ui

/**
 * Marks an Int as a position in the article adapter.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class Position
