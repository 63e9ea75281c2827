/*
 * Shared names for the article database and its view-history table.
 */
package com.torneren.android.feature_article_details.data.history

const val ARTICLE_DATABASE_NAME = "articleDB"
const val ARTICLE_HISTORY_TABLE = "article_history_table"
