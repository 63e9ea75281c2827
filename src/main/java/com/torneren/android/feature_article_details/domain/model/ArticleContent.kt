/*
 * Serializable marker type that the article content blocks here implement.
 */
package com.torneren.android.feature_article_details.domain.model

import java.io.Serializable

interface ArticleContent : Serializable
