/*
 * Integer ids for the two closings list row kinds, header and institution.
 */
package com.torneren.android.feature_closings.domain.models

const val CLOSING_HEADER = 1
const val CLOSING_INSTITUTION = 2
