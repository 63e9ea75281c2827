/*
 * Mapped closings result: the flat row list plus the search message.
 */
package com.torneren.android.feature_closings.domain.models

data class ClosingsDetails(
  val closingsList: List<ClosingsListItem>,
  val searchMessage: String
)
