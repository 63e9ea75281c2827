/*
 * Holds one remembered zip search with its place name and last search time. Gson reads and writes
 * it under the listed JSON keys.
 */
package com.torneren.android.app.utils.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ZipQuery(
    @SerializedName("zip") var zip: String?,
    @SerializedName("locationName") var locationName: String?,
) : Serializable {
    @SerializedName("lastSearch")
    var lastSearch: Date? = Date()

    /**
     * Uses whichever part is present. For example, zip 12345 with no name gives 12345, both give
     * name (12345), and neither gives an empty string.
     */
    val name: String
        get() = when {
            locationName.isNullOrEmpty() -> zip.orEmpty()
            zip.isNullOrEmpty() -> locationName.orEmpty()
            else -> "$locationName ($zip)"
        }
}
