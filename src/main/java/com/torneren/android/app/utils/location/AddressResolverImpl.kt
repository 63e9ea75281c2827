/*
 * Turns a latitude and longitude into a zip code, a locality and a short state or province code.
 * getAddressFromLocation asks the platform Geocoder for up to four candidate addresses. It keeps
 * the first candidate whose postal code passes DataUtils.isValidZip and whose locality is present.
 * The admin area of that candidate is then shortened through the companion's table. A geocoder
 * IOException, or no qualifying candidate, gives a null result.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.torneren.android.app.utils.DataUtils
import java.io.IOException
import java.util.Locale

class AddressResolverImpl(
    val context: Context,
) : AddressResolver {

    companion object {
        // State, province and territory names mapped to their two-letter abbreviations
        private val stateAbbreviations = hashMapOf(
            "Alabama" to "AL",
            "Alaska" to "AK",
            "Alberta" to "AB",
            "Arizona" to "AZ",
            "Arkansas" to "AR",
            "British Columbia" to "BC",
            "California" to "CA",
            "Colorado" to "CO",
            "Connecticut" to "CT",
            "Delaware" to "DE",
            "District Of Columbia" to "DC",
            "District of Columbia" to "DC",
            "Florida" to "FL",
            "Georgia" to "GA",
            "Guam" to "GU",
            "Hawaii" to "HI",
            "Idaho" to "ID",
            "Illinois" to "IL",
            "Indiana" to "IN",
            "Iowa" to "IA",
            "Kansas" to "KS",
            "Kentucky" to "KY",
            "Louisiana" to "LA",
            "Maine" to "ME",
            "Manitoba" to "MB",
            "Maryland" to "MD",
            "Massachusetts" to "MA",
            "Michigan" to "MI",
            "Minnesota" to "MN",
            "Mississippi" to "MS",
            "Missouri" to "MO",
            "Montana" to "MT",
            "Nebraska" to "NE",
            "Nevada" to "NV",
            "New Brunswick" to "NB",
            "New Hampshire" to "NH",
            "New Jersey" to "NJ",
            "New Mexico" to "NM",
            "New York" to "NY",
            "Newfoundland" to "NF",
            "North Carolina" to "NC",
            "North Dakota" to "ND",
            "Northwest Territories" to "NT",
            "Nova Scotia" to "NS",
            "Nunavut" to "NU",
            "Ohio" to "OH",
            "Oklahoma" to "OK",
            "Ontario" to "ON",
            "Oregon" to "OR",
            "Pennsylvania" to "PA",
            "Prince Edward Island" to "PE",
            "Puerto Rico" to "PR",
            "Quebec" to "QC",
            "Rhode Island" to "RI",
            "Saskatchewan" to "SK",
            "South Carolina" to "SC",
            "South Dakota" to "SD",
            "Tennessee" to "TN",
            "Texas" to "TX",
            "Utah" to "UT",
            "Vermont" to "VT",
            "Virgin Islands" to "VI",
            "Virginia" to "VA",
            "Washington" to "WA",
            "West Virginia" to "WV",
            "Wisconsin" to "WI",
            "Wyoming" to "WY",
            "Yukon Territory" to "YT"
        )

        fun getAdminAreaShort(adminArea: String?): String {
            // Lookup is exact and case-sensitive, which is why the table lists District of
            // Columbia in both spellings. Unknown names pass through unchanged and null becomes
            // empty: "Ontario" gives "ON", "Bavaria" stays "Bavaria", null gives "".
            return adminArea?.let { stateAbbreviations[it] } ?: adminArea ?: ""
        }
    }

    override suspend fun getAddressFromLocation(latitude: Double, longitude: Double): AddressResolver.Result? {

        @Suppress("BlockingMethodInNonBlockingContext")
        var addresses: List<Address>? = try {
            // The Geocoder call blocks the thread it runs on, so the caller's dispatcher decides
            // which thread waits. The suppression above only hides the IDE inspection.
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 4)
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception from the geocoder propagates to
            // the caller.
            e.printStackTrace()
            null
        }

        // A failed lookup returns null at once. An empty list goes on to find, which also yields
        // null.
        addresses ?: return null

        // Geocoder order is kept, so the earliest candidate with both a valid zip and a locality
        // wins, even if a later one is more precise.
        val address = addresses.find {
            DataUtils.isValidZip(it.postalCode) && it.locality != null
        }

        return address?.let {
            // The postal code and locality come from the same chosen address, so the three fields
            // always describe one candidate.
            AddressResolver.Result(it.postalCode, it.locality, getAdminAreaShort(it.adminArea))
        }
    }
}
