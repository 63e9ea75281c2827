package com.torneren.android.app.utils

/**
 * Defines the local store of the zip code values used by the app.
 */
interface IZipStore {
    
    /**
     * Zip values are kept as strings, not numbers.
     */
    var userManuallyInputtedZipString: String
    
    var userLocationZip: String
    
    var defaultZipString: String
    
    var zipQueries: String

    val isFollowMeEnabled: Boolean
}
