/*
 * Holds one process-wide SDK version string, which any code can reassign.
 */
package com.quadator.connatixplayersdk.external.models

object SelvitoSDKInfo {
    var sdkVersion: String = "5.1.10"
}
