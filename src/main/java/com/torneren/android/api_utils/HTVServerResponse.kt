/*
 * Generic envelope that pairs a parsed response head with a typed data payload.
 */
package com.torneren.android.api_utils

import com.google.gson.annotations.SerializedName

data class HTVServerResponse<out T>(
  @SerializedName("head")
  val head: HTVResponseHeader,
  @SerializedName("data")
  val data: T
)
