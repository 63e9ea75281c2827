/*
 * Holds the data payload of the CCPA cloud-function response.
 */
package com.torneren.android.app.ccpa.data.remote

import java.io.Serializable

data class CCPACloudFunctionData(val dp: Int): Serializable
