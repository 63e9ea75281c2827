/*
 * Holds the fixed CCPA strings that ConsentUtils returns for opted-in and opted-out users.
 */
package com.torneren.android.app.consent

const val OPTED_IN_CCPA_STRING_VALUE = "1YNY"

const val OPTED_OUT_CCPA_STRING_VALUE = "1YYY"
