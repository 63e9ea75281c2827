/*
 * Turns three kinds of location data, a resolved address, zip and city results, and zip queries,
 * into ZipAndFormattedNameLocation values that pair a zip with a display label. Every method drops
 * entries that have no zip and builds the label in its own format. The methods share no state, so
 * one instance can be reused freely.
 */
package com.torneren.android.feature_search_location.data

import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.ZipQuery
import com.torneren.android.feature_search_location.data.model.ZipAndCityLocation
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

class LocationMapper {
    /**
     * Returns null when the address or its zip is null; with a zip but a missing city or state the
     * label is the zip alone, otherwise it reads like "Springfield, IL 62701".
     */
    fun mapAddressResolverResultToZipAndFormattedName(address: AddressResolver.Result?): ZipAndFormattedNameLocation?{
        address?.zip?.let { zip ->
            return if (address.city.isNullOrEmpty() || address.state.isNullOrEmpty()) ZipAndFormattedNameLocation(
                zip = zip,
                formattedName = zip
            ) else {
                ZipAndFormattedNameLocation(
                    zip = zip,
                    formattedName = StringBuilder()
                        .append(address.city)
                        .append(", ")
                        .append(address.state)
                        .append(" ")
                        .append(zip)
                        .toString()
                )
            }
        }
        return null
    }
    /**
     * Entries missing either zip or city are skipped, so the output can be shorter than the input;
     * showZip gives "Oslo (0150)" instead of "Oslo".
     */
    fun mapZipAndCityToZipAndFormattedName(
        locationList: List<ZipAndCityLocation>,
        showZip : Boolean
    ) : List<ZipAndFormattedNameLocation>{
        val result : ArrayList<ZipAndFormattedNameLocation> = arrayListOf()
        locationList.forEach { it ->
            val zippyLocation = if(it.zip != null && it.city != null) {
                if(showZip){
                    ZipAndFormattedNameLocation(
                        zip = it.zip!!,
                        formattedName = "${it.city!!} (${it.zip!!})"
                    )
                } else {
                    ZipAndFormattedNameLocation(
                        zip = it.zip!!,
                        formattedName = it.city!!
                    )
                }
            }else null
            zippyLocation?.let(result::add)
        }
        return result
    }
    /**
     * A null locationName leaves a leading space, giving " 0150" rather than "Oslo 0150"; queries
     * without a zip are skipped.
     */
    fun mapZipQueryToZipAndFormattedName(zipQueryList: ArrayList<ZipQuery>) : List<ZipAndFormattedNameLocation> =
        arrayListOf<ZipAndFormattedNameLocation>().apply {
            zipQueryList.forEach { zipQuery ->
                zipQuery.zip?.let { zip ->
                    ZipAndFormattedNameLocation(
                        zip = zip,
                        formattedName = "${zipQuery.locationName ?: ""} $zip"
                    )
                }?.let(::add)
            }
        }

}
