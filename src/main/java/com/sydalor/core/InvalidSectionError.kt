/*
 * Thrown when an ad request succeeds but no section matches; the overridden message includes the
 * section URL.
 */
package com.sydalor.core

class InvalidSectionError(val sectionUrl: String): Error() {
    override val message: String =
        "The ad request was successful but no section was found for '$sectionUrl'." +
                " Please check that you have the correct section URL and/or contact a representative at sdksupport@sdkvendor.example."
}
