/*
 * Gson maps the response head's success flag, code and error text here, each with a default.
 */
package com.torneren.android.api_utils

import com.google.gson.annotations.SerializedName

data class HTVResponseHeader(
  @SerializedName("success")
  val success: Boolean = false,
  @SerializedName("code")
  val code: Int = 0,
  @SerializedName("err")
  val err: String? = null
)
