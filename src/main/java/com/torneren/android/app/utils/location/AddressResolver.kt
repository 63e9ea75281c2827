/*
 * Contract for resolving coordinates to a zip, city and state asynchronously, with a nullable
 * result.
 */
package com.torneren.android.app.utils.location

interface AddressResolver {
    class Result(
        val zip: String,
        val city: String,
        val state: String
    )

   suspend fun getAddressFromLocation(latitude: Double, longitude: Double): Result?
}
