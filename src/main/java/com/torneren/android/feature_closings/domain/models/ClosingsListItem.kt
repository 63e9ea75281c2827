/*
 * Rows of the closings list: a letter header, or one institution with its location and status.
 */
package com.torneren.android.feature_closings.domain.models

sealed class ClosingsListItem {
  data class Header(
    val letter: String
  ) : ClosingsListItem()

  data class InstitutionDetail(
    val name: String,
    val location: String?,
    val status: String?,
  ) : ClosingsListItem()
}
