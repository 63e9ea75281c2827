/*
 * Collects stateless checks for runtime permissions, ZIP codes and email addresses. It also
 * flattens the section units of a feed into one list, each section followed by its children.
 */
package com.torneren.android.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.MrecUnit
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import java.util.regex.Pattern

object DataUtils {
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Accepts five digits with an optional hyphen and four more digits: "12345" and "12345-6789"
     * pass, while "1234" and "12345-67" fail.
     */
    @JvmStatic
    fun isValidZip(zipcode: String?): Boolean =
        zipcode != null && zipcode.length >= 5 && zipcode.matches(Regex("^\\d{5}(-\\d{4})?$"))


    /**
     * Non-section units pass through unchanged. A section with no units is dropped unless it is
     * styled severe_banner or politics_banner, in which case it is kept on its own.
     */
    fun flattenSections(inFeedUnits: List<FeedUnit>): List<FeedUnit> {
        val resultUnits = mutableListOf<FeedUnit>()
        for (current in inFeedUnits) {
            when (current.type) {
                UnitType.section -> {
                    val section = current as SectionUnit
                    var units = makeSafe(section.units)
                    if (units.isEmpty() && section.style != SectionStyle.severe_banner && section.style != SectionStyle.politics_banner) {
                        continue
                    }
                    resultUnits.add(section)
                    for ((i, curUnit) in units.withIndex()) {
                        val nextIdx = i + 1
                        val nextUnit = units.getOrNull(nextIdx)
                        // When the section has a style, it overwrites the style on each child unit
                        // object.
                        section.style?.let { curUnit.style = it }

                        // In a dark section, every child except the last gets suppressSpace unless
                        // the next child is an MrecUnit. For [A, Mrec, B], only Mrec gets it.
                        if (section.style == SectionStyle.dark && nextIdx < units.size && nextUnit !is MrecUnit) {
                            curUnit.suppressSpace = true
                        }
                        resultUnits.add(curUnit)
                    }
                }
                else -> resultUnits.add(current)
            }
        }
        return resultUnits
    }

    fun isEmailValid(email: String): Boolean {
        // The pattern is case-insensitive, so [A-Z]{2,4} also matches a lowercase final label of
        // two to four letters, and it must match the whole string.
        return Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
            Pattern.CASE_INSENSITIVE
        ).matcher(email).matches()
    }

    /**
     * This member extension is callable only in DataUtils scope. It compiles to the same JVM
     * signature as the plain isZipValid(String?), hence the JvmName on that form.
     */
    fun String?.isZipValid(): Boolean = this != null && isValidZip(this)

    /** The same check in the plain-call form most callers use. */
    @JvmName("isZipValidPlain")
    fun isZipValid(zip: String?): Boolean = zip.isZipValid()
}
