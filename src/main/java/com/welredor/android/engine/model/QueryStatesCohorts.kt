package com.welredor.android.engine.model

import com.welredor.queryengine.queries.QueryStates

/**
 * The user's cohorts: the segments the query states hold.
 */
fun QueryStates.cohorts(): List<String> = segments().toList()
